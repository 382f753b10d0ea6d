/*
 * Lists the "mine" page's functions as cards, where each adapter item is a whole group of
 * functions. Each bind clears the card's container and inflates one row per function in the group.
 * A tap on a row passes that function to the router.
 */
package com.a3733.gamebox.adapter.myself;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.util.ActivityRouter;
import butterknife.BindView;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanMySelfFunction;

/**
 * The "mine" page's function list: one card per group of functions, a row per function; a tap
 * runs the function.
 */
public class MySelfLinearAdapter extends HMBaseAdapter<List<BeanMySelfFunction>> {

    public MySelfLinearAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_home_block));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.llBlock)
        LinearLayout llBlock;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            // Clearing first keeps the rows of a recycled card from piling up on top of the new
            // group's rows.
            llBlock.removeAllViews();
            // An empty group leaves an empty card.
            for (BeanMySelfFunction function : getItem(position)) {
                View row = LayoutInflater.from(mActivity).inflate(R.layout.item_my_self_linear, llBlock, false);
                ((TextView) row.findViewById(R.id.tvTitle)).setText(function.getTitle());
                // Each row's listener captures its own function, so a tap runs the function shown
                // in that row.
                row.setOnClickListener(v -> ActivityRouter.handleMySelfFunction(mActivity, function));
                llBlock.addView(row);
            }
        }
    }
}
