/*
 * Lists the cards a game offers for transfer points and lets the user exchange one. Each bound row
 * shows the card's title and contents, a line made of the points needed, the worth if there is one
 * and the remaining count, and the button is enabled only while some cards remain. A tap calls
 * exchange, which shows a loading indicator, asks GameApi to exchange by the card's id, and shows
 * the server's message on success.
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
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanTransFormExChange;

import api.GameApi;
import app.api.HttpCallback;
import util.ClickUtil;
import util.LoadingHelper;
import util.ToastUtil;

/**
 * The cards of a new game that transfer points buy: what each holds, the points it costs, what
 * it is worth and how many are left. Exchanging one spends the points on it.
 */
public class GameTransFormExChangeAdapter extends HMBaseAdapter<BeanCard> {

    /**
     * Public, and set through setBeanGame; it is null until then.
     */
    public BeanGame beanGame;

    public GameTransFormExChangeAdapter(Activity activity) {
        super(activity);
    }

    /** The game the cards are of, kept for the rows. */
    public void setBeanGame(BeanGame beanGame) {
        this.beanGame = beanGame;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_trans_form_exchange));
    }

    public void exchange(BeanCard card) {
        LoadingHelper.show(mActivity);
        GameApi.getInstance().getZydExchange(mActivity, card.getId(), new HttpCallback<JBeanTransFormExChange>() {
            // The indicator is dismissed in both callbacks, so either outcome takes it down; a
            // failure shows no message here.
            @Override
            public void onOk(JBeanTransFormExChange bean) {
                LoadingHelper.dismiss();
                ToastUtil.showToast(mActivity, bean.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
            }
        });
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvNeed)
        TextView tvNeed;
        @BindView(R.id.tvExchange)
        TextView tvExchange;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            BeanCard card = getItem(position);
            // A null item binds nothing and leaves the row's views as they were.
            if (card == null) {
                return;
            }
            tvTitle.setText(card.getTitle());
            tvContent.setText(card.getCardbody());
            // The line is the need text, then the worth text if isEmpty reports the worth
            // non-empty, then the remain text, each joined by two spaces; a card with no worth
            // shows only need and remain.
            StringBuilder need = new StringBuilder(mActivity.getString(R.string.transfer_card_need, card.getZyInt()));
            if (!isEmpty(card.getZyWorth())) {
                need.append("  ").append(mActivity.getString(R.string.transfer_card_worth, card.getZyWorth()));
            }
            need.append("  ").append(mActivity.getString(R.string.transfer_card_remain, card.getRemain()));
            tvNeed.setText(need);
            // A card with 0 left keeps its button disabled, so a tap on it starts no exchange.
            tvExchange.setEnabled(card.getRemain() > 0);
            tvExchange.setOnClickListener(v -> {
                // A tap that ClickUtil.isFastClick flags is dropped, so a quick double tap does
                // not send two exchanges.
                if (ClickUtil.isFastClick()) return;
                exchange(card);
            });
        }
    }
}
