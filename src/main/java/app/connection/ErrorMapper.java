/*
 * Maps exceptions to a stats key and a small code. An XmppException is first unwrapped to its
 * cause, so a wrapped socket timeout still gives 1. fromGslb and fromError differ only in the key,
 * and fromErrorCode prefers an XmppException's own error code.
 */
package app.connection;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Turns an exception into a stats key and a code: 1 timeout, 2 refused, 3 unknown host, 0 other.
 */
public class ErrorMapper {
    public static class ErrorResult {
        public StatKey key;
        public int code;

        public ErrorResult(StatKey key, int code) {
            this.key = key;
            this.code = code;
        }
    }

    public static int codeOf(Exception e) {
        // Only one level is unwrapped. An XmppException without a cause is classified as itself
        // and gives 0.
        Throwable t = e instanceof XmppException && ((XmppException) e).cause != null ? ((XmppException) e).cause : e;
        if (t instanceof SocketTimeoutException) {
            return 1;
        }
        if (t instanceof ConnectException) {
            return 2;
        }
        if (t instanceof UnknownHostException) {
            return 3;
        }
        return 0;
    }

    public static ErrorResult fromGslb(Exception e) {
        return new ErrorResult(StatKey.GSLB_ERROR, codeOf(e));
    }

    public static ErrorResult fromError(Exception e) {
        return new ErrorResult(StatKey.CONN_ERROR, codeOf(e));
    }

    public static ErrorResult fromErrorCode(Exception e) {
        if (e instanceof XmppException && ((XmppException) e).errorCode != null) {
            // The protocol's numbered code is used as-is, in place of the exception-class mapping.
            return new ErrorResult(StatKey.CONN_ERROR, ((XmppException) e).errorCode.code);
        }
        // Without an attached error code, the result falls back to the exception-class mapping
        // under CONN_ERROR.
        return fromError(e);
    }
}
