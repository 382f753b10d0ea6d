package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanStrategyGame;

import image.ImageLoader;

/**
 * The head of a game's strategy pages: the game's icon, its name and its features line.
 */
public class GameInfoHeaderView extends LinearLayout {

    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final TextView tvFeatures;

    public GameInfoHeaderView(Context context) {
        this(context, null);
    }

    public GameInfoHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(15);
        setPadding(pad, pad, pad, pad);
        ivIcon = new ImageView(context);
        addView(ivIcon, new LayoutParams(dp(60), dp(60)));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        LayoutParams textsParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        textsParams.leftMargin = dp(10);
        addView(texts, textsParams);
        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        texts.addView(tvTitle);
        tvFeatures = new TextView(context);
        tvFeatures.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvFeatures.setTextColor(Color.parseColor("#999999"));
        texts.addView(tvFeatures);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /** Shows the game; no game hides the head. */
    public void initData(Activity activity, JBeanStrategyGame.Data.Info info) {
        if (info == null) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        ImageLoader.loadRounded(activity, info.getTitlepic(), ivIcon, 8.0F, R.drawable.shape_place_holder);
        tvTitle.setText(info.getTitle());
        tvFeatures.setText(info.getFeatures());
        tvFeatures.setVisibility(TextUtils.isEmpty(info.getFeatures()) ? View.GONE : View.VISIBLE);
    }
}
