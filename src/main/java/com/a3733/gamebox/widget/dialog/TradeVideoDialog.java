/*
 * Requests the account's videos as soon as it is built and fills a list with one row per video
 * when the reply comes. Each row shows a title; the one whose URL matches selectedUrl is drawn in
 * a highlight colour. Tapping a row reports that video and closes the dialog. A failed request or
 * an empty list shows the empty text instead.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanXiaoHaoVideo;
import com.a3733.gamebox.bean.JBeanXiaoHaoVideo;

import java.util.List;

import api.GameApi;
import app.api.HttpCallback;
import util.DensityUtil;

/**
 * Picks the gameplay video that goes with a game account put up for sale: the account's recorded
 * videos by title, the one already chosen marked; a pick goes to the listener and closes the
 * dialog.
 */
public class TradeVideoDialog extends Dialog {

    public final Activity activity;
    /**
     * Identifies the account whose videos are requested.
     */
    public final String xiaohaoId;
    /**
     * May be null or empty, in which case no row is marked.
     */
    public final String selectedUrl;
    public final LinearLayout llVideos;
    public final TextView tvEmpty;
    public OnTradeVideoListener listener;

    public TradeVideoDialog(Activity activity, String xiaohaoId, String selectedUrl) {
        super(activity);
        this.activity = activity;
        this.xiaohaoId = xiaohaoId;
        this.selectedUrl = selectedUrl;
        setContentView(R.layout.dialog_trade_video);
        // The transparent window background lets the layout's own shape show.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        llVideos = findViewById(R.id.llVideos);
        tvEmpty = findViewById(R.id.tvEmpty);
        findViewById(R.id.tvCancel).setOnClickListener(v -> dismiss());
        // Loading starts in the constructor, so the listener is set afterwards through the chained
        // setter.
        loadVideos();
    }

    public final void loadVideos() {
        GameApi.getInstance().getXiaoHaoVideo(activity, 1, xiaohaoId, new HttpCallback<JBeanXiaoHaoVideo>() {
            @Override
            public void onOk(JBeanXiaoHaoVideo result) {
                // Missing data is treated like an empty list.
                List<BeanXiaoHaoVideo> list = result.getData() == null ? null : result.getData().getList();
                showVideos(list);
            }

            @Override
            public void onNg(int code, String msg) {
                // A failure is shown the same way as no videos.
                showVideos(null);
            }
        });
    }

    public final void showVideos(List<BeanXiaoHaoVideo> list) {
        // Removes old rows so a later load replaces them.
        llVideos.removeAllViews();
        boolean empty = list == null || list.isEmpty();
        tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (empty) {
            return;
        }
        int padding = DensityUtil.dp2px(12.0F);
        for (BeanXiaoHaoVideo video : list) {
            TextView tv = new TextView(activity);
            tv.setText(video.getTitle());
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setPadding(padding, padding, padding, padding);
            // The emptiness check keeps a missing selection from matching any video.
            boolean selected = !TextUtils.isEmpty(selectedUrl) && selectedUrl.equals(video.getVideoUrl());
            tv.setTextColor(selected ? 0xFFFE6600 : 0xFF333333);
            // The listener, if set, hears of the pick before the dialog closes.
            tv.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onVideoSelected(video);
                }
                dismiss();
            });
            llVideos.addView(tv);
        }
    }

    public TradeVideoDialog setOnTradeVideoListener(OnTradeVideoListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnTradeVideoListener {
        void onVideoSelected(BeanXiaoHaoVideo video);
    }
}
