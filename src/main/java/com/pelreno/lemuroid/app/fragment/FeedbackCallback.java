/*
 * Reports the result of a feedback submission from GameMenuSetting4Fragment. On error it shows a
 * retry toast. On success it empties both text fields, clears the selection flags, drops the
 * adapter's selected item and redraws the list, so the form starts over.
 */
package com.pelreno.lemuroid.app.fragment;

import com.pelreno.lemuroid.app.base.BaseNewAdapter;

import java.util.ArrayList;

import util.ToastUtil;

import gameloader.GameLauncher;

public class FeedbackCallback implements GameLauncher.IntCallback {
    public final ArrayList list;
    public final GameMenuSetting4Fragment fragment;
    public final BaseNewAdapter adapter;

    public FeedbackCallback(GameMenuSetting4Fragment fragment, ArrayList list, BaseNewAdapter adapter) {
        this.fragment = fragment;
        this.list = list;
        this.adapter = adapter;
    }

    @Override
    public void onError() {
        ToastUtil.showToast(fragment.getContext(), "提交失败，请重新提交~");
    }

    @Override
    public void onSu(int result) {
        ToastUtil.showToast(fragment.getContext(), "反馈成功~");
        fragment.mBinding.contact.setText("");
        fragment.mBinding.userEdit.setText("");
        // Flags 0 and 3 mark a chosen preset issue and a chosen custom item. Flags 1 and 2 are set
        // again by the fragment's text watchers when the setText("") calls above fire.
        list.set(0, false);
        list.set(3, false);
        adapter.select = null;
        adapter.notifyDataSetChanged();
    }
}
