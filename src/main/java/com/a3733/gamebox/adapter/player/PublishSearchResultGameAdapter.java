package com.a3733.gamebox.adapter.player;

import android.app.Activity;
import android.view.View;

import com.a3733.gamebox.adapter.BaseGameAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.etc.WebViewActivity;

import app.api.ApiEndpoints;

/**
 * Games found when choosing one to recommend, one row each; whether the user has a draft and whether the wish footer shows are kept.
 */
public class PublishSearchResultGameAdapter extends BaseGameAdapter {

    public PublishSearchResultGameAdapter(Activity activity, boolean hasDraft) {
        super(activity);
        this.hasDraft = hasDraft;
    }

    public final boolean hasDraft;
    public boolean showWishFooter;

    public void setShowWishFooter(boolean showWishFooter) {
        this.showWishFooter = showWishFooter;
    }

    /** A game picked here is the one to recommend: its editor page opens (as a draft's does, without its id). */
    @Override
    public void onGameClick(BeanGame game, View iconView) {
        WebViewActivity.startByPlayerRecommend(mActivity,
                ApiEndpoints.WebPageUrls.getGameRecommendUrl() + "?game_id=" + game.getId(), -1, true, true);
    }
}
