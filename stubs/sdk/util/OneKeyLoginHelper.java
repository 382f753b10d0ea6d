// Stand-in for the carrier one-key login (its SDK can't be had): there is no carrier here, so it answers that one-key login is unavailable and the login screens open.
package util;

import android.app.Activity;

public class OneKeyLoginHelper {

    public static final OneKeyLoginHelper INSTANCE = new OneKeyLoginHelper();

    public static OneKeyLoginHelper getInstance() {
        return INSTANCE;
    }

    /** onResult(true): no one-key token, go on with the login screens; onToken(code) would carry the carrier's token. */
    public void checkOneKey(Activity activity, OneKeyCallback callback) {
        callback.onResult(true);
    }

    public interface OneKeyCallback {
        void onResult(boolean ok);

        void onToken(String code);
    }
}
