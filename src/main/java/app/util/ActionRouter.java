/*
 * Opens a screen chosen by a BeanAction's numeric action code. The static dispatch method reads
 * the code once and, through a switch, starts the matching activity from the given activity,
 * passing along fields of the action where the target needs them. Code 1004 opens nothing and
 * instead posts a string event on the RxBus. Any code not listed falls through the switch and does
 * nothing, since there is no default branch.
 */
package app.util;

import android.app.Activity;

import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.sjw.activity.action.BtnBtGameSjwListActivity;
import com.a3733.gamebox.sjw.activity.action.BtnCrackGameSjwListActivity;
import com.a3733.gamebox.sjw.activity.action.BtnGMSjwListActivity;
import com.a3733.gamebox.sjw.activity.action.BtnSpeedupGameSjwListActivity;
import com.a3733.gamebox.ui.index.OnlineGameActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.index.BtnSubscribeGameActivity;
import com.a3733.gamebox.ui.index.DynamicMainActivity;
import com.a3733.gamebox.ui.index.OtherGameActivity;

import bus.RxBus;

import util.ActivityLauncher;

public class ActionRouter {

    /**
     * The action must be non-null because its code is read at once; the activity is only used as
     * the context for launching.
     */
    public static void dispatch(Activity activity, BeanAction action) {
        int actionCode = action.getActionCode();
        switch (actionCode) {
            case 1000:
                GameDetailActivity.start(activity, action.getExtraId(), action.getClassId());
                break;
            case 1002:
                String extraId = action.getExtraId();
                // The literal is the receiver of equals, so a null extraId matches neither check
                // and goes to the final branch, which then gets null.
                if ("43".equals(extraId)) {
                    ActivityLauncher.start(activity, BtnGMSjwListActivity.class);
                } else if ("40".equals(extraId)) {
                    BtnCrackGameSjwListActivity.start(activity, extraId, action.getText1());
                } else {
                    BtnBtGameSjwListActivity.start(activity, extraId, action.getText1());
                }
                break;
            case 1004:
                // switches the main screen to the gift tab
                RxBus.getInstance().post("tab_gift");
                break;
            case 1005:
                WebViewActivity.start(activity, action.getWebUrl());
                break;
            case 1007:
                ActivityLauncher.start(activity, OtherGameActivity.class);
                break;
            case 1009:
                BtnSpeedupGameSjwListActivity.start(activity);
                break;
            case 1010:
                ActivityLauncher.start(activity, DynamicMainActivity.class);
                break;
            case 1011:
                ActivityLauncher.start(activity, BtnSubscribeGameActivity.class);
                break;
            case 1013:
                ActivityLauncher.start(activity, OnlineGameActivity.class);
                break;
        }
    }

}
