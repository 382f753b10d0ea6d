package com.a3733.gamebox.ui.etc;

import android.content.Context;
import android.content.Intent;

import com.a3733.gamebox.R;

import app.api.ApiEndpoints;
import util.ActivityLauncher;

/**
 * Customer-service centre: the service web page (contacts, common questions, online service),
 * shown in the web container with its bridge.
 */
public class ServiceCenterActivity extends WebViewActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, ServiceCenterActivity.class);
        intent.putExtra(KEY_URL, ApiEndpoints.MiscPageUrls.getKefuUrl());
        intent.putExtra(KEY_ADD_JS, true);
        intent.putExtra(KEY_SOURCE_TITLE, context.getString(R.string.customer_service_center));
        ActivityLauncher.start(context, intent);
    }
}
