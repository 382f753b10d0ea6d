package helper;

import android.app.Activity;
import android.content.Intent;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.game.GameDetailGiftActivity;

/**
 * Opens a game's gift packs (GameDetailGiftActivity, the game given as its extra_game).
 */
public class GiftHelper {

    public static void openGiftList(Activity activity, BeanGame game) {
        Intent intent = new Intent(activity, GameDetailGiftActivity.class);
        intent.putExtra("extra_game", game);
        activity.startActivity(intent);
    }
}
