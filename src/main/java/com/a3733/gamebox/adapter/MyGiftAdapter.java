/*
 * Shows gift codes with their title, code and end date. A tap on the code copies it and shows a
 * toast. Each row's content is made as wide as the screen, so the delete button sits past the
 * right edge and appears only when the row is scrolled. setMine makes that delete button visible,
 * and a tap on it is reported to the OnDeleteClickListener with the row's current adapter
 * position.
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
import com.a3733.gamebox.bean.BeanCard;

import util.ClipboardUtil;
import util.TimeFormatter;
import util.ToastUtil;

/**
 * Gift codes: the gift, its code (a tap copies it) and when it ends. For the user's own codes
 * (setMine) a row slides open on a button that moves it to the recycle bin.
 */
public class MyGiftAdapter extends HMBaseAdapter<BeanCard> {

    /**
     * Only setMine sets this, and nothing here clears it. Once set, every row bound afterwards
     * shows the delete button.
     */
    public boolean mine;
    /**
     * May be null. In that case a delete tap does nothing.
     */
    public OnDeleteClickListener deleteClickListener;

    public MyGiftAdapter(Activity activity) {
        super(activity);
    }

    public void setMine() {
        mine = true;
    }

    public void setOnDeleteClickLister(OnDeleteClickListener listener) {
        this.deleteClickListener = listener;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_my_gift));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.content)
        View content;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvCode)
        TextView tvCode;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvDelete)
        TextView tvDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            // The content is sized to the full screen width once per holder, which pushes tvDelete
            // off screen until the row is scrolled sideways.
            content.getLayoutParams().width = mActivity.getResources().getDisplayMetrics().widthPixels;
        }

        @Override
        public void onBind(int position) {
            final BeanCard card = getItem(position);
            // The row is scrolled back to the start on each bind, so a recycled row that was slid
            // open does not come back with its delete button showing.
            itemView.scrollTo(0, 0);
            tvTitle.setText(card.getTitle());
            tvCode.setText(card.getCardpass());
            tvTime.setText(TimeFormatter.format(card.getEndtime(), TimeFormatter.DATE_FORMAT));
            tvDelete.setVisibility(mine ? View.VISIBLE : View.GONE);
            tvCode.setOnClickListener(v -> {
                // The code itself is copied, not the title.
                ClipboardUtil.copyText(mActivity, card.getCardpass());
                ToastUtil.showToast(mActivity, mActivity.getString(R.string.gift_code_copied));
            });
            tvDelete.setOnClickListener(v -> {
                if (deleteClickListener != null) {
                    // The position is read at tap time rather than taken from the bind, so it
                    // matches the row's place even after earlier rows moved. The listener gets it
                    // as is and must handle RecyclerView.NO_POSITION.
                    deleteClickListener.onDeleteClick(v, getAdapterPosition());
                }
            });
        }
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(View view, int position);
    }
}
