/*
 * Static helpers that fill comment and user rows. They turn bracketed emoji tags in comment text
 * into escape sequences, decode them and build link spans, show like and reply counts with caps,
 * and colour names by official and SVIP status. bindComment and bindUser wire throttled clicks
 * through RxView. A like tap flows from bindComment to likeComment to likeAndShowCount, whose
 * network callback writes the new count back into the same TextView. The only shared state is the
 * two static regex patterns used by replaceEmojiCodes.
 */
package comment;

import android.app.Activity;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanDynamicSupport;
import com.a3733.gamebox.bean.JBeanInt;
import com.a3733.gamebox.bean.JBeanPlayerRecommendList;
import com.a3733.gamebox.bean.cy.BeanComment;
import com.a3733.gamebox.ui.etc.ImageViewerActivity;
import com.a3733.gamebox.widget.EmojiTextView;
import com.a3733.gamebox.widget.ExpIcon;
import com.a3733.gamebox.widget.RichIcon;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import util.LoadingHelper;
import util.TimeFormatter;
import util.ToastUtil;
import util.LogUtil;

import api.GameApi;
import app.api.HttpCallback;

import richtext.LinkSpanHelper;
import app.comment.CommentTextEncoder;

import app.account.UserSession;

import app.util.NavigationHelper;

import image.ImageLoader;

public class CommentViewHelper {

    /**
     * Tag passed to every LogUtil call in replaceEmojiCodes.
     */
    public static final String TAG = "OooO00o";
    /**
     * Matches a whole tag such as "[emoji:1f600]": the literal prefix, then four to eight hex
     * digits and a closing bracket, with nothing else inside.
     */
    public static Pattern emojiPattern = Pattern.compile("\\[emoji:[a-fA-F0-9]{4,8}]");
    /**
     * Applied to each matched tag, it takes the digits four at a time from left to right, so an
     * eight-digit tag like "[emoji:d83dde00]" yields "d83d" and then "de00"; the word emoji gives
     * no match because 'm' breaks the run.
     */
    public static Pattern hexPattern = Pattern.compile("[a-fA-F0-9]{4}");

    /**
     * Ignores the user and always returns color_9a.
     */
    public static int getCommentColor(Resources resource, final BeanUser user) {
        return resource.getColor(R.color.color_9a);
    }

    public static void likeComment(final Activity activity, BeanComment data, final TextView tvZan) {
        CommentViewHelper.likeAndShowCount(activity, data, tvZan);
    }

    public static void likeAndShowCount(final Activity activity, BeanComment data, final TextView textView) {
        // Plain comments show a loading dialog and post with "1". Dynamic posts go through
        // supportResourceActive with no dialog, and their failures pass without any message.
        if (!data.isDynamic()) {
            // The dialog is shown before the request and dismissed in both onOk and onNg, so it
            // closes whether the like succeeds or fails.
            LoadingHelper.show(activity);
            GameApi.getInstance()
                    .commentAction(data, "1", activity, new HttpCallback<JBeanInt>() {
                        @Override
                        public void onOk(JBeanInt jBeanInt) {
                            LoadingHelper.dismiss();
                            ToastUtil.showToast(activity, jBeanInt.getMsg());
                            // The server count is written as is, without the 9999+ cap that
                            // bindComment applies.
                            textView.setText(String.valueOf(jBeanInt.getData()));
                        }

                        @Override
                        public void onNg(int errorCode, String message) {
                            LoadingHelper.dismiss();
                        }
                    });
        } else {
            GameApi.getInstance().supportResourceActive(102, Integer.valueOf(data.getCommentId()), activity, new HttpCallback<JBeanDynamicSupport>() {
                @Override
                public void onOk(JBeanDynamicSupport support) {
                    String msg = support.getMsg();
                    int count = support.getData().getCount();
                    textView.setText(String.valueOf(count));
                    // A null message becomes an empty string before the toast.
                    ToastUtil.showToast(activity, msg != null ? msg : "");
                }

                @Override
                public void onNg(int errorCode, String message) {
                }
            });
        }
    }

