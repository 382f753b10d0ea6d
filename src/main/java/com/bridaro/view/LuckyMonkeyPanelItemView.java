/*
 * Builds one prize cell of the lottery panel. It inflates its own layout and takes its image and
 * name from XML attributes, or later from setData. It sizes its background to a third of the
 * screen width minus fixed margins. It swaps that background when the panel's rotation calls
 * setFocus.
 */
package com.bridaro.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.R;

import image.ImageLoader;
import util.DensityUtil;
import kotlin.Pair;

/**
 * 抽奖转盘的item
 */

public class LuckyMonkeyPanelItemView extends RelativeLayout implements FocusableItem {
    public static final int STATE_IDLE = 0;
    public static final int STATE_SELECTED = 1;
    /**
     * The constructor reads these by index, so the order matters: index 0 is the prize drawable
     * and index 1 is the prize name.
     */
    public static final int[] styleableAttrs = {R.attr.prizeImg, R.attr.prizeName};
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.overlay)
    View overlay;
    @BindView(R.id.item_bg)
    RelativeLayout itemBg;


    public LuckyMonkeyPanelItemView(Context context) {
        this(context, null);
    }

    public LuckyMonkeyPanelItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckyMonkeyPanelItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated before ButterKnife.bind, otherwise the annotated views would
        // not exist yet.
        inflate(context, R.layout.view_panel_item, this);
        ButterKnife.bind(this, this);

        TypedArray ta = context.obtainStyledAttributes(attrs, styleableAttrs);
        Drawable drawable = ta.getDrawable(0);
        if (drawable != null) {
            ivImg.setImageDrawable(drawable);
        }

        String name = ta.getString(1);
        if (name != null) {
            tvName.setText(name);
        }

        int width = getContext().getResources().getDisplayMetrics().widthPixels;
        int padLeft = DensityUtil.dp2px(15f);    // 画布左边距
        int padRight = DensityUtil.dp2px(18.5f); // 画布右边距
        // Takes both side margins off twice and splits the rest into three columns; for example, a
        // 1080 px screen with margins of 45 and 55 px gives (1080 - 200) / 3 = 293 px.
        width = (width - (padLeft + padRight) * 2) / 3;
        LayoutParams itemViewParams = (LayoutParams) itemBg.getLayoutParams();
        itemViewParams.width = width;
        itemBg.requestLayout();
    }

    public void setData(Pair<String, String> data){
        tvName.setText(data.getSecond());
        // The first element is used as the image URL and the second as the name; the cast requires
        // this view to live in an Activity context.
        ImageLoader.loadUrlDefault((Activity)getContext(), data.getFirst(), ivImg);
    }

    @Override
    public void setFocus(boolean isFocus) {
        if(itemBg != null){
            int bgResId = isFocus ? R.drawable.gold_focus_yellow : R.drawable.gold_normal;
            itemBg.setBackgroundResource(bgResId);
            // The text color is the same in both states, so only the background marks the focus.
            tvName.setTextColor(getContext().getResources().getColor(R.color.gold_turn_text));
        }
    }

}
