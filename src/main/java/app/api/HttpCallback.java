/*
 * Abstract callback for API requests. Subclasses implement onOk and onNg, and may override hooks
 * for point changes, token errors, error toasts and handling errors themselves. getPointsStr
 * builds the default points toast text.
 */
package app.api;

import android.app.Activity;

import com.a3733.gamebox.bean.BeanPoints;

import java.util.List;

import util.ToastUtil;

/**
 * 请求回调：成功回调 onOk，失败回调 onNg（错误码、提示）
 */
public abstract class HttpCallback<T> {

    public abstract void onOk(T t);

    public abstract void onNg(int code, String msg);

    /**
     * 返回里带积分变化时调用，默认弹出积分提示
     */
    public void onPoints(Activity activity, List<BeanPoints> points) {
        ToastUtil.showToast(activity, getPointsStr(points));
    }

    /**
     * token 失效并已退出登录后调用
     */
    public void onTokenError(Activity activity) {
    }

    public boolean isShowErrToast() {
        return true;
    }

    /**
     * 为真时错误只交给 onNg，不弹提示也不做错误码处理
     */
    public boolean isSelfDealErr() {
        return false;
    }

    /**
     * Writes one "金币+num" line per entry, joined by newlines, and an empty list gives "". Example:
     * nums 5 and 10 give "金币+5\n金币+10".
     */
    public static String getPointsStr(List<BeanPoints> points) {
        StringBuilder sb = new StringBuilder();
        for (BeanPoints point : points) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append("金币+").append(point.getNum());
        }
        return sb.toString();
    }
}
