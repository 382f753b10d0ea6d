package app.connection;

public class CommandCodes {
    /**
     * Commands are sent as their number; anything else names no command and gives -1.
     */
    public static int getCode(String command) {
        try {
            return Integer.parseInt(command.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
