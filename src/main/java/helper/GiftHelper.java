/*
 * Opens the gift list screen for a game, passing the game along in the intent.
 */
package helper;

import android.app.Activity;
import android.content.Intent;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.game.GameDetailGiftActivity;

/**
 * Opens the gift list of a game.
 */
public class GiftHelper {

    public static void openGiftList(Activity activity, BeanGame game) {
        Intent intent = new Intent(activity, GameDetailGiftActivity.class);
        // The screen gets the whole game object under the key extra_game.
        intent.putExtra("extra_game", game);
        activity.startActivity(intent);
    }
}
