/*
 * Lists the user's questions about games, each row showing the game's rounded icon and name, the
 * question text and its answer count; a tap opens QuestionDetailActivity with the question and its
 * game. The questionType given to the constructor is kept in a final field.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.question.BeanQuestion;
import com.a3733.gamebox.ui.question.QuestionDetailActivity;
import image.ImageLoader;

/**
 * The user's questions about games (asked, or answered, by question type): the game, the question and how many answers; a tap opens the question.
 */
public class GameQuestionMineAdapter extends HMBaseAdapter<BeanQuestion> {

    public GameQuestionMineAdapter(Activity activity, int questionType) {
        super(activity);
        this.questionType = questionType;
    }

    /** Which of the user's questions: asked or answered. */
    public final int questionType;

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_game_question_mine));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvGameName)
        TextView tvGameName;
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
            // A question may come without a game, so the loader then gets a null address along
            // with the placeholder, and the name is blank instead of failing on the null game.
            ImageLoader.loadRounded(mActivity, item.getGame() != null ? item.getGame().getTitlepic() : null, ivGameIcon, 8f, R.drawable.shape_place_holder);
            tvGameName.setText(item.getGame() != null ? item.getGame().getTitle() : "");
            tvContent.setText(item.getContent());
            // String.valueOf turns a count of 3 into "3"; passing the int straight to setText
            // would make Android read it as a string resource id.
            tvAnswerCount.setText(String.valueOf(item.getAnswerCount()));
            itemView.setOnClickListener(v -> {
                // The game is passed on exactly as the question holds it, so it may be null here.
                QuestionDetailActivity.start(mActivity, item.getGame(), item);
            });
        }
    }
}
