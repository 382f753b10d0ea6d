package app.connection;

import push.client.MessageChannel;

public class UploadResultListener extends MessageChannel.MessageListener {
    public final StatsCollector manager;

    public UploadResultListener(StatsCollector statsCollector) {
        this.manager = statsCollector;
    }

    /**
     * Packets without a payload are ignored; the payload goes to the StatsCollector singleton,
     * not the manager held in this listener.
     */
    @Override
    public void onMessage(PushMessage.Packet packet) {
        if(!packet.hasPayload()) {
            return;
        }

        StatsCollector.getInstance().handleMessage(packet.getPayload());
    }
}
