/*
 * Each row is a section: a title, a "more" button, and a horizontal list of the section's games.
 * The optional listener decides in onInitBtnMore how the button looks and whether it shows, and it
 * receives the button's taps. Each holder keeps its own inner game adapter across recycling and
 * refills it on every bind.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanCommon;

/**
 * Sections of games (the online games page): a title with a "more" button over a sideways row of
 * the section's games; the listener sets the button up and handles its tap.
 */
public class CommonAdapter extends HMBaseAdapter<BeanCommon> {

    public interface OnCommonAdapterListener {
        void onInitBtnMore(BeanCommon beanCommon, TextView btnMore);

        void onBtnMoreClicked(BeanCommon beanCommon, View view);
    }

    public OnCommonAdapterListener onCommonAdapterListener;

    public CommonAdapter(Activity activity) {
        super(activity);
    }

    public void setOnCommonAdapterListener(OnCommonAdapterListener onCommonAdapterListener) {
        this.onCommonAdapterListener = onCommonAdapterListener;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_common_section));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.btnMore)
        TextView btnMore;
        @BindView(R.id.rvGames)
        RecyclerView rvGames;

        public final GameHorizontalAdapter gameAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            // The inner adapter is made once per holder and reused as the holder is recycled
            // across sections. It has no footer, and it scrolls sideways through a horizontal
            // LinearLayoutManager.
            gameAdapter = new GameHorizontalAdapter(mActivity);
            gameAdapter.setEnableFooter(false);
            rvGames.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
            rvGames.setAdapter(gameAdapter);
        }

        @Override
        public void onBind(int position) {
            BeanCommon item = getItem(position);
            // The title falls back to getHeaderTitle only when text1 is null. An empty text1 still
            // wins and shows a blank title.
            tvTitle.setText(item.getText1() != null ? item.getText1() : item.getHeaderTitle());
            // The button is reset before the listener runs; otherwise a recycled holder would keep
            // the previous section's visibility and click handler. With no listener, the button
            // stays hidden and inert.
            btnMore.setVisibility(View.GONE);
            btnMore.setOnClickListener(null);
            if (onCommonAdapterListener != null) {
                onCommonAdapterListener.onInitBtnMore(item, btnMore);
                // The click handler is attached whenever there is a listener, whatever visibility
                // onInitBtnMore chose.
                btnMore.setOnClickListener(v -> onCommonAdapterListener.onBtnMoreClicked(item, v));
            }
            // This runs on every bind, so the reused inner adapter always gets the current
            // section's game list, with true as the base addItems's second argument.
            gameAdapter.addItems(item.getGameList(), true);
        }
    }
}
