/*
 * Shows the pick-up offers the user starred, each with its game icon and name, title and price.
 * selectGameIds is the shared selection state: setShowCheckBox and setCheckAll reset or fill it
 * and redraw the list, and a row tap in edit mode toggles one id. After each toggle, the
 * CheckChangeListener hears whether every item is now checked. Each row's content is screen-wide,
 * so the delete button appears only when the row is slid, and its tap is reported with the current
 * adapter position.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanPickUp;

import java.util.ArrayList;
import java.util.List;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import image.ImageLoader;

/**
 * The pick-up offers the user starred, each with its game and price. In edit mode each row has a
 * check box; a row slid left shows its delete button.
 */
public class MyStarsPickUpAdapter extends HMBaseAdapter<BeanPickUp> {

    /**
     * This is edit mode. It is read both on bind and inside click handlers, so a change applies to
     * taps on rows already bound.
     */
    public boolean showCheckBox;
    /**
     * Holds the ids of checked items. getSelectGameIds hands out this same list, so the caller
     * sees and can change the live selection.
     */
    public final List<Integer> selectGameIds = new ArrayList<>();
    public CheckChangeListener checkChangeListener;
    public DeleteClickListener deleteClickListener;

    public interface CheckChangeListener {
        void onCheckChanged(boolean isAllChecked);
    }

    public interface DeleteClickListener {
        void onDeleteClick(View view, int position);
    }

    public MyStarsPickUpAdapter(Activity activity) {
        super(activity);
    }

    public void setOnCheckChangeListener(CheckChangeListener listener) {
        this.checkChangeListener = listener;
    }

    public void setOnDeleteClickListener(DeleteClickListener listener) {
        this.deleteClickListener = listener;
    }

    public List<Integer> getSelectGameIds() {
        return selectGameIds;
    }

    /**
     * Switching edit mode on or off also drops any selection, and notifyDataSetChanged redraws
     * every check box.
     */
    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
        selectGameIds.clear();
        notifyDataSetChanged();
    }

    /**
     * Checking all adds every item's id. Unchecking clears the list. With no items, both leave the
     * selection empty.
     */
    public void setCheckAll(boolean checkAll) {
        selectGameIds.clear();
        if (checkAll) {
            for (BeanPickUp item : getItems()) {
                selectGameIds.add(item.getId());
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new Holder(inflate(parent, R.layout.item_my_stars));
    }

    public class Holder extends HMBaseViewHolder {
        public final View llContent;
        public final CheckBox cbCheck;
        public final ImageView ivGameIcon;
        public final TextView tvTitle;
        public final TextView tvGameName;
        public final TextView tvStatus;
        public final TextView tvPrice;
        public final TextView tvDelete;

        public Holder(View itemView) {
            super(itemView);
            llContent = itemView.findViewById(R.id.llContent);
            cbCheck = itemView.findViewById(R.id.cbCheck);
            ivGameIcon = itemView.findViewById(R.id.ivGameIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvGameName = itemView.findViewById(R.id.tvGameName);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvDelete = itemView.findViewById(R.id.tvDelete);
        }

        @Override
        public void onBind(int position) {
            BeanPickUp item = getItem(position);
            // The content width is set to the screen width on each bind, which keeps tvDelete past
            // the right edge until the row is slid.
            llContent.getLayoutParams().width = mActivity.getResources().getDisplayMetrics().widthPixels;
            BeanGame game = item.getGame();
            if (game != null) {
                // A null picture URL is replaced by an empty string before it reaches ImageLoader.
                ImageLoader.loadUrlDefault(mActivity, game.getTitlepic() == null ? "" : game.getTitlepic(), ivGameIcon);
                tvGameName.setText(game.getTitle());
            }
            tvTitle.setText(item.getTitle());
            // The price is formatted into the my_stars_price string resource.
            tvPrice.setText(mActivity.getString(R.string.my_stars_price, item.getPrice()));
            // This list never shows a status label.
            tvStatus.setVisibility(View.GONE);
            cbCheck.setVisibility(showCheckBox ? View.VISIBLE : View.GONE);
            // The checked state comes from the id list, so a recycled row shows the selection of
            // the item it now holds.
            cbCheck.setChecked(selectGameIds.contains(item.getId()));
            llContent.setOnClickListener(v -> {
                if (showCheckBox) {
                    // The id is boxed first so that remove(Object) runs and removes by value.
                    // remove(int) on a primitive would remove by index.
                    Integer id = item.getId();
                    // Toggle: if the id was present, remove deletes it. Otherwise it is added.
                    // This keeps each id at most once.
                    if (!selectGameIds.remove(id)) {
                        selectGameIds.add(id);
                    }
                    cbCheck.setChecked(selectGameIds.contains(id));
                    if (checkChangeListener != null) {
                        // Everything is checked when the counts match. For example, 3 items with 3
                        // ids checked reports true, and unchecking one reports false.
                        checkChangeListener.onCheckChanged(selectGameIds.size() == getItems().size());
                    }
                }
            });
            tvDelete.setOnClickListener(v -> {
                if (deleteClickListener != null) {
                    // The position is read at tap time, so it reflects moves since binding.
                    deleteClickListener.onDeleteClick(v, getAdapterPosition());
                }
            });
        }
    }
}
