/*
 * Picks out, from a game list, the games the signed-in user has installed and sends them in one
 * reportInstalledApps request. Nothing is sent when the user is logged out or when no game
 * qualifies. Both callbacks are empty, so the app takes no action on the server's answer.
 */
package app.account;

import android.app.Activity;
import android.text.TextUtils;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanMakeGold;
import com.a3733.gamebox.bean.JBeanBase;

import java.util.ArrayList;
import java.util.List;

import api.GameApi;
import app.api.HttpCallback;
import util.AppInstallChecker;

/**
 * The earn-gold tab's games: the ones of a list that the signed-in user has installed are reported
 * to the server (game, package, install time), which credits the gold of each task.
 */
public class MakeGoldManager {

    public static final MakeGoldManager INSTANCE = new MakeGoldManager();

    public static MakeGoldManager getInstance() {
        return INSTANCE;
    }

    public void submitMakeGold(Activity activity, List<BeanGame> games) {
        if (activity == null || games == null || !UserSession.getInstance().isLoggedIn()) {
            return;
        }
        List<BeanMakeGold> installed = new ArrayList<>();
        for (BeanGame game : games) {
            // Null entries and games without an id or package name are skipped, because they
            // cannot be checked or reported.
            if (game == null || TextUtils.isEmpty(game.getId()) || TextUtils.isEmpty(game.getPackageName())) {
                continue;
            }
            if (AppInstallChecker.isInstalled(activity, game.getPackageName())) {
                // Each entry pairs the game id and package with the package's first install time,
                // which AppInstallChecker reads separately for each game.
                installed.add(new BeanMakeGold(game.getId(), game.getPackageName(),
                        AppInstallChecker.getFirstInstallTime(activity, game.getPackageName())));
            }
        }
        // No request is made when the list is empty, for example when none of the games is
        // installed.
        if (installed.isEmpty()) {
            return;
        }
        // The loop does not remove duplicates, so a game listed twice is reported twice.
        GameApi.getInstance().reportInstalledApps(activity, installed, new HttpCallback<JBeanBase>() {
            @Override
            public void onOk(JBeanBase bean) {
            }

            @Override
            public void onNg(int errCode, String errMsg) {
            }
        });
    }
}
