/*
 * A message body that carries a command string in its public field.
 */
package app.connection;

public class CommandPayload extends MessageBody {
    public String command;

    public String getCommand() {
        return command;
    }
}
