package com.a3733.gamebox.ui.etc;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stands for a login screen once a login happened without one (a one-key token, a quick-login
 * link): it answers RESULT_OK at once, so a caller waiting for a login result goes on.
 */
public class FakeLoginActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK);
        finish();
    }
}
