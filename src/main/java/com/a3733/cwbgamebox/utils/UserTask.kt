package com.a3733.cwbgamebox.utils

import android.app.Activity
import app.api.ApiEndpoints
import com.a3733.gamebox.bean.BeanUser
import com.a3733.gamebox.ui.etc.WebViewActivity

/** The user's tasks: the mission centre page (daily tasks and achievements) of the logged-in user. */
fun BeanUser.jumpUserTask(activity: Activity) {
    WebViewActivity.start(activity, ApiEndpoints.WebPageUrls.getMissionIndexUrl())
}
