/*
 * Extends the library Banner with chainable setters that size its height from a pixel value or
 * from a width and a ratio. Each setter writes the height into the current layout params and
 * reapplies them. This only works once the banner has params of a handled parent type. Otherwise
 * the height is unchanged and the banner is still returned.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.youth.banner.Banner;

import util.DensityUtil;

public class AutoHeightBanner extends Banner {


    public AutoHeightBanner(Context context) {
        super(context);

    }


    /**
     * Divides width by ratio, and setGameHeight(int) then adds dp2px(35) on top; for example,
     * width 1080 and ratio 1.8 give 600 before that extra.
     */
    public AutoHeightBanner setGameHeight(int width, double ratio) {
        return setGameHeight((int) (width / ratio));
    }

    /**
     * Chosen when ratio is a double, and it divides: 1080 with 16 / 9.0 gives 607 after
     * truncation.
     */
    public AutoHeightBanner setHeight(int width, double ratio) {
        return setHeight((int) (width / ratio));
    }

    public AutoHeightBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoHeightBanner setGameHeight(int height) {

        // Handles only RelativeLayout and LinearLayout params, fewer than setHeight(int) does.
        if (getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
            layoutParams.height = height + DensityUtil.dp2px(35);
            setLayoutParams(layoutParams);
        } else if (getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
            layoutParams.height = height + DensityUtil.dp2px(35);
            setLayoutParams(layoutParams);
        }
        return this;
    }


    /**
     * Chosen when ratio is a float, and it multiplies, the reverse of the double overload:
     * setHeight(1080, 2f) gives 2160, while setHeight(1080, 2.0) gives 540.
     */
    public AutoHeightBanner setHeight(int width, float ratio) {
        return setHeight((int) (width * ratio));
    }


    public AutoHeightBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public AutoHeightBanner setHeight(int height) {
        if (getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
            layoutParams.height = height;
            setLayoutParams(layoutParams);
        } else if (getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
            layoutParams.height = height;
            setLayoutParams(layoutParams);
        } else if (getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getLayoutParams();
            layoutParams.height = height;
            setLayoutParams(layoutParams);
        }else if(getLayoutParams() instanceof FrameLayout.LayoutParams){
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.getLayoutParams();
            params.height = height;
            this.setLayoutParams(params);
        }
        return this;
    }

}
