package app.connection;

public class NotificationMessage extends Message2 {
    public String type;
}
