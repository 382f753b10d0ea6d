/*
 * Job that sendPing schedules ten seconds after a non-forced ping. It yields first, and then
 * reports error 22 to the push service if the connection is still connected but
 * isPingAfter(createdAt) is false.
 */
package app.connection;

import com.xiaomi.push.service.XMPushService;

public class PingCheckTask extends XMPushService.Job {
    public final AbstractConnection connection;
    public final long createdAt;

    public PingCheckTask(AbstractConnection connection, int type, long createdAt) {
        super(type);
        this.connection = connection;
        this.createdAt = createdAt;
    }

    @Override
    public String getJobName() {
        return "check the ping-pong." + createdAt;
    }

    @Override
    public void execute() {
        Thread.yield();
        if (connection.isConnected() && !connection.isPingAfter(createdAt)) {
            connection.pushService.onError(22, null);
        }
    }
}
