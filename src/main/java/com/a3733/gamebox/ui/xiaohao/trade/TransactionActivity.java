/*
 * Shows a trade screen whose only wired control is a back button, with the toolbar disabled. The
 * status bar is made transparent, and when mTranslucentStatusBar is set the back icon is moved
 * down by the status bar height so the bar does not cover it.
 */
package com.a3733.gamebox.ui.xiaohao.trade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

import util.ActivityLauncher;
import util.DensityUtil;

public class TransactionActivity extends BaseActivity {


    @BindView(R.id.ivBack)
    ImageView ivBack;


    public static void start(Context context) {
        Intent i = new Intent(context, TransactionActivity.class);
        context.startActivity(i);
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transaction;
    }


    @Override
    public void init() {

        // A 500 ms throttle means a double tap calls finish only once.
        RxView.clicks(ivBack)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> finish());
    }

    @Override
    public void initData() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLauncher.setStatusBarTransparent(mActivity,true);
        if (mTranslucentStatusBar){
            // The cast requires ivBack's parent in the layout to be a FrameLayout.
            FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams) ivBack.getLayoutParams();
            if (lParams!=null){
                // Content drawn under the translucent bar starts at the screen top, so this margin
                // pushes the icon just below the bar.
                lParams.topMargin= DensityUtil.getStatusBarHeight(getResources());
            }
            ivBack.setLayoutParams(lParams);
        }

    }
}
