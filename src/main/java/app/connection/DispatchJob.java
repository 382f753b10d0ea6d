/*
 * A push service job that fetches the serialized connection stats and, if there are any, sends
 * them to the session's package.
 */
package app.connection;

import com.xiaomi.push.service.PushManager;
import com.xiaomi.push.service.XMPushService;

/**
 * Sends the collected connection statistics for a client's package.
 */
public class DispatchJob extends XMPushService.Job {
    public final XMPushService service;
    public final PushManager.ClientSession session;

    public DispatchJob(XMPushService service, PushManager.ClientSession session) {
        super(5);
        this.service = service;
        this.session = session;
    }

    @Override
    public String getJobName() {
        return "dispatch stats";
    }

    @Override
    public void execute() {
        byte[] stats = StatsRecorder.getStatsBytes();
        // A null result skips the send.
        if (stats != null) {
            service.sendMessage(session.packageName, stats, false);
        }
    }
}
