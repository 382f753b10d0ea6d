/*
 * Sends one stored PushMessage to its target as a Notification container through XMPushService
 * when the scheduler runs this task. The service is held weakly, and run does nothing if the
 * reference, the packet or the service is gone. Each run stamps a fresh id from IdGenerator and
 * clears the packet's own ack request, passing needAck to sendMessage instead. Any send exception
 * is only logged, never rethrown.
 */
package push.client;

import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.PushPacketHelper;

import java.lang.ref.WeakReference;

import logging.Logger;

import app.connection.ScheduledJobManager;
import app.connection.ActionType;
import app.connection.ContainerCodec;
import app.connection.PushMessage;

/**
 * 向目标应用发送 aw_ping 消息的任务
 */
public class AwPingTask extends ScheduledJobManager.Task {

    public PushMessage packet;
    public boolean needAck;
    public WeakReference<XMPushService> serviceRef;

    @Override
    public String getJobId() {
        return "22";
    }

    public AwPingTask(PushMessage packet, WeakReference<XMPushService> serviceRef, boolean needAck) {
        this.packet = packet;
        this.serviceRef = serviceRef;
        this.needAck = needAck;
    }

    @Override
    public void run() {
        if (this.serviceRef != null && this.packet != null) {
            // get returns null once the service has been collected; the task then ends without
            // sending or changing the packet.
            final XMPushService service = this.serviceRef.get();
            if (service == null) {
                return;
            }
            // 设置PushMessage的 id
            this.packet.setId(IdGenerator.nextId());
            // Ack behaviour for this send comes only from the needAck argument given to
            // sendMessage below.
            this.packet.setRequestAck(false);

            Logger.info("MoleInfo aw_ping : send aw_Ping msg " + this.packet.getId());

            try {
                String target = this.packet.getTarget();
                String pkg = this.packet.getPackageName();
                service.sendMessage(
                        target, ContainerCodec.encode(
                                PushPacketHelper.buildContainer(
                                        target, pkg, this.packet, ActionType.Notification
                                )
                        ), this.needAck
                );
            } catch (Exception e) {
                Logger.error("MoleInfo aw_ping : send help app ping error" + e.toString());
            }
        }
    }
}
