/*
 * Lists gift cards (BeanCard), choosing each row's layout from the item's own view type. Type 1
 * becomes a footer that opens the coupon list for gameId. Every other type becomes a gift row
 * showing the title, game name and subtitle, a description, and a GiftCodeButton. When that button
 * reports a refreshed card, the new card pass is copied into the bound item and that row is
 * redrawn. The owner sets gameId, tipXiaoHaoId, searchEmpty and grouped, and they are read at bind
 * time.
 */
package com.a3733.gamebox.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.ui.coupon.mine.CouponListActivity;
import com.a3733.gamebox.ui.game.GameGiftDetailActivity;
import com.a3733.gamebox.widget.GiftCodeButton;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import image.ImageLoader;

public class SearchGiftAdapter extends HMBaseAdapter<BeanCard> {

    /**
     * Read by the footer row; when empty, the footer binds no click.
     */
    public String gameId;
    public boolean mine;
    /**
     * Defaults to true; the two-argument constructor can turn it off.
     */
    public boolean grouped = true;
    public String tipXiaoHaoId = null;
    public boolean searchEmpty = false;

    public SearchGiftAdapter(Activity activity) {
        super(activity);
    }

    public SearchGiftAdapter(Activity activity, boolean grouped) {
        super(activity);
        this.grouped = grouped;
    }

    public void setTipXiaoHaoId(String tipXiaoHaoId) {
        this.tipXiaoHaoId = tipXiaoHaoId;
        // Only this setter notifies, so visible rows rebind and their buttons and click handlers
        // pick up the new id. Changes made through setSearchEmpty or setGameId show only when rows
        // are next bound.
        notifyDataSetChanged();
    }

    public void setSearchEmpty(boolean searchEmpty) {
        this.searchEmpty = searchEmpty;
    }

    @Override
    public int getItemViewType(int position, BeanCard item) {
        // onCreate maps 1 to the footer layout and any other value to a gift row.
        return item.getViewType();
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setMine() {
        mine = true;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        if (viewType == 1)
            return new FooterHolder(inflate(parent, R.layout.item_game_gift_coupon));
        return new ViewHolder(inflate(parent, R.layout.item_search_gift));
    }

    public class ViewHolder extends HMBaseViewHolder {
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.tvGiftTitle)
        TextView tvGiftTitle;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;
        @BindView(R.id.tvDescribe)
        TextView tvDescribe;
        @BindView(R.id.btnGiftCode)
        GiftCodeButton btnGiftCode;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Returns false for class ids "22", "23" and "24", and true for any other id. A null id
         * makes the String switch throw NullPointerException.
         */
        public final boolean isNormalClass(String classId) {
            switch (classId) {
                case "22":
                case "23":
                case "24":
                    return false;
            }
            return true;
        }

        @SuppressLint("CheckResult")
        @Override
        public void onBind(int position) {
            final BeanCard item = getItem(position);
            if (item == null)
                return;

            tvGiftTitle.setText(item.getTitle());
            // A null or empty game title or subtitle hides its view with GONE, so it takes no
            // space.
            tvName.setVisibility(TextUtils.isEmpty(item.getGame_title()) ? View.GONE : View.VISIBLE);
            tvSubTitle.setVisibility(TextUtils.isEmpty(item.getGame_subtitle()) ? View.GONE : View.VISIBLE);
            tvName.setText(item.getGame_title());
            tvSubTitle.setText(item.getGame_subtitle());

            // When searchEmpty is set, the icon comes from the game's picture instead of the
            // card's own picture.
            if (searchEmpty ) {
                ImageLoader.loadUrlDefault(mActivity, item.getGame_titlepic(), ivIcon);
            } else {
                ImageLoader.loadUrlDefault(mActivity, item.getTitlepic(), ivIcon);
            }

            // Position 0 has no previous row to compare with, so it is skipped. The previous
            // item's class id must not be null, because equals is called on it.
            if (position != 0 && grouped) {
                final BeanCard preItem = getItem(position - 1);
                String preClassId = preItem.getClassid();
                String classId = item.getClassid();
                if (!preClassId.equals(classId)) {
                    if (isNormalClass(preClassId)) {
                        isNormalClass(classId);
                    }
                }
            }

            // "23".equals is null-safe. Class "23" cards draw their description in color #A16910
            // through Html.fromHtml.
            final boolean isBigGift = "23".equals(item.getClassid());
            final String qqQun = item.getQqQun();

            // There are three cases. With a QQ group set, the button is hidden with INVISIBLE,
            // which keeps its space. Otherwise the button is visible whether or not a card pass
            // exists, and the colored description applies to class "23" in both branches.
            if (!isEmpty(qqQun)) {
                tvDescribe.setText(item.getCardbody());
                btnGiftCode.setVisibility(View.INVISIBLE);
            } else {
                if (isEmpty(item.getCardpass())) {
                    if (isBigGift)
                        tvDescribe.setText(Html.fromHtml("<font color=#A16910>" + item.getCardbody() + "</font>"));
                    else
                        tvDescribe.setText(item.getCardbody());
                    btnGiftCode.setVisibility(View.VISIBLE);
                } else {
                    if (isBigGift)
                        tvDescribe.setText(Html.fromHtml("<font color=#A16910>" + item.getCardbody() + "</font>"));
                    else
                        tvDescribe.setText(item.getCardbody());

                    final String giftCode = mActivity.getString(R.string.gift_bag_code);
                    final String tip = item.getCardpass();

                    btnGiftCode.setVisibility(View.VISIBLE);
                }
            }

            // The listener writes the refreshed pass back into this row's item, then redraws the
            // row at its current adapter position, so the next bind sees the pass. Here init runs
            // before refresh(item).
            btnGiftCode.init(mActivity, new GiftCodeButton.OnCardRefreshListener() {
                @Override
                public void onCardRefreshed(BeanCard cardBean) {
                    item.setCardpass(cardBean.getCardpass());
                    getOuterAdapter().notifyItemChanged(getAdapterPosition());
                }
            });
            btnGiftCode.refresh(item);
            btnGiftCode.setTipXiaoHaoId(tipXiaoHaoId);
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // Opens gift details by card id and forwards the current tipXiaoHaoId.
                    GameGiftDetailActivity.start(mActivity, item.getId(), tipXiaoHaoId);
                }
            });
        }
        /**
         * Gives the anonymous listener the enclosing adapter, where `this` would be the listener
         * itself.
         */
        final SearchGiftAdapter getOuterAdapter() {
            return SearchGiftAdapter.this;
        }
    }

    public class FooterHolder extends HMBaseViewHolder {
        @BindView(R.id.llCouponMore)
        LinearLayout llCouponMore;

        public FooterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("CheckResult")
        @Override
        public void onBind(int position) {
            // Without a game id the footer stays inert, because no click handler is attached.
            if (TextUtils.isEmpty(gameId)) {
                return;
            }

            RxView.clicks(llCouponMore).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    CouponListActivity.start(mActivity, gameId);
                }
            });
        }
    }
}
