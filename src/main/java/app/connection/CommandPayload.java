package app.connection;

public class CommandPayload extends Message2 {
    public String command;

    public String getCommand() {
        return command;
    }
}
