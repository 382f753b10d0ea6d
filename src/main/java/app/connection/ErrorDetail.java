package app.connection;

/**
 * A server's text about an error.
 */
public class ErrorDetail {
    public final String text;

    public ErrorDetail(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
