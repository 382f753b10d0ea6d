package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanAccountSaleChooseGameList;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.game.PreviousRebateActivity;
import com.a3733.gamebox.ui.xiaohao.AccountSaleRolePlatformActivity;
import com.a3733.gamebox.ui.xiaohao.BargainListActivity;

import app.account.IndexConfig;
import app.account.PreferenceStore;
import app.api.ApiEndpoints;

/**
 * Opens the pages the mine tab, comments and trading screens lead to: web pages (gold, level and
 * wealth help) and the rebate, role-platform and bargain lists.
 */
public class NavigationHelper {

    public static void openWebPage(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        WebViewActivity.startNoToolBar(context, url, true);
    }

    /** The experience level's explanation, the server's page when it sent one. */
    public static void openExpHelpPage(Context context) {
        String url = IndexConfig.getInstance().getExpHelpUrl();
        openWebPage(context, TextUtils.isEmpty(url) ? ApiEndpoints.WebPageUrls.getExpHelpUrl() : url);
    }

    /** The wealth (spending) level's explanation, the server's page when it sent one. */
    public static void openPayHelpPage(Context context) {
        String url = IndexConfig.getInstance().getPayHelpUrl();
        openWebPage(context, TextUtils.isEmpty(url) ? ApiEndpoints.WebPageUrls.getPayHelpUrl() : url);
    }

    /** The gold coin centre: sign-in, earning and spending gold. */
    public static void openCoinCenter(Context context) {
        openWebPage(context, PreferenceStore.getInstance().getGoldUrl());
    }

    public static void openPreviousRebate(Activity activity, BeanGame game) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, PreviousRebateActivity.class);
        intent.putExtra("extra_game", game);
        activity.startActivity(intent);
    }

    /** The role's platform is picked there and handed back under PLAY_FROM_BEAN. */
    public static void openAccountSaleRolePlatform(Activity activity, JBeanAccountSaleChooseGameList.PlayFrom playFrom) {
        Intent intent = new Intent(activity, AccountSaleRolePlatformActivity.class);
        intent.putExtra("extra_bean", playFrom);
        activity.startActivityForResult(intent, AccountSaleRolePlatformActivity.REQUEST_CODE);
    }

    public static void openBargainList(Activity activity, String tradeId) {
        Intent intent = new Intent(activity, BargainListActivity.class);
        intent.putExtra("extra_id", tradeId);
        activity.startActivity(intent);
    }
}
