/*
 * Builds and shows a popup window from a layout resource. Builder collects the layout, size,
 * animation, dim level, touch behaviour and a view callback, and create inflates the layout and
 * applies them to a new instance. showAsDropDown lowers the host activity window's alpha to the
 * copied dim level before showing, and dismiss sets it back to 1 after closing.
 */
package cn.melsavio.libraries.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A popup built from a layout (Builder): its size, animation, how much the screen behind is
 * dimmed while it shows (background level: 1 is none), and a listener that sets up its views once
 * they are inflated.
 */
public class CommonPopupWindowUtils extends PopupWindow {

    /**
     * Alpha given to the host window while the popup shows; the default of 1 leaves the screen
     * undimmed.
     */
    public float backgroundLevel = 1f;
    public Context context;

    public CommonPopupWindowUtils(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void showAsDropDown(View anchor) {
        setScreenAlpha(backgroundLevel);
        super.showAsDropDown(anchor);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Alpha goes back to 1, not to any value the window had before showing.
        setScreenAlpha(1f);
    }

    public final void setScreenAlpha(float alpha) {
        // Only an Activity context has a window to dim; with any other context the call does
        // nothing.
        if (context instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(lp);
        }
    }

    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    public static class Builder {
        public final Context context;
        public int layoutResId;
        public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * -1 means no animation was chosen, so create keeps the popup's default animation.
         */
        public int animationStyle = -1;
        public float backgroundLevel = 1f;
        public boolean outsideTouchable = true;
        public ViewInterface viewInterface;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setBackgroundLevel(float level) {
            this.backgroundLevel = level;
            return this;
        }

        public Builder setViewOnClickListener(ViewInterface viewInterface) {
            this.viewInterface = viewInterface;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        public CommonPopupWindowUtils create() {
            CommonPopupWindowUtils popup = new CommonPopupWindowUtils(context);
            // The layout is inflated with no parent, so its root's own layout size is not used and
            // the width and height set below decide the popup's size.
            View view = LayoutInflater.from(context).inflate(layoutResId, null);
            popup.setContentView(view);
            popup.setWidth(width);
            popup.setHeight(height);
            if (animationStyle != -1) {
                popup.setAnimationStyle(animationStyle);
            }
            popup.backgroundLevel = backgroundLevel;
            popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popup.setOutsideTouchable(outsideTouchable);
            // Focusable follows outsideTouchable, so a popup that closes on outside taps also
            // takes focus.
            popup.setFocusable(outsideTouchable);
            if (viewInterface != null) {
                // This is called before create returns, so listeners on the inflated views are in
                // place before the popup is first shown.
                viewInterface.getChildView(view, layoutResId);
            }
            return popup;
        }
    }
}
