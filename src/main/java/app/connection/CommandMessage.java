package app.connection;

public class CommandMessage extends Message2 {
    public String command;

    public String getCommand() {
        return command;
    }
}
