/*
 * A checked exception that carries only a message text.
 */
package app.connection;

public class InvalidContainerException extends Exception {
    public InvalidContainerException(String message) {
        super(message);
    }
}
