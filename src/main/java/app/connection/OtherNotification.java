package app.connection;

public class OtherNotification extends Message2 {
    public String type;
}
