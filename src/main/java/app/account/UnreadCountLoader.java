package app.account;

import android.app.Activity;

import com.a3733.gamebox.bean.homepage.BeanUnReadCount;

import api.GameApi;
import app.api.HttpCallback;
import bus.RxBus;

/**
 * Each time a main-screen page is shown, the signed-in user's unread message count is fetched and
 * posted on RxBus (BeanUnReadCount.DataBean), where the message badges of the tabs pick it up.
 */
public class UnreadCountLoader {

    public static final UnreadCountLoader INSTANCE = new UnreadCountLoader();

    public static UnreadCountLoader getInstance() {
        return INSTANCE;
    }

    public void load(Activity activity) {
        if (activity == null || !UserSession.getInstance().isLoggedIn()) {
            return;
        }
        GameApi.getInstance().getUnreadCommentCount(activity, new HttpCallback<BeanUnReadCount>() {
            @Override
            public void onOk(BeanUnReadCount bean) {
                if (bean != null && bean.getData() != null) {
                    RxBus.getInstance().post(bean.getData());
                }
            }

            @Override
            public void onNg(int code, String msg) {
            }
        });
    }
}
