/*
 * A PushMessage that MessageSender.sendCommand queues as a Command action.
 */
package app.message;

public class PushCommandMessage extends PushMessage {
}
