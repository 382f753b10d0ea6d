/*
 * Selection state lives in each bean's selected flag. Binding reads that flag to style the title,
 * and a tap asks the inherited select manager to flip it and then reports the manager's current
 * selection.
 */
package com.a3733.gamebox.tab.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import butterknife.BindView;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.SelectAdapter;
import com.a3733.gamebox.bean.BeanStrategy;

/**
 * The game strategies to follow, in a grid: a tap selects or clears one, and the callback hears the
 * selection after each change.
 */
public class SelectStrategyAdapter extends SelectAdapter<BeanStrategy> {

    public interface OnClickCallback {
        void onSelectionChanged(List<BeanStrategy> list);
    }

    /**
     * May be null; taps still change the selection then, but nothing is reported.
     */
    public OnClickCallback onClickCallback;

    public SelectStrategyAdapter(Activity activity) {
        super(activity);
    }

    public void setOnClickCallback(OnClickCallback onClickCallback) {
        this.onClickCallback = onClickCallback;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_select_strategy));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            BeanStrategy item = getItem(position);
            tvTitle.setText(item.getTitle());
            // Selected titles are white on blue and unselected ones dark grey on light grey (ARGB
            // values). The selected state is also set on the view for any state-based drawables.
            tvTitle.setSelected(item.isSelected());
            tvTitle.setTextColor(item.isSelected() ? 0xFFFFFFFF : 0xFF333333);
            tvTitle.setBackgroundColor(item.isSelected() ? 0xFF2E7DFF : 0xFFF2F3F5);
            itemView.setOnClickListener(v -> {
                // Requests the opposite of the item's current flag: a selected strategy is cleared
                // and an unselected one is selected.
                getSelectManager().selectItem(item, !item.isSelected());
                if (onClickCallback != null) {
                    // Passes the manager's whole selected list, not just the tapped item.
                    onClickCallback.onSelectionChanged(getSelectManager().getSelectedItems());
                }
            });
        }
    }
}
