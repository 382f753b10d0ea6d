package com.a3733.cwbgamebox.ui.sdk

import android.content.Intent
import android.net.Uri
import app.account.PreferenceStore
import app.account.UserSession
import app.api.UrlConfig
import app.util.ActivityRouter
import app.util.FloatingConfig
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanAction
import com.a3733.gamebox.ui.BaseActivity
import com.a3733.gamebox.ui.MainActivity
import com.blankj.utilcode.util.ActivityUtils

class ExternalLaunchActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_sdk_launch

    override fun initData() {
        if (intent != null && intent.data != null) {
            val data = intent.data
            // A missing parameter gives false, "false" or "0" in any case gives false, and any
            // other value gives true.
            val inlUri = data?.getBooleanQueryParameter("inl", false) ?: false
            val gameName = data?.getQueryParameter("gameName")
            val pn = data?.getQueryParameter("pn")
            val fromSandbox = data?.getBooleanQueryParameter("fromSandbox", false) ?: false
            if(!pn.isNullOrEmpty()) {
                FloatingConfig.getInstance().setFloatingUrl(pn)
                FloatingConfig.getInstance().setFloatingText(gameName)
                // fromSandbox controls only visibility; enabled is set to true whenever pn is
                // non-empty.
                FloatingConfig.getInstance().setVisible(fromSandbox)
                FloatingConfig.getInstance().setEnabled(true)
            }
            val shownPermissionTips : Boolean = PreferenceStore.getInstance().isShowPermissionTips()
            if (isTaskRoot || shownPermissionTips) { // 转发给 a3733://action 处理
                val uriBuilder = Uri.Builder()
                    .scheme("a3733")
                    .authority("action")
                    .appendQueryParameter("data", data.toString())
                val newIntent = Intent()
                newIntent.setData(uriBuilder.build())
                newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                newIntent.setPackage(packageName)
                startActivity(newIntent)
            } else {
                if (inlUri && !UserSession.getInstance().isLoggedIn()) { // 如果没有登录，就直接传参然后进MainActivity
                    MainActivity.start(this, null, data.toString())
                } else {
                    try {
                        val actionCodeText = data?.getQueryParameter("ac")
                        // A missing ac gives null and the routing block is skipped; a non-numeric
                        // ac throws NumberFormatException, which the catch below swallows, so
                        // nothing is routed.
                        val actionCode: Int? = if (actionCodeText != null) Integer.parseInt(actionCodeText) else null
                        val webUrl = data?.getQueryParameter("wu")
                        val extraId = data?.getQueryParameter("ei")
                        val cateId = data?.getQueryParameter("ci")
                        val text1 = data?.getQueryParameter("t")
                        val typeId = data?.getQueryParameter("ti")
                        val hejiId = data?.getQueryParameter("hi")
                        actionCode?.also {
                            // With false, MainActivity itself stays, and only the activities above
                            // it are finished.
                            ActivityUtils.finishToActivity(MainActivity::class.java, false)
                            val action = BeanAction()
                            action.actionCode = it
                            action.webUrl = webUrl
                            action.extraId = extraId
                            action.cateId = cateId
                            action.typeId = typeId
                            action.text1 = text1
                            action.hejiId = hejiId
                            // The URL must be on a configured domain. For a domain "example.com",
                            // the host "m.example.com" matches through the ".example.com" suffix,
                            // but "otherexample.com" does not, because the dot is required. An
                            // empty or unparseable host stops routing.
                            if (!webUrl.isNullOrEmpty()) {
                                val host = Uri.parse(webUrl).host
                                val domains = listOf(UrlConfig.getInstance().domain, UrlConfig.getInstance().gameDomain)
                                if (host.isNullOrEmpty() || domains.none { host.equals(it, true) || host.endsWith(".$it", true) }) {
                                    return
                                }
                            }
                            ActivityRouter.handleAction(this, action)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        finish()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only stores the newer intent for later getIntent calls and starts no handling here.
        setIntent(intent) // 更新 Intent
    }
}
