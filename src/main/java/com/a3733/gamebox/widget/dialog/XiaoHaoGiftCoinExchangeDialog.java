/*
 * Confirmation dialog for exchanging an item for coins: it shows the item's image and title, puts
 * the gold cost into a formatted string resource, and chooses a frame background from the card
 * type. Tapping the get button dismisses the dialog and then calls the optional
 * ExchangeConfirmListener. The listener is read at click time, so it can be set after construction
 * through the chainable setter.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.homepage.JBeanHomeDownActInfo;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import image.ImageLoader;

/**
 * 小号礼包之金币兑换码
 */
public class XiaoHaoGiftCoinExchangeDialog extends Dialog {

    public XiaoHaoGiftCoinExchangeDialog(@NonNull Context context, JBeanHomeDownActInfo.DataBean.ListBean.TotalBean bean) {
        super(context);
        // The title feature must be removed before setContentView, as Android rejects window
        // feature requests after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View contentView = View.inflate(context, R.layout.dialog_xiao_hao_gift_coin_exchange, null);
        setContentView(contentView);

        ImageView ivGameIcon = contentView.findViewById(R.id.ivGameIcon);
        ImageView ivBgFrame = contentView.findViewById(R.id.ivBgFrame);
        TextView tvTitle = contentView.findViewById(R.id.tvTitle);
        TextView tvGet = contentView.findViewById(R.id.tvGet);
        TextView tvInfo = contentView.findViewById(R.id.tvInfo);

        // Card type 1 gets the gold frame; any other value gets the rectangular box.
        if (bean.getCardType() == 1) {
            ivBgFrame.setBackgroundResource(R.mipmap.bg_down_act_gold_frame);
        } else {
            ivBgFrame.setBackgroundResource(R.mipmap.bg_down_act_rectangular_box);
        }

        // The context is cast to Activity for the image loader, so the dialog must be created with
        // an Activity.
        ImageLoader.loadRounded((Activity) context, bean.getImg(), ivGameIcon, 7.0F, R.mipmap.img_loader_blank);
        tvTitle.setText(bean.getTitle());
        tvInfo.setText(String.format(
                context.getString(R.string.confirm_consume_coins_for_exchange), bean.getGold()
        ));

        // throttleFirst passes the first tap and drops any further taps within the next 500 ms, so
        // one burst of taps confirms only once.
        RxView.clicks(tvGet).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
                if (confirmListener != null) confirmListener.onConfirm();
            }
        });

    }

    public XiaoHaoGiftCoinExchangeDialog.ExchangeConfirmListener confirmListener;

    /**
     * Returns this so the setter can be chained onto the constructor before show.
     */
    public XiaoHaoGiftCoinExchangeDialog setUserConfirmListener(XiaoHaoGiftCoinExchangeDialog.ExchangeConfirmListener listener) {
        this.confirmListener = listener;
        return this;
    }

    public interface ExchangeConfirmListener {
        void onConfirm();
    }

}
