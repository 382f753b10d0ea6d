/*
 * Builds the header in code, a 60dp icon beside a column holding the title and description, and
 * starts hidden. initData shows and fills it from the info, or hides it again when the info is
 * null.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanStrategyGame;

import image.ImageLoader;
import util.DensityUtil;

/**
 * The strategy pages' header: the game's icon, title and one-line pitch. Hidden until a game is given.
 */
public class GameInfoHeaderView extends LinearLayout {

    public final ImageView ivGameIcon;
    public final TextView tvTitle;
    public final TextView tvDesc;

    public GameInfoHeaderView(Context context) {
        this(context, null);
    }

    public GameInfoHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = DensityUtil.dp2px(12);
        setPadding(padding, padding, padding, padding);
        ivGameIcon = new ImageView(context);
        int size = DensityUtil.dp2px(60);
        addView(ivGameIcon, new LayoutParams(size, size));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        // Width 0 and weight 1 let the text column take all the width right of the icon, so a long
        // title ends at the edge.
        LayoutParams textsParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        textsParams.leftMargin = padding;
        addView(texts, textsParams);
        tvTitle = new TextView(context);
        tvTitle.setTextSize(16);
        tvTitle.setTextColor(0xFF333333);
        tvTitle.setSingleLine(true);
        texts.addView(tvTitle);
        tvDesc = new TextView(context);
        tvDesc.setTextSize(13);
        tvDesc.setTextColor(0xFF999999);
        tvDesc.setMaxLines(2);
        texts.addView(tvDesc);
        setVisibility(GONE);
    }

    public void initData(Activity activity, JBeanStrategyGame.Data.Info info) {
        if (info == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // The icon loads through ImageLoader.loadRounded, with a placeholder drawable shown while
        // it arrives.
        ImageLoader.loadRounded(activity, info.getTitlepic(), ivGameIcon, 12f, R.drawable.shape_place_holder);
        tvTitle.setText(info.getTitle());
        tvDesc.setText(info.getYxftitle());
        // An empty description is hidden, so the title sits alone, centred beside the icon.
        tvDesc.setVisibility(TextUtils.isEmpty(info.getYxftitle()) ? GONE : VISIBLE);
    }
}
