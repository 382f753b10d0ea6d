package app.connection;

import push.client.MessageChannel;

public class UploadResultListener extends MessageChannel.MessageListener {
    public final ConnectionManager manager;

    public UploadResultListener(ConnectionManager connectionManager) {
        this.manager = connectionManager;
    }

    /**
     * Packets without a payload are ignored; the payload goes to the ConnectionManager singleton,
     * not the manager held in this listener.
     */
    @Override
    public void onMessage(PushMessage.Packet packet) {
        if(!packet.hasPayload()) {
            return;
        }

        ConnectionManager.getInstance().handleMessage(packet.getPayload());
    }
}
