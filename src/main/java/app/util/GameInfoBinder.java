/*
 * Binds one game's data into the views of a card. Each part is set only when its view is passed,
 * so one method serves cards that show different subsets.
 */
package app.util;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanGame;
import com.bumptech.glide.Glide;

/**
 * Fills a game card: icon, title, one-line brief, tags, size and downloads, discount, and the
 * recommended mark. A null view is a part the card does not show.
 */
public class GameInfoBinder {

    public static void bindGame(Activity activity, BeanGame game, ImageView ivIcon, TextView tvTitle, View tvServer,
                                TextView tvBrief, LinearLayout layoutTag, TextView tvOtherInfo, TextView tvDiscount,
                                ImageView ivTuijian, View extra) {
        if (game == null) {
            return;
        }
        if (ivIcon != null) {
            Glide.with(activity).load(game.getTitlepic()).into(ivIcon);
        }
        if (tvTitle != null) {
            tvTitle.setText(game.getTitle());
        }
        if (tvBrief != null) {
            // The brief is the yxftitle, or the small text when the yxftitle is empty.
            tvBrief.setText(TextUtils.isEmpty(game.getYxftitle()) ? game.getSmalltext() : game.getYxftitle());
        }
        if (layoutTag != null) {
            // Old tags are cleared first, so a recycled card doesn't keep the previous game's
            // tags.
            layoutTag.removeAllViews();
            if (game.getAppTag() != null) {
                for (BeanGame.AppTagBean tag : game.getAppTag()) {
                    TextView tvTag = new TextView(activity);
                    tvTag.setText(tag.getName());
                    // The 16 px right padding is the only gap between adjacent tags.
                    tvTag.setPadding(0, 0, 16, 0);
                    layoutTag.addView(tvTag);
                }
            }
        }
        if (tvOtherInfo != null) {
            // For example, size "1.2G" with downloads "35万" shows "1.2G  35万". An empty size shows
            // the downloads alone.
            tvOtherInfo.setText(TextUtils.isEmpty(game.getSizeA()) ? game.getTotaldown()
                    : game.getSizeA() + "  " + (game.getTotaldown() == null ? "" : game.getTotaldown()));
        }
        if (tvDiscount != null) {
            // The label is hidden when there is no discount, so a recycled card doesn't show a
            // stale value.
            tvDiscount.setVisibility(TextUtils.isEmpty(game.getDiscount()) ? View.GONE : View.VISIBLE);
            tvDiscount.setText(game.getDiscount());
        }
        if (ivTuijian != null) {
            // The recommended mark is shown or hidden on every bind, never left as it was.
            ivTuijian.setVisibility(game.isRecommendGame() ? View.VISIBLE : View.GONE);
        }
    }
}
