/*
 * Job that AbstractConnection.shutdown queues on the push service. When run, it passes the stored
 * code and exception to the service's onError, and its job name includes both values.
 */
package app.connection;

import com.xiaomi.push.service.XMPushService;

public class ShutdownTask extends XMPushService.Job {
    public final int code;
    public final AbstractConnection connection;
    public final Exception reason;

    public ShutdownTask(AbstractConnection connection, int type,
                        int code, Exception reason) {
        super(type);
        this.connection = connection;
        this.code = code;
        this.reason = reason;
    }

    @Override
    public String getJobName() {
        return "shutdown the connection. " + code + ", " + reason;
    }

    @Override
    public void execute() {
        connection.pushService.onError(code, reason);
    }
}
