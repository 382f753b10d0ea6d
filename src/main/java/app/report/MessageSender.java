/*
 * Wraps a PushMessage in a MessageContainer and queues the encoded bytes under this app's package
 * name. sendCommand and sendData differ only in the ActionType value they stamp on the container.
 */
package app.report;

import android.content.Context;

import java.nio.charset.StandardCharsets;

import app.connection.ContainerCodec;
import app.connection.MessageContainer;
import app.connection.ActionType;
import app.message.PushCommandMessage;
import app.message.PushDataMessage;
import app.message.PushMessage;
import push.client.PendingMessages;

/**
 * Queues reports for the push service, which sends the queue once it is connected.
 */
public class MessageSender {
    public static void sendCommand(Context context, PushCommandMessage message) {
        queue(context, message, ActionType.Command);
    }

    public static void sendData(Context context, PushDataMessage message) {
        queue(context, message, ActionType.Notification);
    }

    public static void queue(Context context, PushMessage message, ActionType type) {
        MessageContainer container = new MessageContainer();
        container.messageType = type.getValue();
        container.packageName = context.getPackageName();
        // The payload is toText() as UTF-8 bytes. For example, category "stats", version "2" and
        // content "x" are sent as stats|2|x.
        container.payload = message.toText().getBytes(StandardCharsets.UTF_8);
        PendingMessages.addPendingMessage(context.getPackageName(), ContainerCodec.encode(container));
    }
}
