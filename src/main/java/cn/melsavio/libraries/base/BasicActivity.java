package cn.melsavio.libraries.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Root of the app's activities: keeps a typed reference to itself for the callbacks and helpers
 * that need an activity.
 */
public class BasicActivity extends AppCompatActivity {

    public BasicActivity mActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = this;
        super.onCreate(savedInstanceState);
    }
}
