/*
 * A PushMessage that MessageSender.sendData queues as a Notification action.
 */
package app.message;

public class PushDataMessage extends PushMessage {
}
