/*
 * Shows two onboarding overlays through a shared singleton: a circular guide around a target view
 * and a dimmed, rounded hint. Both schedule methods check the preference store first. Each then
 * defers the overlay with view.post so it runs after the view's pending layout. Closing the guide
 * posts a bus event, while closing the hint clears the active flag and turns off the stored
 * new-guide preference.
 */
package app.util;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.account.PreferenceStore;
import util.DensityUtil;
import bus.RxBus;
import app.model.FuliTabRequestEvent;

import com.a3733.gamebox.widget.guideview.GuideComponent;
import com.a3733.gamebox.widget.guideview.HintComponent;
import com.binioter.guideview.Guide;
import com.binioter.guideview.Component;
import com.binioter.guideview.GuideBuilder;

/**
 * 新手引导提示
 */
public class GuideHelper {

    /**
     * Holds only the latest overlay from showGuide; hints are never stored here, so dismiss()
     * cannot close them.
     */
    private Guide guide;
    /**
     * True from the moment a hint starts showing until that hint is dismissed; the guide overlay
     * never changes it.
     */
    private boolean active = false;

    /**
     * Holder idiom: the instance is created on the first getInstance() call, and class
     * initialization makes that thread-safe.
     */
    private static final class InstanceHolder {
        private static final GuideHelper instance = new GuideHelper();

        private static GuideHelper getInstance() {
            return instance;
        }
    }

    public static GuideHelper getInstance() {
        return InstanceHolder.getInstance();
    }

    private GuideHelper() {
    }

    private void showGuide(View view, AppCompatActivity activity) {
        GuideBuilder builder = new GuideBuilder();
        // Alpha 0 leaves the backdrop undimmed, and the target is ringed with a circle.
        builder.setTargetView(view) // 设置目标
                .setAlpha(0)
                .setHighTargetGraphStyle(Component.CIRCLE)
                .setOverlayTarget(true);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
                // Broadcasts a FuliTabRequestEvent on the bus when the guide closes so subscribers can
                // react.
                RxBus.getInstance().post(new FuliTabRequestEvent());
            }
        });

        //设置引导提示
        builder.addComponent(new GuideComponent());
        guide = builder.createGuide();
        guide.show(activity);
    }

    private void showHint(View view, Activity activity) {
        active = true;
        GuideBuilder builder = new GuideBuilder();
        // The highlight box grows 3dp above and to the left of the view and 13dp to its right and
        // below it.
        int offset = DensityUtil.dp2px(3.0f);
        int trailingOffset = DensityUtil.dp2px(13.0f);
        builder.setTargetView(view) // 设置目标
            .setAlpha(150)
            .setHighTargetCorner(20)
            .setOverlayTarget(false)
            .setHighTargetPaddingRight(trailingOffset)
            .setHighTargetPaddingBottom(trailingOffset)
            .setHighTargetPaddingLeft(offset)
            .setHighTargetPaddingTop(offset);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
                active = false;
                PreferenceStore.getInstance().setShowNewGuide(false);
            }
        });

        //设置提示信息
        builder.addComponent(new HintComponent());
        builder.createGuide().show(activity);
    }

    /**
     * 新手引导
     */
    public void scheduleGuide(AppCompatActivity activity, View view) {
        if (view == null) {
            return;
        }

        int visibility = view.getVisibility();
        if (visibility == View.GONE) {
            return;
        }

        // Proceeds only when isFeatureDisabled() returns true; any other result shows nothing.
        if (!PreferenceStore.getInstance().isFeatureDisabled()) {
            return;
        }

        view.post(() -> {
            showGuide(view, activity);
        });
    }

    public void dismiss() {
        if (guide != null) {
            guide.dismiss();
        }
    }

    public boolean isActive() {
        return active;
    }

    /**
     * 提示
     */
    public void scheduleHint(Activity activity, View view) {
        if (view == null) {
            return;
        }

        // Unlike scheduleGuide, there is no GONE check here, so a hint can be scheduled for a
        // hidden view.
        if (!PreferenceStore.getInstance().isFeatureDisabled()) {
            return;
        }

        view.post(() -> {
            showHint(view, activity);
        });
    }
}
