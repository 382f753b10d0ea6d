package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.question.BeanQuestion;
import com.a3733.gamebox.ui.question.QuestionDetailActivity;

/**
 * Players' questions about a game: the question and how many answers; a tap opens the question. A question the user just asked shows first at once.
 */
public class GameQuestionAdapter extends HMBaseAdapter<BeanQuestion> {

    public GameQuestionAdapter(Activity activity, BeanGame game) {
        super(activity);
        this.game = game;
    }

    public final BeanGame game;

    /** Shows the question the user just asked at the top, before the list reloads. */
    public void addLocalQuestion(String content) {
        BeanQuestion question = new BeanQuestion();
        question.setContent(content);
        // The user's own question, about this game: its page then offers no answer of one's own.
        question.setSelf(true);
        question.setGame(game);
        items.add(0, question);
        notifyDataSetChanged();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_game_question));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvAnswerCount)
        TextView tvAnswerCount;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            BeanQuestion item = getItem(position);
            tvContent.setText(item.getContent());
            tvAnswerCount.setText(String.valueOf(item.getAnswerCount()));
            itemView.setOnClickListener(v -> {
                QuestionDetailActivity.start(mActivity, game, item);
            });
        }
    }
}
