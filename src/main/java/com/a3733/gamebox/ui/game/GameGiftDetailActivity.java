/*
 * Shows one gift pack and lets the user get or copy its code. init finds the views and shows the
 * related-pack line when one is given, then calls load. load fetches the pack by cardId and xhId,
 * and show fills the views and keeps the pack in card. The button calls receive, which copies an
 * existing code, sends a signed-out user to login, or requests a code. A successful request stores
 * the code in card, so the next tap copies instead of requesting again.
 */
package com.a3733.gamebox.ui.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.bean.JBeanCardDetail;
import com.a3733.gamebox.bean.JBeanGetCardNumber;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.account.LoginActivity;

import api.GameApi;
import app.account.UserSession;
import app.api.HttpCallback;
import image.ImageLoader;
import util.ClipboardUtil;
import util.ToastUtil;

/**
 * One gift pack: its game, what it holds, how many codes remain; the user's code once received
 * (copied on receiving), else a button to receive it (signed in), for a small account (xhId) when
 * one is given. A related pack (relatedCard) is named under the content.
 */
public class GameGiftDetailActivity extends BaseActivity {

    /**
     * Read from the intent in initData, before init runs.
     */
    public String cardId;
    public String xhId;
    public String relatedCard;
    /**
     * Null until load succeeds. receive reads it to tell a received pack from one not yet
     * received.
     */
    public BeanCard card;

    public ImageView ivIcon;
    public TextView tvTitle;
    public TextView tvGameTitle;
    public TextView tvRemain;
    public TextView tvContent;
    public TextView tvRelated;
    public TextView tvCode;
    public Button btnGet;

    public static void start(Context context, String cardId) {
        start(context, cardId, null, null);
    }

    public static void start(Context context, String cardId, String xhId) {
        start(context, cardId, xhId, null);
    }

    /**
     * xhId and relatedCard may be null; the shorter overloads pass null for them.
     */
    public static void start(Context context, String cardId, String xhId, String relatedCard) {
        Intent intent = new Intent(context, GameGiftDetailActivity.class);
        intent.putExtra("cardId", cardId);
        intent.putExtra("xhId", xhId);
        intent.putExtra("relatedCard", relatedCard);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_gift_detail;
    }

    @Override
    public void initData() {
        cardId = getIntent().getStringExtra("cardId");
        xhId = getIntent().getStringExtra("xhId");
        relatedCard = getIntent().getStringExtra("relatedCard");
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.gift_detail);
        super.setupToolbar(toolbar);
    }

    @Override
    public void init() {
        ivIcon = findViewById(R.id.ivIcon);
        tvTitle = findViewById(R.id.tvTitle);
        tvGameTitle = findViewById(R.id.tvGameTitle);
        tvRemain = findViewById(R.id.tvRemain);
        tvContent = findViewById(R.id.tvContent);
        tvRelated = findViewById(R.id.tvRelated);
        tvCode = findViewById(R.id.tvCode);
        btnGet = findViewById(R.id.btnGet);
        btnGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                receive();
            }
        });
        // The related-pack line stays in its layout state unless a related pack name was passed.
        if (!isEmpty(relatedCard)) {
            tvRelated.setVisibility(View.VISIBLE);
            tvRelated.setText(getString(R.string.related_gift, relatedCard));
        }
        load();
    }

    public void load() {
        GameApi.getInstance().readCard(cardId, xhId, this, new HttpCallback<JBeanCardDetail>() {
            @Override
            public void onOk(JBeanCardDetail jo) {
                // A response without data leaves the views empty and card null.
                if (jo.getData() != null) {
                    show(jo.getData());
                }
            }

            // Errors are ignored here, so a failed load leaves a blank page with card still null.
            @Override
            public void onNg(int errorCode, String errorMsg) {
            }
        });
    }

    /**
     * Keeps the bean so receive and the request callback can read and update its code.
     */
    public void show(BeanCard card) {
        this.card = card;
        tvTitle.setText(card.getTitle());
        tvGameTitle.setText(card.getGame_title());
        ImageLoader.loadUrlDefault(this, card.getGame_titlepic(), ivIcon);
        tvRemain.setText(getString(R.string.gift_remain, card.getRemain()));
        tvContent.setText(card.getCardbody());
        showCode(card.getCardpass());
    }

    /**
     * An empty or null code means not yet received. For example, showCode("") hides tvCode and
     * labels the button "get", while a non-empty code shows it and labels the button "copy".
     */
    public void showCode(String code) {
        boolean received = !isEmpty(code);
        tvCode.setVisibility(received ? View.VISIBLE : View.GONE);
        tvCode.setText(received ? getString(R.string.my_gift_code, code) : "");
        btnGet.setText(received ? R.string.copy_gift_code : R.string.get_gift_code);
    }

    public void receive() {
        // Once a code is held, a tap only copies it and makes no request.
        if (card != null && !isEmpty(card.getCardpass())) {
            ClipboardUtil.copyText(this, card.getCardpass());
            ToastUtil.showToast(this, getString(R.string.gift_code_copied));
            return;
        }
        // Requesting a code needs a signed-in user, so a signed-out user goes to login and nothing
        // is sent.
        if (!UserSession.getInstance().isLoggedIn()) {
            LoginActivity.start(this);
            return;
        }
        GameApi.getInstance().getCardNumber(cardId, xhId, this, 1, new HttpCallback<JBeanGetCardNumber>() {
            @Override
            public void onOk(JBeanGetCardNumber jo) {
                // With no code in the reply, or no pack loaded yet, the page reloads from the
                // server instead of guessing the state.
                if (jo.getData() == null || card == null) {
                    load();
                    return;
                }
                String code = jo.getData().getCardpass();
                // Written back into card so the next tap takes the copy branch.
                card.setCardpass(code);
                showCode(code);
                ClipboardUtil.copyText(GameGiftDetailActivity.this, code);
                ToastUtil.showToast(GameGiftDetailActivity.this, getString(R.string.gift_code_copied));
            }

            @Override
            public void onNg(int errorCode, String errorMsg) {
            }
        });
    }
}
