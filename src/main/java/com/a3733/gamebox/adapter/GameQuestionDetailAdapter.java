package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.question.BeanAnswerDetail;
import app.account.UserSession;

/**
 * The answers to a question: who answered and what; the answer the user just gave shows first at once.
 */
public class GameQuestionDetailAdapter extends HMBaseAdapter<BeanAnswerDetail> {

    public GameQuestionDetailAdapter(Activity activity) {
        super(activity);
    }

    /** Shows the answer the user just gave at the top, before the list reloads. */
    public void addLocalQuestion(String content) {
        BeanAnswerDetail answer = new BeanAnswerDetail();
        answer.setContent(content);
        answer.setNickname(UserSession.getInstance().getCurrentUser() == null ? "" : UserSession.getInstance().getCurrentUser().getNickname());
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
            tvNickname.setText(item.getNickname());
            tvContent.setText(item.getContent());
        }
    }
}
