/*
 * A message body holding only a notification type string.
 */
package app.connection;

public class NotificationMessage extends MessageBody {
    public String type;
}
