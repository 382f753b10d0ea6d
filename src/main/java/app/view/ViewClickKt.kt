/*
 * Gives views throttled click handling: clicks pass through RxView at most once per second into
 * handleClick, which runs the listener and then logs the event id against an Activity.
 */
@file:JvmName("ViewClickKt")

package app.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import app.account.EventLogger
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

/**
 * -----------------------------带统计的控件点击-------------------------------------
 */
@SuppressLint("CheckResult")
fun View.bindClickNoFast(
    eventId: String?,
    isNeedLogin: Boolean = false,
    context: Context? = null, listener: (() -> Unit)?
) {
    RxView.clicks(this)
        //在一次单击后的1000毫秒内的其他点击都会被忽略
        .throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe { handleClick(listener,context,this,eventId,it) }
}

fun  handleClick(function: (() -> Unit)?,context: Context?,view: View,eventId: String?,o:Any?){
    function?.invoke()
    // A passed Activity context takes precedence; otherwise the view's context is used when it is
    // an Activity, else only an error is logged.
    var activity: Activity? = if (context != null && context is Activity) context else null
    if (activity == null && view.context is Activity) {
        activity = view.context as Activity
    }
    if (activity != null) {
        EventLogger.getInstance().logEvent(activity, eventId)
    } else {
        Log.e("clickEventNoFast", "Activity为空，eventId=$eventId")
    }
}
