package cn.melsavio.libraries.base;

import android.os.Bundle;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

/**
 * Root of the app's activities: keeps a typed reference to itself for the callbacks and helpers
 * that need an activity, and has a lifecycle that requests made for it end with (RxLifecycle).
 */
public class BasicActivity extends RxAppCompatActivity {

    public BasicActivity mActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = this;
        super.onCreate(savedInstanceState);
    }

    /** Whether the user is dragging the screen away (swipe back); screens that can swipe say so. */
    public boolean isDragging() {
        return false;
    }
}
