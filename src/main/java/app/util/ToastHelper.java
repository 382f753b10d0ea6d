/*
 * Shows a centered, long-duration custom toast with a title and description through one shared
 * ToastHelper, and can cancel it. The Toast is created on the first show with that call's context,
 * then kept and reused with a freshly inflated view on each show.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.a3733.gamebox.R;

public class ToastHelper {
    public Toast toast;

    public ToastHelper() {

    }

    public static ToastHelper getInstance() {
        return SingletonHolder.getInstance();
    }

    public void cancel() {
        if (toast != null) {
            toast.cancel();
        }
    }

    @SuppressLint("MissingInflatedId")
    public void showClockInToast(Context context, String title, String description) {
        if (toast == null) {
            toast = new Toast(context);
        }
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        View inflate = LayoutInflater.from(context).inflate(R.layout.toast_clock_in_continue, null);
        TextView titleTv = inflate.findViewById(R.id.titleTv);
        TextView desTv = inflate.findViewById(R.id.descTv);
        // An empty title falls back to a fixed default text; an empty description shows blank.
        titleTv.setText(TextUtils.isEmpty(title) ? "领取成功" : title);
        desTv.setText(TextUtils.isEmpty(description) ? "" : description);

        toast.setView(inflate);
        toast.show();
    }

    public static final class SingletonHolder {
        /**
         * Built when the holder class is first used, on the first getInstance call; the public
         * constructor can still make other instances, each with its own toast.
         */
        public static final ToastHelper instance = new ToastHelper();
        public static ToastHelper getInstance() {
            return instance;
        }
    }
}
