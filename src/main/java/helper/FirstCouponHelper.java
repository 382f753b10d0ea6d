/*
 * Shows a dialog that tells the user the first-charge coupons arrived. The dialog has a dismiss
 * button and a button that opens the user's coupon list. One shared instance serves every caller.
 */
package helper;

import android.app.Activity;
import android.view.View;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.coupon.mine.MyCouponActivity;
import com.a3733.gamebox.widget.dialog.CommonDialog;

/**
 * Tells the user that the first-charge coupons were received, with a way to see them among the
 * user's coupons.
 */
public class FirstCouponHelper {

    /**
     * Holds no state, so the one instance can serve every activity.
     */
    public static final FirstCouponHelper INSTANCE = new FirstCouponHelper();

    public static FirstCouponHelper getInstance() {
        return INSTANCE;
    }

    public void show(final Activity activity) {
        // A missing or closing activity gets no dialog, since a window cannot be shown on it.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        CommonDialog dialog = new CommonDialog(activity);
        dialog.setTitle(activity.getString(R.string.first_coupon_received));
        dialog.setMsg(activity.getString(R.string.first_coupon_received_msg));
        // The dismiss button has no action of its own.
        dialog.setCancelBtn(activity.getString(R.string.got_it), null);
        dialog.setPositiveBtn(activity.getString(R.string.view_my_coupons), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyCouponActivity.start(activity, true);
            }
        });
        dialog.show();
    }
}
