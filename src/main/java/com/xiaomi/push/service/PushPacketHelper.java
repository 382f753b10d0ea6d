package com.xiaomi.push.service;

import app.connection.Blob;
import app.connection.MessageContainer;
import app.connection.ActionType;
import app.connection.PushMessage;
import app.connection.XmppException;

/**
 * Builds the containers the service sends and sends encoded ones.
 */
public class PushPacketHelper {
    public static MessageContainer buildContainer(String target, String packageName, PushMessage message,
                                                  ActionType type) {
        MessageContainer container = new MessageContainer();
        container.messageType = type.getValue();
        container.target = target;
        container.packageName = packageName;
        container.id = message.getId();
        container.payload = message.payload;
        return container;
    }

    public static void sendPacket(XMPushService service, String packageName, byte[] bytes) throws XmppException {
        service.sendBlob(new Blob(Blob.TYPE_MESSAGE, bytes));
    }

    /**
     * Broadcasts for a package go only to receivers holding its push permission.
     */
    public static String getReceiverPermission(String packageName) {
        return packageName + ".permission.MIPUSH_RECEIVE";
    }
}
