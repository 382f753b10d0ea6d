/*
 * Checked exception that can carry an error code, an error detail and a wrapped throwable kept in
 * its own field. When there is no message, getMessage falls back to the detail and then to the
 * code. toString and both printStackTrace overloads add the wrapped throwable after the
 * exception's own output.
 */
package app.connection;

import java.io.PrintStream;
import java.io.PrintWriter;

public class XmppException extends Exception {
    public ErrorCode errorCode = null;

    public ErrorDetail errorDetail = null;

    /**
     * The constructors never pass this to super, so Throwable.getCause() stays null. Use
     * getWrappedThrowable instead.
     */
    public Throwable cause = null;

    public XmppException() {}

    public Throwable getWrappedThrowable() {
        return this.cause;
    }

    @Override
    public String getMessage() {
        String s = super.getMessage();
        // The detail takes precedence: with no message and both fields set, only the detail's text
        // is returned.
        if (s == null && errorDetail != null) {
            return errorDetail.toString();
        }
        if (s == null && errorCode != null) {
            s = errorCode.toString();
        }
        return s;
    }

    @Override
    public void printStackTrace() {
        printStackTrace(System.err);
    }

    @Override
    public String toString() {
        // Example: message "x" with a cause gives "x: \n  -- caused by: " plus the cause. Detail
        // and code are appended with no separator between them.
        StringBuilder sb = new StringBuilder();
        String s = super.getMessage();
        if (s != null) {
            sb.append(s).append(": ");
        }
        if (errorDetail != null) {
            sb.append(errorDetail);
        }
        if (errorCode != null) {
            sb.append(errorCode);
        }
        if (cause != null) {
            sb.append("\n  -- caused by: ").append(cause);
        }
        return sb.toString();
    }

    public XmppException(String msg) {
        super(msg);
    }

    @Override
    public void printStackTrace(PrintStream out) {
        super.printStackTrace(out);
        if(cause != null) {
            out.println("Nested Exception: ");
            cause.printStackTrace(out);
        }
    }

    public XmppException(String msg, Throwable e) {
        super(msg);
        this.cause = e;
    }

    @Override
    public void printStackTrace(PrintWriter out) {
        super.printStackTrace(out);
        if(cause != null){
            out.println("Nested Exception: ");
            cause.printStackTrace(out);
        }
    }

    public XmppException(Throwable e){
        this.cause = e;
    }

    public XmppException(ErrorCode errorCode){
        this.errorCode = errorCode;
    }
}