    /**
     * Official users get red_normal and everyone else black; SVIP status is not checked here,
     * unlike in getUserColor.
     */
    public static int getUserNameColor(Activity activity, BeanUser user) {
        return user.getIsOfficial() ? activity.getResources().getColor(R.color.red_normal) : activity.getResources().getColor(R.color.black);
    }
    /**
     * Returns text_555 whatever the user.
     */
    public static int getDefaultTextColor(Activity activity, BeanUser user) {
        return activity.getResources().getColor(R.color.text_555);
    }


    // Turns [emoji:xxxx] tags into \\u escape sequences and decodes them
    public static String replaceEmojiCodes(String content) {
        LogUtil.v(TAG, "content -> " + content);
        Matcher emojiMatcher = CommentViewHelper.emojiPattern.matcher(content);
        // appendReplacement copies the text between the previous match and this one into the
        // buffer, then adds the replacement.
        StringBuffer buffer = new StringBuffer();
        while (emojiMatcher.find()) {
            String emoji = emojiMatcher.group(0);
            Matcher hexMatcher = CommentViewHelper.hexPattern.matcher(emoji);
            String hexValues = "";
            while (hexMatcher.find()) {
                // Each four-digit group becomes its own backslash-u escape, so "d83dde00" builds
                // two escapes one after the other before decoding.
                hexValues += "\\u" + hexMatcher.group(0);
            }
            if (!TextUtils.isEmpty(hexValues)) {
                String replacement = CommentTextEncoder.decodeUnicode(hexValues);
                LogUtil.d(TAG, "replacement -> " + replacement);
                // Quoted, so a backslash or '$' in the replacement is kept as plain text, not read
                // by appendReplacement as an escape or group reference.
                emojiMatcher.appendReplacement(buffer, Matcher.quoteReplacement(replacement));
            }
        }
        // Copies whatever follows the last tag; without it, the text after the final emoji would
        // be lost. Content with no tags comes back unchanged through this call alone.
        emojiMatcher.appendTail(buffer);
        String emojiString = buffer.toString();
        LogUtil.i(TAG, "emojiString -> " + emojiString);
        return emojiString;
    }

    public static SpannableString buildEmojiSpannable(Activity activity, String content) {
        String emojiString = replaceEmojiCodes(content);
        // If the text still opens with a literal backslash-u after tag replacement, the whole
        // string is decoded once more, so text that begins as raw escapes is decoded as well.
        if (emojiString.startsWith("\\u")) {
            emojiString = CommentTextEncoder.decodeUnicode(emojiString);
        }
        return LinkSpanHelper.buildSpannable(emojiString, activity);
    }

    /**
     * Checks run in order, so a user who is both official and SVIP gets red_normal; only
     * non-official SVIP users get index_orange.
     */
    public static int getUserColor(Resources resources, BeanUser user) {
        int color;
        if (user.getIsOfficial()) {
            color = resources.getColor(R.color.red_normal);
        } else if (user.getIsSvip()) {
            color = resources.getColor(R.color.index_orange);
        } else {
            color = resources.getColor(R.color.black);
        }
        return color;
    }

    /**
     * Same order as getUserColor; only the fallback for ordinary users differs, color_FE6600
     * instead of black.
     */
    public static int getUserColorAlt(Resources resources, BeanUser user) {
        int color;
        if (user.getIsOfficial()) {
            color = resources.getColor(R.color.red_normal);
        } else if (user.getIsSvip()) {
            color = resources.getColor(R.color.index_orange);
        } else {
            color = resources.getColor(R.color.color_FE6600);
        }
        return color;
    }

