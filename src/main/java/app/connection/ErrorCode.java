package app.connection;

/**
 * A numbered error of the push protocol.
 */
public class ErrorCode {
    public final int code;

    public ErrorCode(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "code " + code;
    }
}
