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
 * The questions players asked about one game: the question, its first answer and how many
 * answers it has; a tap opens the question with all its answers. A question the user has just
 * sent is shown at the top at once.
 */
public class GameQuestionAdapter extends HMBaseAdapter<BeanQuestion> {

    public final BeanGame game;

    public GameQuestionAdapter(Activity activity, BeanGame game) {
        super(activity);
        this.game = game;
    }

    public void addLocalQuestion(String content) {
        BeanQuestion question = new BeanQuestion();
        question.setContent(content);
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

        @BindView(R.id.tvQuestion)
        TextView tvQuestion;
        @BindView(R.id.tvFirstAnswer)
        TextView tvFirstAnswer;
        @BindView(R.id.tvAnswerCount)
        TextView tvAnswerCount;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            BeanQuestion item = getItem(position);
            if (item == null) {
                return;
            }
            tvQuestion.setText(item.getContent());
            tvFirstAnswer.setText(isEmpty(item.getFirstAnswer())
                    ? mActivity.getString(R.string.no_answer_for_me) : item.getFirstAnswer());
            tvAnswerCount.setText(mActivity.getString(R.string.question_answer_count, item.getAnswerCount()));
            itemView.setOnClickListener(v ->
                    QuestionDetailActivity.start(mActivity, item.getGame() != null ? item.getGame() : game, item));
        }
    }
}