    public static void bindComment(Activity activity, final BeanComment comment, EmojiTextView tvComment, ImageView ivOsicon, TextView tvName, TextView tvSubName, TextView tvDate, TextView tvTime, final TextView tvZan, final TextView tvReply) {
        tvComment.setText(CommentViewHelper.buildEmojiSpannable(activity, comment.getContent()));
        // The sub-name view shows only for elite comments and is otherwise set to GONE, so it
        // takes no space.
        int visibility = comment.isElite() ? View.VISIBLE : View.GONE;
        tvSubName.setVisibility(visibility);

        String timestamp = TimeFormatter.format(comment.getCreateTime());
        // Name and date are always emptied by this method, so anything meant for them must be set
        // after it runs.
        tvName.setText("");
        tvDate.setText("");

        // Comments show the formatted creation time with their compound drawables removed; other
        // entries show the model string, or empty text when it is null.
        if (comment.isComments()) {
            tvTime.setCompoundDrawables(null, null, null, null);
            tvTime.setText(timestamp != null ? timestamp : "");
        } else {
            tvTime.setText(comment.getModel() != null ? comment.getModel() : "");
        }

        int supportCount = comment.getSupportCount();
        // Counts of zero or below show "0", 9999 shows "9999", and 12000 shows "9999+".
        String zan = supportCount > 0 ? (supportCount > 9999 ? "9999+" : String.valueOf(supportCount)) : "0";
        tvZan.setText(zan);
        // throttleFirst passes only the first tap in each 500 ms window, so a fast double tap
        // sends one like; local comments never send a request.
        RxView.clicks(tvZan).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (comment.isLocal()) return;
                likeComment(activity, comment, tvZan);
            }
        });

        int replyCount = comment.getReplyCount();
        // Replies are capped lower than likes: 999 shows "999" and 1000 shows "999+".
        String reply = replyCount > 0 ? (replyCount > 999 ? "999+" : String.valueOf(replyCount)) : "0";
        tvReply.setText(reply);
    }

    public static void setUserNameColor(Activity activity, BeanUser user, TextView tvNickname) {
        // A null user returns early and leaves the nickname colour as it was.
        if (user == null) {
            return;
        }
        // Official users get red_normal and all others gray50, with no SVIP case.
        if(user.getIsOfficial()){
            tvNickname.setTextColor(activity.getResources().getColor(R.color.red_normal));
        }else {
            tvNickname.setTextColor(activity.getResources().getColor(R.color.gray50));
        }
    }

    /**
     * Paints a span with the same colour that getUserColor picks for the name view.
     */
    public static void setUserColor(Resources resources, BeanUser user, TextPaint ds) {
        ds.setColor(getUserColor(resources, user));
    }


    public static void setUserTextColor(Resources resources, BeanUser user, TextView nameView) {
        nameView.setTextColor(getUserColor(resources, user));
    }

    public static void bindUser(final Activity activity, final BeanUser user,
                                final ImageView ivHead, TextView tvName, View ivVip, ExpIcon lvExp, RichIcon richIcon) {
        // A null user returns before any view is touched, and each view below is optional: passing
        // null for one skips its part.
        if (user == null) {
            return;
        }
        if (ivHead != null) {
            ImageLoader.loadUrlNoAnimation(activity, user.getAvatar(), ivHead);
            RxView.clicks(ivHead).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // The viewer opens only when the signed-in session is official, not when the
                    // shown user is; other taps do nothing.
                    if (UserSession.getInstance().isOfficial()) {
                        ImageViewerActivity.start(activity, ivHead, user.getAvatar());
                    }
                }
            });


        }

        if (tvName != null) {
            setUserTextColor(activity.getResources(), user, tvName);
            tvName.setText(user.getNickname());
        }

        if (ivVip != null) {
            ivVip.setVisibility(user.getIsSvip() ? View.VISIBLE : View.GONE);
        }

        if (lvExp != null) {
            lvExp.setData(activity, user);
            lvExp.setTextSize(10);

            // Both badge clicks use a one-second throttle, twice the avatar's window.
            RxView.clicks(lvExp).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    NavigationHelper.openExpHelpPage(activity);
                }
            });
        }

        if (richIcon != null) {
            richIcon.setData(activity, user);
            richIcon.setTextSize(10);

            RxView.clicks(richIcon).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    NavigationHelper.openPayHelpPage(activity);
                }
            });
        }
    }

    public static void bindRecommendUser(Activity activity, JBeanPlayerRecommendList.DataBean.DataList data,
                                         ImageView ivHead, TextView tvName, View ivVip, ExpIcon lvExp, RichIcon richIcon) {
        // Only the nested user is used; a null user ends in bindUser's early return, with every
        // view left as it was.
        BeanUser user = data.getUser();
        bindUser(activity, user, ivHead, tvName, ivVip, lvExp, richIcon);
    }

    public static void bindCommentUser(Activity activity, BeanComment comment,
                                       ImageView ivHead, TextView tvName, View ivVip, ExpIcon lvExp, RichIcon richIcon) {
        // Same as bindRecommendUser, but takes the user from the comment.
        BeanUser user = comment.getUser();
        bindUser(activity, user, ivHead, tvName, ivVip, lvExp, richIcon);
    }


}
