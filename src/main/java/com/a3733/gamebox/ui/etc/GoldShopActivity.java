package com.a3733.gamebox.ui.etc;

import android.text.TextUtils;

import com.a3733.gamebox.R;

import app.account.IndexConfig;
import app.account.PreferenceStore;

/**
 * The gold shop: the gold coin centre page of the index config (the user's gold page when the
 * config names none) in the web container with its bridge.
 */
public class GoldShopActivity extends WebViewActivity {

    @Override
    public void initData() {
        super.initData();
        url = IndexConfig.getInstance().getGoldCoinCenter();
        if (TextUtils.isEmpty(url)) {
            url = PreferenceStore.getInstance().getGoldUrl();
        }
        addJs = true;
        pageTitle = getString(R.string.gold_shop);
    }
}
