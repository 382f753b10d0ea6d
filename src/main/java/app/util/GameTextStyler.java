/*
 * Splits a game's title into a main part and a remainder for two text views, shows the icon of the
 * game's first tag that has one, and fills a container with small platform labels. applyTitleStyle
 * reuses bindTitles for the main title only.
 */
package app.util;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanPlatform;

import java.util.List;

import com.bumptech.glide.Glide;
import util.DensityUtil;

/**
 * A game's name split into its main title and the rest (such as an edition), and the platforms a
 * traded account plays on.
 */
public class GameTextStyler {

    public static void bindTitles(TextView tvTitle, TextView tvSubTitle, BeanGame game) {
        String title = game.getTitle() == null ? "" : game.getTitle();
        String mainTitle = game.getMainTitle();
        // The main title is used only when the full title starts with it. For example, title "Foo
        // Classic" with main "Foo" gives "Foo" and "Classic". A main of "Bar" falls back to the
        // whole title.
        if (TextUtils.isEmpty(mainTitle) || !title.startsWith(mainTitle)) {
            mainTitle = title;
        }
        tvTitle.setText(mainTitle);
        if (tvSubTitle != null) {
            // The substring can't go out of range, because mainTitle is always a prefix of title
            // here. When main equals the title, the remainder is empty and the subtitle is hidden.
            String rest = title.substring(mainTitle.length()).trim();
            tvSubTitle.setText(rest);
            tvSubTitle.setVisibility(rest.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    /** The game's main title, and beside it the icon of its first tag that has one (else none). */
    public static void applyTitleStyle(TextView tvTitle, ImageView ivIconTag, BeanGame game) {
        // Passing null for the subtitle sets only the main title.
        bindTitles(tvTitle, null, game);
        String icon = null;
        if (game.getAppTag() != null) {
            for (BeanGame.AppTagBean tag : game.getAppTag()) {
                // Null tags and tags without an icon are skipped; the first usable icon wins.
                if (tag != null && !TextUtils.isEmpty(tag.getIcon())) {
                    icon = tag.getIcon();
                    break;
                }
            }
        }
        if (TextUtils.isEmpty(icon)) {
            ivIconTag.setVisibility(View.GONE);
        } else {
            ivIconTag.setVisibility(View.VISIBLE);
            Glide.with(ivIconTag).load(icon).into(ivIconTag);
        }
    }

    public static void showPlatforms(Activity activity, ViewGroup container, List<BeanPlatform> platforms) {
        // Views are cleared before the empty check, so an empty list also removes old labels.
        container.removeAllViews();
        if (platforms == null || platforms.isEmpty()) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        // The 4 dp value serves as both the side padding and the right margin between labels.
        int padding = DensityUtil.dp2px(4);
        for (BeanPlatform platform : platforms) {
            // Null platforms and platforms without a name get no label.
            if (platform == null || TextUtils.isEmpty(platform.getName())) {
                continue;
            }
            TextView tag = new TextView(activity);
            tag.setText(platform.getName());
            tag.setTextSize(11);
            tag.setGravity(Gravity.CENTER);
            tag.setPadding(padding, 0, padding, 0);
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.rightMargin = padding;
            container.addView(tag, params);
        }
    }
}
