/*
 * Lets the user pick either an installed app or a package file from two tabs, then hands the
 * choice back to the caller. Both tab fragments share one listener. When either reports a
 * selection, the listener puts the name, path and icon path into a result intent under the
 * SELECTED_APP_* keys, sets RESULT_OK and finishes. Callers open this screen with startForResult
 * and read those extras in onActivityResult.
 */
package com.a3733.gamebox.ui.up;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.up.tab.UpChooseApkFragment;
import com.a3733.gamebox.ui.up.tab.UpChooseAppFragment;

import util.ActivityLauncher;

public class UpChooseAppActivity extends BaseTabActivity {

    public static final String SELECTED_APP_NAME = "selected_app_name";
    public static final String SELECTED_APP_PATH = "selected_app_path";
    public static final String SELECTED_APP_ICON_PATH = "selected_app_icon_path";

    public static void startForResult(Activity context, int requestCode) {
        ActivityLauncher.startForResult(context, UpChooseAppActivity.class, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_up_choose_app;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("添加资源");
        setupBackButton();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A single listener serves both tabs, so a pick from either tab closes the screen with the
        // same three extras.
        OnItemSelectedListener l = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(String path, String iconPath, String name) {
                Intent intent = new Intent();
                intent.putExtra(SELECTED_APP_NAME, name);
                intent.putExtra(SELECTED_APP_PATH, path);
                intent.putExtra(SELECTED_APP_ICON_PATH, iconPath);
                setResult(RESULT_OK, intent);
                finish();
            }
        };

        UpChooseAppFragment fragApp = UpChooseAppFragment.newInstance();
        fragApp.setOnItemSelectedListener(l);
        // Tabs show in the order they are added: installed apps first, then package files.
        pagerAdapter.addItem(fragApp, "本地应用");

        UpChooseApkFragment fragApk = UpChooseApkFragment.newInstance();
        fragApk.setOnItemSelectedListener(l);
        pagerAdapter.addItem(fragApk, "本地安装包");

        setupTabs();
    }

    /**
     * The argument order is path, iconPath, name, which differs from the order the extras are
     * written; implementers must pass the arguments in this order.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(String path, String iconPath, String name);
    }
}
