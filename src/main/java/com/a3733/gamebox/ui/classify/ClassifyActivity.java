/*
 * Hosts the category page as a single fragment in activity_classify. isFullScreen makes the base
 * give the screen a transparent status bar, and that result is handed on to the fragment.
 */
package com.a3733.gamebox.ui.classify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.gamehall.ClassifyFragment;

/**
 * The category page as a screen of its own: the category tabs (ClassifyFragment) full screen,
 * under a transparent status bar.
 */
public class ClassifyActivity extends BaseActivity {

    /**
     * Starting an activity from a context that is not an activity, such as the application, needs
     * the new-task flag.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ClassifyActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_classify;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void init() {
        // After a re-creation the fragment manager puts the fragment back into flContainer itself.
        // Adding it only when the container is empty keeps out a second copy. initStatusBar has
        // already set mTranslucentStatusBar by the time init runs.
        if (getSupportFragmentManager().findFragmentById(R.id.flContainer) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.flContainer, ClassifyFragment.newInstance(mTranslucentStatusBar))
                    .commit();
        }
    }
}
