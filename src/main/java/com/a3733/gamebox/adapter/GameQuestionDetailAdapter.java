package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.question.BeanAnswerDetail;

import app.account.UserSession;

/**
 * The answers to one question: who answered and what. An answer the user has just sent is shown
 * at the top at once, under the user's nickname.
 */
public class GameQuestionDetailAdapter extends HMBaseAdapter<BeanAnswerDetail> {

    public GameQuestionDetailAdapter(Activity activity) {
        super(activity);
    }

    public void addLocalQuestion(String content) {
        BeanAnswerDetail answer = new BeanAnswerDetail();
        answer.setContent(content);
        BeanUser user = UserSession.getInstance().getCurrentUser();
        answer.setNickname(user != null ? user.getNickname() : null);
        items.add(0, answer);
        notifyDataSetChanged();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_game_question_detail));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvNickname)
        TextView tvNickname;
        @BindView(R.id.tvContent)
        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            BeanAnswerDetail item = getItem(position);
            if (item == null) {
                return;
            }
            tvNickname.setText(item.getNickname());
            tvContent.setText(item.getContent());
        }
    }
}
