package tip;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.dialog.CommonDialog;

import util.ActivityLauncher;
import util.AppInstallChecker;

/**
 * The tips of the coupon lists: type 4, a game's coupon has been received (use it: the game
 * opens when installed, else its detail page), type 5, the coupon was received before (msg says
 * so); other types show msg alone.
 */
public class CouponTipDialog {

    public static final CouponTipDialog INSTANCE = new CouponTipDialog();

    public static CouponTipDialog getInstance() {
        return INSTANCE;
    }

    public void showTip(Activity activity, int type, BeanGame game, String msg) {
        if (activity == null || ActivityLauncher.isFinishing(activity)) {
            return;
        }
        CommonDialog dialog = new CommonDialog(activity, true);
        dialog.setTitle(activity.getString(R.string.tips));
        if (type == 4) {
            dialog.setMsg(TextUtils.isEmpty(msg) ? activity.getString(R.string.coupon_tip_received) : msg);
            dialog.setCancelBtn(activity.getString(R.string.cancel), v -> { });
            dialog.setPositiveBtn(activity.getString(R.string.coupon_tip_use), v -> useCoupon(activity, game));
        } else {
            dialog.setMsg(msg);
            dialog.setPositiveBtn(activity.getString(R.string.i_got_it), v -> { });
        }
        dialog.show();
    }

    private void useCoupon(Activity activity, BeanGame game) {
        if (game == null) {
            return;
        }
        if (TextUtils.isEmpty(game.getPackageName()) || !AppInstallChecker.startApp(activity, game.getPackageName())) {
            GameDetailActivity.start(activity, game);
        }
    }
}
