/*
 * Handles the two capsule buttons of a running mini app: the more button opens the SDK's
 * MorePanel, and the close button opens an inquire dialog created lazily and kept for the
 * listener's lifetime. The dialog's callback fetches a recommendation list from GameApi for the
 * current appId. The result is stored in recommendList and only handed to the dialog the next time
 * it is shown, so the first showing may receive null.
 */
package com.tencent.qqminisdk.custom;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanGameList;
import com.tencent.qqmini.sdk.launcher.core.IMiniAppContext;
import com.tencent.qqmini.sdk.ui.MorePanel;
import com.tencent.qqminisdk.dialog.QQMiniGameInquireDialog;

import java.util.List;

import kotlin.Unit;

import api.GameApi;
import app.api.HttpCallback;

public class CustomCapsuleClickListener implements CustomCapsuleButton.ClickListener {

    public IMiniAppContext appContext;
    public QQMiniGameInquireDialog inquireDialog;
    public List<BeanGame> recommendList;

    public CustomCapsuleClickListener(IMiniAppContext miniAppContext) {
        this.appContext = miniAppContext;
    }

    public static void setRecommendList(CustomCapsuleClickListener listener, List list) {
        listener.recommendList = list;
    }

    public final void showInquireDialog() {
        if (inquireDialog == null) {
            inquireDialog = new QQMiniGameInquireDialog(appContext.getAttachedActivity(), appContext.getMiniAppInfo(), () ->
                    recommendAction()
            );
        }

        inquireDialog.show();
        // setRecommend runs after show, with whatever list the most recent completed request
        // stored.
        inquireDialog.setRecommend(recommendList);
    }

    private Unit recommendAction() {
        getRecommend();
        // The callback type returns kotlin Unit, so null is returned after starting the request.
        return null;
    }

    @Override
    public void onMoreClick() {
        MorePanel.show(appContext);
    }

    @Override
    public void onCloseClick() {
        showInquireDialog();
    }

    public void getRecommend() {
        if (appContext == null
                || appContext.getAttachedActivity() == null
                || appContext.getMiniAppInfo() == null)
            return;

        // Failures are swallowed: isSelfDealErr returns true and onNg is empty, so recommendList
        // keeps its previous value.
        GameApi.getInstance().getQqGameRecommend(appContext.getAttachedActivity(), appContext.getMiniAppInfo().appId, new HttpCallback<BeanGameList>() {
            @Override
            public void onOk(BeanGameList beanGameList) {
                if (beanGameList != null && beanGameList.getData() != null) {
                    setRecommendList(CustomCapsuleClickListener.this, beanGameList.getData().getList());
                }
            }

            @Override
            public boolean isSelfDealErr() {
                return true;
            }

            @Override
            public void onNg(int code, String msg) {
            }
        });
    }
}
