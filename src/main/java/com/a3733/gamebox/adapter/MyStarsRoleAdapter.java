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
import java.util.ArrayList;
import java.util.List;

import com.a3733.gamebox.adapter.BuyXiaoHaoAdapter;
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import image.ImageLoader;

/**
 * The accounts on sale the user starred: the game, the sale's title and price. A tap ticks an entry (to unstar several at once); the delete button drops one; the screen hears both.
 */
public class MyStarsRoleAdapter extends HMBaseAdapter<BeanXiaoHaoTrade> {

    public MyStarsRoleAdapter(Activity activity) {
        super(activity);
    }

    public interface CheckChangeListener {
        void onCheckChanged(boolean isAllChecked);
    }

    public interface DeleteClickListener {
        void onDeleteClick(View view, int position);
    }

    public final List<Integer> selectIds = new ArrayList<>();
    public CheckChangeListener checkChangeListener;
    public DeleteClickListener deleteClickListener;
    public boolean showCheckBox;

    public void setOnCheckChangeListener(CheckChangeListener checkChangeListener) {
        this.checkChangeListener = checkChangeListener;
    }

    /** Edit mode: the entries show their tick boxes and a tap ticks them. */
    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
        if (!showCheckBox) {
            selectIds.clear();
        }
        notifyDataSetChanged();
    }

    public void setOnDeleteClickListener(DeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    /** The ids of the ticked entries. */
    public List<Integer> getSelectGameIds() {
        return selectIds;
    }

    public void setCheckAll(boolean checkAll) {
        selectIds.clear();
        if (checkAll) {
            for (BeanXiaoHaoTrade item : items) {
                selectIds.add(item.getId());
            }
        }
        notifyDataSetChanged();
    }

    /** Ticks or clears an entry; the listener hears whether all are ticked now. */
    public final void toggle(Integer id) {
        if (!selectIds.remove(id)) {
            selectIds.add(id);
        }
        notifyDataSetChanged();
        if (checkChangeListener != null) {
            checkChangeListener.onCheckChanged(!items.isEmpty() && selectIds.size() == items.size());
        }
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_my_stars_pick_up));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvGameName)
        TextView tvGameName;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvCheck)
        TextView tvCheck;
        @BindView(R.id.tvDelete)
        TextView tvDelete;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            BeanXiaoHaoTrade item = getItem(position);
            ImageLoader.loadRounded(mActivity, item.getGame() != null ? item.getGame().getTitlepic() : null, ivGameIcon, 8f, R.drawable.shape_place_holder);
            tvTitle.setText(item.getTitle());
            tvGameName.setText(item.getGame() != null ? item.getGame().getTitle() : "");
            tvPrice.setText(mActivity.getString(R.string.rmb_price, BuyXiaoHaoAdapter.formatPrice(item.getPrice())));
            tvCheck.setText(selectIds.contains(item.getId()) ? "\u2611" : "\u2610");
            tvCheck.setVisibility(showCheckBox ? View.VISIBLE : View.GONE);
            tvDelete.setOnClickListener(v -> {
                if (deleteClickListener != null) {
                    deleteClickListener.onDeleteClick(v, getAdapterPosition());
                }
            });
            itemView.setOnClickListener(v -> {
                if (showCheckBox) {
                    toggle(item.getId());
                }
            });
        }
    }
}
