package com.a3733.gamebox.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.cy.BeanComment;

import java.util.List;

import util.DensityUtil;

/**
 * The replies under a comment, one under another ("name: text" and its likes): a tap on a reply
 * answers it, a tap on its likes likes it. Below them, while the comment has more replies than
 * are shown, a row to load more (its loading tip takes its place meanwhile), and once several are
 * open, a row to fold them again.
 */
public class VerticalCommentLayout extends LinearLayout {

    public interface OnCommentItemClickListener {
        void onLikeClick(View childView, BeanComment beanComment, int posInCommentLayout);

        void onItemClick(View childView, BeanComment beanComment, int posInCommentLayout);
    }

    public interface OnCommentItemMoreClickListener {
        void onMoreClick(View childView, View moreView, int position);

        void onCollapseClick(View childView, int position);
    }

    public static final int FOLDED_COUNT = 3;

    public int position;
    public int totalCount;
    public OnCommentItemClickListener itemListener;
    public OnCommentItemMoreClickListener moreListener;

    public VerticalCommentLayout(Context context) {
        this(context, null);
    }

    public VerticalCommentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setOnCommentItemClickListener(OnCommentItemClickListener listener) {
        this.itemListener = listener;
    }

    public void setOnCommentItemMoreClickListener(OnCommentItemMoreClickListener listener) {
        this.moreListener = listener;
    }

    /**
     * Shows the replies; index is where the page that was just added starts, so more can be asked
     * for while the server holds more (replyCount, or a full page past index); showCollapse keeps
     * the fold row even for a few replies.
     */
    public void addCommentsWithLimit(List<BeanComment> comments, int index, boolean showCollapse, int replyCount) {
        removeAllViews();
        int padding = DensityUtil.dp2px(6);
        int count = comments == null ? 0 : comments.size();
        for (int i = 0; i < count; i++) {
            final int pos = i;
            BeanComment reply = comments.get(i);
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(0, padding, 0, padding);
            TextView tvContent = new TextView(getContext());
            BeanUser user = reply.getUser();
            String name = user == null ? "" : user.getNickname() + "：";
            tvContent.setText(name + reply.getContent());
            tvContent.setTextSize(13);
            tvContent.setTextColor(0xFF333333);
            row.addView(tvContent, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            TextView tvLike = new TextView(getContext());
            tvLike.setText(String.valueOf(reply.getSupportCount()));
            tvLike.setTextSize(12);
            tvLike.setTextColor(reply.getIsSupport() == 1 ? 0xFFFF7A00 : 0xFF999999);
            tvLike.setPadding(padding, 0, 0, 0);
            tvLike.setOnClickListener(v -> {
                if (itemListener != null) {
                    itemListener.onLikeClick(v, reply, pos);
                }
            });
            row.addView(tvLike);
            row.setOnClickListener(v -> {
                if (itemListener != null) {
                    itemListener.onItemClick(v, reply, pos);
                }
            });
            addView(row);
        }
        boolean hasMore = replyCount > count || (totalCount > index && count >= totalCount);
        if (hasMore) {
            TextView tvMore = actionText(replyCount > count
                    ? getContext().getString(R.string.start_expand_replies, replyCount - count)
                    : getContext().getString(R.string.start_expand_more_replies));
            TextView tvLoading = actionText(getContext().getString(R.string.start_loading));
            tvLoading.setVisibility(GONE);
            tvMore.setOnClickListener(v -> {
                if (moreListener != null) {
                    moreListener.onMoreClick(tvMore, tvLoading, position);
                }
            });
            addView(tvMore);
            addView(tvLoading);
        }
        if (showCollapse || count > FOLDED_COUNT) {
            TextView tvCollapse = actionText(getContext().getString(R.string.start_collapse_replies));
            tvCollapse.setOnClickListener(v -> {
                if (moreListener != null) {
                    moreListener.onCollapseClick(tvCollapse, position);
                }
            });
            addView(tvCollapse);
        }
    }

    public final TextView actionText(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(12);
        tv.setTextColor(0xFF2F8CFF);
        int padding = DensityUtil.dp2px(6);
        tv.setPadding(0, padding, 0, padding);
        return tv;
    }
}
