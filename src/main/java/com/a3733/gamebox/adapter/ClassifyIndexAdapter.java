/*
 * Renders each classify index title and styles the one that is the selected object. That row gets
 * bold dark text on white; the others get regular grey text on light grey. setUserSelectedClassify
 * stores the choice and rebinds every row. A tap only reports the item to the listener, so the
 * mark moves only when the screen calls setUserSelectedClassify itself.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanClassifyIndex;

/**
 * The index column of a category page (all, speed-up...), the one the user picked marked; a tap hands the
 * item to the listener.
 */
public class ClassifyIndexAdapter extends HMBaseAdapter<BeanClassifyIndex> {

    public interface OnItemClickListener {
        void onItemClick(BeanClassifyIndex classifyIndex);
    }

    public OnItemClickListener onItemClickListener;
    public BeanClassifyIndex selected;

    public ClassifyIndexAdapter(Activity activity) {
        super(activity);
        // No footer row follows the titles.
        setEnableFooter(false);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setUserSelectedClassify(BeanClassifyIndex selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_classify_index));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            BeanClassifyIndex item = getItem(position);
            // This is an identity check, not equals. A row counts as selected only if its item is
            // the very object passed to setUserSelectedClassify, so a copy with the same title
            // stays unmarked. A null selection marks nothing.
            boolean isSelected = item == selected;
            tvTitle.setText(item.getTitle());
            // setSelected also lets any state-based drawable or colour in the row layout react to
            // the mark.
            tvTitle.setSelected(isSelected);
            tvTitle.setTypeface(isSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            tvTitle.setTextColor(isSelected ? 0xFF111111 : 0xFF777777);
            itemView.setBackgroundColor(isSelected ? 0xFFFFFFFF : 0xFFF5F5F6);
            itemView.setOnClickListener(v -> {
                // Without a listener, a tap does nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item);
                }
            });
        }
    }
}
