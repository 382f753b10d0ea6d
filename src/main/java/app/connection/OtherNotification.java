/*
 * A message body holding only a type string, like notification bodies.
 */
package app.connection;

public class OtherNotification extends MessageBody {
    public String type;
}
