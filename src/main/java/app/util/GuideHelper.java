package app.util;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.account.PreferenceStore;
import util.DensityUtil;
import bus.RxBus;
import app.model.EmptyStub;

import com.a3733.gamebox.widget.guideview.GuideComponent;
import com.a3733.gamebox.widget.guideview.HintComponent;
import com.binioter.guideview.Guide;
import com.binioter.guideview.OooOO0O_2;

/**
 * 新手引导提示
 */
public class GuideHelper {

    /**
     * Held so dismiss() can close the full guide later; only showGuide assigns it, the hint's
     * Guide is not kept.
     */
    private Guide guide;
    private boolean active = false;

    /**
     * Holder idiom: the JVM creates the single instance lazily and thread-safely on first
     * getInstance() call.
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
        OooOO0O_2 builder = new OooOO0O_2();
        builder.OooOOoo(view) // 设置目标
                .OooO0OO(0)
                .OooO(1)
                .OooOOo0(true);
        builder.OooOOOo(new OooOO0O_2.OooO0O0_2() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
                // Broadcasts an EmptyStub on the bus when the guide closes so subscribers can
                // react.
                RxBus.getInstance().post(new EmptyStub());
            }
        });

        //设置引导提示
        builder.OooO00o(new GuideComponent());
        // Overwrites any earlier guide, so dismiss() only reaches the most recent one.
        guide = builder.OooO0O0();
        guide.show(activity);
    }

    private void showHint(View view, Activity activity) {
        // Set before building so isActive() reports true from scheduling until onDismiss clears
        // it.
        active = true;
        OooOO0O_2 builder = new OooOO0O_2();
        int offset = DensityUtil.dp2px(3.0f);
        int offset1 = DensityUtil.dp2px(13.0f);
        builder.OooOOoo(view) // 设置目标
            .OooO0OO(150)
            .OooO0oo(20)
            .OooOOo0(false)
            .OooOOO(offset1)
            .OooOO0O(offset1)
            .OooOO0o(offset)
            .OooOOO0(offset);
        builder.OooOOOo(new OooOO0O_2.OooO0O0_2() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
                active = false;
                // Clearing this preference after the hint closes records that the new-user guide
                // has been shown.
                PreferenceStore.getInstance().setShowNewGuide(false);
            }
        });

        //设置提示信息
        builder.OooO00o(new HintComponent());
        builder.OooO0O0().show(activity);
    }

    /**
     * 新手引导
     */
    public void scheduleGuide(AppCompatActivity activity, View view) {
        // A null target gives nothing to anchor the guide to.
        if (view == null) {
            return;
        }

        int visibility = view.getVisibility();
        // A GONE view has no layout position; INVISIBLE views still pass this check.
        if (visibility == View.GONE) {
            return;
        }

        boolean tmp = PreferenceStore.getInstance().isFeatureDisabled();
        // Continues only when isFeatureDisabled() returns true; any other result skips the guide.
        if (!tmp) {
            return;
        }

        // Posted so it runs after layout, when the view has a measured position to highlight.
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

        // Same preference gate as scheduleGuide, but no visibility check is made here.
        boolean tmp = PreferenceStore.getInstance().isFeatureDisabled();
        if (!tmp) {
            return;
        }

        view.post(() -> {
            showHint(view, activity);
        });
    }
}
