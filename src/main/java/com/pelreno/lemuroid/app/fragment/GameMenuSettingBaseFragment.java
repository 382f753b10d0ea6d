/*
 * Base for the game menu's setting pages. It resolves the host activity as MyGameActivity and
 * forwards the membership, test and user-info queries, and closing the menu, to that activity's
 * gameMenuTool.
 */
package com.pelreno.lemuroid.app.fragment;

import com.pelreno.lemuroid.app.base.BaseFragment;
import com.pelreno.lemuroid.app.mobile.feature.game.MyGameActivity;

import data.AccountManager;

import gamemenu.GameMenuTool;

public abstract class GameMenuSettingBaseFragment<T> extends BaseFragment<T> {


    public GameMenuTool getGameMenuTool() {
        return getGameActivity().gameMenuTool;
    }

    /**
     * The cast requires the fragment to be attached to a MyGameActivity. When the fragment is
     * detached, getActivity gives null and the callers above fail on it.
     */
    public MyGameActivity getGameActivity() {
        return ((MyGameActivity) getActivity());
    }

    /**
     * An empty hook that subclasses can override.
     */
    public void updateSvipUi() {
    }

    public boolean isSvipUser() {
        return getGameMenuTool().isSvip();
    }

    public boolean isTestId() {
        return getGameMenuTool().isTest();
    }

    public AccountManager.UserInfo getUserInfo() {
        return getGameMenuTool().getUserInfo();
    }

    // 关闭游戏菜单
    public void finish(boolean isAutoHide) {
        getGameMenuTool().finish(isAutoHide);
    }

    public void finish() {
        getGameMenuTool().finish();
    }

}
