/*
 * Builds a feedback form from the game's FeedbackConfig. It shows the preset issues, an optional
 * "other" item with a free-text field, and an optional contact field. A four-flag checkList tracks
 * whether the form is complete, and the same listener repaints the send button green or grey after
 * every change. sendFeedback checks the form again, submits it through gameInfo.feedbackSend, and
 * hands FeedbackCallback the flags and adapter so it can reset the form.
 */
package com.pelreno.lemuroid.app.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreno.lemuroid.R;
import com.pelreno.lemuroid.app.base.BaseNewAdapter;
import com.pelreno.lemuroid.app.view.MyCardView;
import com.pelreno.lemuroid.databinding.GameMenuSetting4Binding;
import com.pelreno.lemuroid.databinding.ItemNesGameFeedbackBinding;

import java.util.ArrayList;

import util.ToastUtil;

import gameloader.GameLauncher;
import gameloader.GameLauncher.FeedbackConfig;
import gameloader.GameLauncher.FeedbackItem;

public class GameMenuSetting4Fragment extends GameMenuSettingBaseFragment<GameMenuSetting4Binding>  {

    @Override
    public void initData() {
        FeedbackConfig feedbackConfig = getGameActivity().gameInfo.getFeedbackInfo();
        // With no presets the method returns before any listener is attached, so the send button
        // does nothing.
        if (feedbackConfig == null || feedbackConfig.getFeedbackList() == null || feedbackConfig.getFeedbackList().isEmpty()) {
            return;
        }
        boolean userEditEnable = feedbackConfig.isShowUserEditFeedback();
        // Copied so that appending the "other" item does not change the config's own list.
        ArrayList<FeedbackItem> list = new ArrayList<>(feedbackConfig.getFeedbackList());
        mBinding.userEdit.setVisibility(userEditEnable ? View.VISIBLE : View.GONE);

        if (userEditEnable) {
            // Id 0 marks the free-text choice everywhere below: it drives flag 3, makes the typed
            // text required, and sends that text instead of the title.
            list.add(new FeedbackItem(0, "其他"));
            mBinding.userEdit.setHint(feedbackConfig.getUserEditFeedbackHint());
        }


        mBinding.contact.setVisibility(feedbackConfig.isShowContact() ? View.VISIBLE : View.GONE);
        if (feedbackConfig.isShowContact()) {
            mBinding.contact.setHint(feedbackConfig.getContactHint());
        }

        //0-问题选择，1-问题描述，2-联系方式
        ArrayList<Boolean> checkList = new ArrayList<>();
        checkList.add(false);//推荐问题是否选择
        checkList.add(false);//自定义问题，是否填写
        // A hidden contact field counts as filled so that it never keeps the button grey.
        checkList.add(!feedbackConfig.isShowContact());//联系方式，是否填写
        checkList.add(false);//自定义问题，是否选择

        final View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The form is complete when a preset is chosen, or when text is typed and "other"
                // is chosen, and the contact is filled. For example, "other" chosen with empty
                // text gives flags F,F,T,T and stays grey.
                if ((checkList.get(0) || (checkList.get(1) && checkList.get(3))) && checkList.get(2)) {
                    mBinding.feedbackSend.setBackgroundColor(0xFF32B768);
                } else {
                    mBinding.feedbackSend.setBackgroundColor(0xFF434343);
                }
            }
        };
        // Called once with null to paint the starting color.
        onClickListener.onClick(null);

        mBinding.userEdit.clearComposingText();
        mBinding.contact.clearComposingText();
        // The fields are cleared before the watchers are added, so these clears do not change the
        // flags.
        mBinding.userEdit.setText("");
        mBinding.contact.setText("");

        mBinding.userEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkList.set(1, !s.toString().isEmpty());
                onClickListener.onClick(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBinding.contact.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkList.set(2, !s.toString().isEmpty());
                onClickListener.onClick(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBinding.feedbackList.setAdapter(new BaseNewAdapter(list, new int[]{R.layout.item_nes_game_feedback, R.layout.item_nes_game_feedback_red}) {

            @Override
            public int getItemViewType(int position) {
                // Selection flags are updated here as a side effect. After a tap calls
                // notifyDataSetChanged, RecyclerView asks again for each row's type, and the
                // selected row sets flags 0 and 3 and uses the highlighted layout.
                if (select == getListData(position)) {
                    checkList.set(0, ((FeedbackItem) select).getId() != 0);
                    checkList.set(3, ((FeedbackItem) select).getId() == 0);
                    onClickListener.onClick(null);
                    return 1;
                }
                return 0;
            }

            @Override
            public void myConvert(@NonNull RecyclerView.ViewHolder holder, int position, Object item, int viewType) {
                FeedbackItem feedbackItem = (FeedbackItem) item;
                ItemNesGameFeedbackBinding vh = ItemNesGameFeedbackBinding.bind(holder.itemView);
                vh.title.setText(feedbackItem.getTitle());
                vh.getRoot().setOnClickListener((v) -> onItemClick(feedbackItem, checkList, onClickListener, v));
            }

            private void onItemClick(FeedbackItem item, ArrayList<Boolean> checkList, View.OnClickListener onClickListener, View v) {
                // Tapping the selected row deselects it. No row will report a selection
                // afterwards, so the flags are cleared here directly.
                if (select == item) {
                    checkList.set(0, false);
                    checkList.set(3, false);
                    onClickListener.onClick(null);
                    select = null;
                    notifyDataSetChanged();
                } else {
                    select = item;
                    notifyDataSetChanged();
                }
            }
        });

        mBinding.feedbackSend.setOnClickListener((v) -> sendFeedback(checkList, v));
    }

    private void sendFeedback(ArrayList<Boolean> list, View anchor) {
        BaseNewAdapter adapter = (BaseNewAdapter) mBinding.feedbackList.getAdapter();
        // The selection is read from the adapter rather than from the flags, and each check below
        // shows the matching field's hint as its message.
        FeedbackItem feedbackItem = (FeedbackItem) adapter.select;
        String content = mBinding.userEdit.getText().toString();
        String contact = mBinding.contact.getText().toString();
        if (feedbackItem == null) {
            ToastUtil.showToast(getContext(), "请选择您遇到的问题~");
            return;
        }
        if (feedbackItem.getId() == 0 && content.isEmpty()) {
            ToastUtil.showToast(getContext(), mBinding.userEdit.getHint().toString());
            return;
        }
        // Contact is required only while its field is visible.
        if (contact.isEmpty() && mBinding.contact.getVisibility() == View.VISIBLE) {
            ToastUtil.showToast(getContext(), mBinding.contact.getHint().toString());
            return;
        }
        getGameActivity().gameInfo.feedbackSend(getGameActivity(), getGameActivity().game, new GameLauncher.FeedbackResult(feedbackItem.getId(), feedbackItem.getId() == 0 ? content : feedbackItem.getTitle(), contact), new FeedbackCallback(this, list, adapter));
    }

    /**
     * Recolors the card two levels above the field: translucent white while focused, dark grey
     * otherwise. Both ancestors must be MyCardView, or the cast throws.
     */
    public static void onUserEditFocusChanged(View v, boolean hasFocus) {
        ((MyCardView) ((MyCardView) v.getParent()).getParent()).setBackgroundColor(hasFocus ? 0x99ffffff : 0xFF3D3D3D);
    }

    public static void onContactFocusChanged(View v, boolean hasFocus) {
        ((MyCardView) ((MyCardView) v.getParent()).getParent()).setBackgroundColor(hasFocus ? 0x99ffffff : 0xFF3D3D3D);
    }

    @Override
    public void initView() {

        mBinding.userEdit.setOnFocusChangeListener(GameMenuSetting4Fragment::onUserEditFocusChanged);
        mBinding.contact.setOnFocusChangeListener(GameMenuSetting4Fragment::onContactFocusChanged);
    }
}
