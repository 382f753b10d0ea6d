/*
 * Binds the user's pick-up orders to rows showing game icon, game name, amount and status. Missing
 * game or status info gives empty text instead of a failed lookup. A row's tap starts the order
 * detail screen through the fragment given to the constructor, not through the activity.
 */
package com.a3733.gamebox.adapter.pickup;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import com.a3733.gamebox.R;
import androidx.fragment.app.Fragment;

import com.a3733.gamebox.bean.BeanXiaoHaoOrder;
import com.a3733.gamebox.ui.pickup.PickUpOrderDetailActivity;
import image.ImageLoader;

/**
 * The user's bargain-bin (pick-up) orders: the game, the amount and state; a tap opens the order
 * (pay for it later, or cancel it).
 */
public class PickUpOrderAdapter extends HMBaseAdapter<BeanXiaoHaoOrder> {

    public PickUpOrderAdapter(Activity activity, Fragment fragment) {
        super(activity);
        // Assigned after super returns; a final field declared below can still be set here in the
        // constructor.
        this.fragment = fragment;
    }

    /**
     * The fragment that the detail screen is started from.
     */
    public final Fragment fragment;

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_order));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvGameName)
        TextView tvGameName;
        @BindView(R.id.tvAmount)
        TextView tvAmount;
        @BindView(R.id.tvStatus)
        TextView tvStatus;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            BeanXiaoHaoOrder item = getItem(position);
            // Without game info the loader receives a null URL along with the placeholder
            // drawable.
            ImageLoader.loadRounded(mActivity, item.getGame() != null ? item.getGame().getTitlepic() : null, ivGameIcon, 8f, R.drawable.shape_place_holder);
            tvGameName.setText(item.getGame() != null ? item.getGame().getTitle() : "");
            // The amount is formatted with the rmb_price string resource and the order's rmb
            // value.
            tvAmount.setText(mActivity.getString(R.string.rmb_price, item.getRmb()));
            // A missing status info object shows as empty text.
            tvStatus.setText(item.getStatusInfo() != null ? item.getStatusInfo().getStr() : "");
            itemView.setOnClickListener(v -> {
                // Each tap opens the order that was bound to the row at that moment.
                PickUpOrderDetailActivity.start(fragment, item);
            });
        }
    }
}
