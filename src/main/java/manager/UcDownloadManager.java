package manager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.a3733.gamebox.bean.BeanGame;

import util.ActivityLauncher;
import util.AppInstallChecker;

/**
 * Downloads a game through another store instead of the box: UC's (uc_dl 1) or Wandoujia's (uc_dl
 * 2). With the store on the phone its page of the game opens there, else the game's download link
 * opens in the browser.
 */
public class UcDownloadManager {

    public static final String[] STORES = {"", "com.UCMobile", "com.wandoujia.phoenix2"};

    /**
     * The activity of the last check, which the store page opens from.
     */
    public static Activity activity;

    public static String storeOf(BeanGame game) {
        return game.isUcDl() > 0 && game.isUcDl() < STORES.length ? STORES[game.isUcDl()] : "";
    }

    public static boolean canOpen(Activity activity, BeanGame game) {
        UcDownloadManager.activity = activity;
        String store = storeOf(game);
        return !store.isEmpty() && AppInstallChecker.isInstalled(activity, store);
    }

    public static void open(BeanGame game) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + game.getPackageName()));
        intent.setPackage(storeOf(game));
        activity.startActivity(intent);
    }

    public static void download(Activity activity, BeanGame game) {
        ActivityLauncher.openUrl(activity, game.getDownA());
    }
}
