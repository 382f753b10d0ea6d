/*
 * Uses one item_dynamic row layout both for the post that heads the list and for each comment,
 * hiding the time view in both. setData builds the header from the post and hands it to the base
 * adapter as its header holder. addItems appends comment pages, and onBind fills each comment row
 * with the comment's content.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanZybCircle;
import com.a3733.gamebox.bean.JBeanZybCircleComment;

import java.util.List;

/**
 * A zyb circle post's comments: the post's text heads the list, then a comment's text a row.
 */
public class CircleZybCommentAdapter extends HMBaseAdapter<JBeanZybCircleComment.DataBeanX> {

    public CircleZybCommentAdapter(Activity activity) {
        super(activity);
    }

    /** Heads the list with the post the comments are under. */
    public void setData(JBeanZybCircle.DataBeanX post) {
        // The view is inflated without a parent, so it gets no layout params from one. The
        // RecyclerView.LayoutParams set next make the header fill the list's width and wrap its
        // text's height.
        View header = LayoutInflater.from(mActivity).inflate(R.layout.item_dynamic, null);
        header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ((TextView) header.findViewById(R.id.tvContent)).setText(
                post == null || post.getData() == null ? null : post.getData().getContent());
        header.findViewById(R.id.tvTime).setVisibility(View.GONE);
        // Each call inflates a new header view and wraps it in a new holder, built from whatever
        // post is passed, including null.
        setHeaderViewHolder(new HeaderViewHolder(header));
    }

    /** Appends a page of comments. */
    public void addItems(List<JBeanZybCircleComment.DataBeanX> comments) {
        // Every page of comments goes to the base addItems with false as its second argument.
        addItems(comments, false);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_dynamic));
    }

    public class ViewHolder extends HMBaseViewHolder {
        public final TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tvContent);
            itemView.findViewById(R.id.tvTime).setVisibility(View.GONE);
        }

        @Override
        public void onBind(int position) {
            JBeanZybCircleComment.DataBeanX item = getItem(position);
            // A null comment shows no text.
            tvContent.setText(item == null ? null : item.getContent());
        }
    }
}
