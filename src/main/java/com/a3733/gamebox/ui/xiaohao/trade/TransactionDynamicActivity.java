/*
 * Shows the trade dynamics screen under a toolbar whose custom tvTitle view carries the title.
 * onCreate makes the status bar transparent, publishes the activity in the static instance field,
 * and sizes a spacer view to the status bar height when the bar is translucent. initView then
 * runs, and it is currently empty.
 */
package com.a3733.gamebox.ui.xiaohao.trade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

import util.ActivityLauncher;
import util.DensityUtil;

public class TransactionDynamicActivity extends BaseActivity {


    @BindView(R.id.viewStatusBar)
    View viewStatusBar;

    /**
     * Set in onCreate to the most recently created instance.
     */
    public static TransactionDynamicActivity instance;

    public static void start(Context context) {
        Intent i = new Intent(context, TransactionDynamicActivity.class);
        context.startActivity(i);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_transaction_dynamic;
    }


    @Override
    public void initData() {

    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        // The default title is cleared so only the custom tvTitle view shows text.
        toolbar.setTitle("");
        TextView tvTitle = toolbar.findViewById(R.id.tvTitle);
        tvTitle.setText(getString(R.string.transaction_dynamics));
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLauncher.setStatusBarTransparent(mActivity,true);
        instance = TransactionDynamicActivity.this;
        if (mTranslucentStatusBar){
            // The cast requires viewStatusBar's parent to be a LinearLayout; the spacer then fills
            // exactly the area behind the transparent bar.
            LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams) viewStatusBar.getLayoutParams();
            if (lParams!=null){
                lParams.height = DensityUtil.getStatusBarHeight(getResources());
            }
            viewStatusBar.setLayoutParams(lParams);
        }


        // Runs after the spacer has been sized, so any views added here lay out below the bar.
        initView();
    }

    public final void initView() {

    }


}
