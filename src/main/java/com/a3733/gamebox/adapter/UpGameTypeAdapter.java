/*
 * Shows the UP resource types as a row of titles, with one marked by selectedId. onBind compares
 * each item's id with selectedId to set the selected state and the orange or grey text. A tap
 * stores the item's id, redraws every row so only the new one stays marked, and then calls the
 * listener.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanUpCate;

/**
 * The row of UP resource types: one marked; a tap marks it and hands it to the listener.
 */
public class UpGameTypeAdapter extends HMBaseAdapter<JBeanUpCate.BeanUpCateItem> {

    public interface OnTypeSelectListener {
        void onTypeSelected(JBeanUpCate.BeanUpCateItem item);
    }

    public final OnTypeSelectListener listener;
    /**
     * Ids are compared as strings, so setDefaultStatus turns its int into a string. "0" is the
     * starting mark, and if no item has that id, none is marked.
     */
    public String selectedId = "0";

    public UpGameTypeAdapter(Activity activity, OnTypeSelectListener listener) {
        super(activity);
        this.listener = listener;
        setEnableFooter(false);
    }

    /**
     * Marks the type with the given id without telling the listener.
     */
    public void setDefaultStatus(int typeId) {
        selectedId = String.valueOf(typeId);
        notifyDataSetChanged();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_up_game_type));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            JBeanUpCate.BeanUpCateItem item = getItem(position);
            // The item's id must not be null, since equals is called on it.
            boolean selected = item.getId().equals(selectedId);
            tvTitle.setText(item.getTitle());
            tvTitle.setSelected(selected);
            tvTitle.setTextColor(selected ? 0xFFFF9000 : 0xFF333333);
            itemView.setOnClickListener(v -> {
                selectedId = item.getId();
                notifyDataSetChanged();
                // The listener is called after the redraw is requested. It must not be null,
                // because the constructor does not check it.
                listener.onTypeSelected(item);
            });
        }
    }
}
