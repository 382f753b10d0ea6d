package app.api;

import android.app.Activity;

import com.a3733.gamebox.bean.BeanPoints;

import java.util.List;

import util.ToastUtil;

/**
 * The answer to one request (ApiResultHandler): onOk with the parsed bean, or onNg with the
 * server's (or the client's) code and message. A token error comes to onTokenError before onNg;
 * points the answer carries come to onPoints, which by default shows them as a toast.
 */
public abstract class HttpCallback<T> {

    public abstract void onOk(T data);

    public abstract void onNg(int code, String msg);

    public void onTokenError(Activity activity) {
    }

    public void onPoints(Activity activity, List<BeanPoints> points) {
        ToastUtil.showToast(activity, getPointsStr(points));
    }

    /**
     * Whether ApiResultHandler shows the error message as a toast.
     */
    public boolean isShowErrToast() {
        return true;
    }

    /**
     * Whether the callback deals with the special error codes itself, without ApiResultHandler's
     * dialogs.
     */
    public boolean isSelfDealErr() {
        return false;
    }

    /**
     * The points earned, as the toast says them: "+N" for each.
     */
    public static String getPointsStr(List<BeanPoints> points) {
        StringBuilder text = new StringBuilder();
        for (BeanPoints point : points) {
            text.append(text.length() == 0 ? "" : " ").append("+").append(point.getNum());
        }
        return text.toString();
    }
}
