/*
 * Builds a share sheet whose rows are platform name strings or the localized copy-link label. A
 * tap on copy-link calls the callback and puts the share text and URL on the clipboard. A tap on
 * any other row asks ShareSDK whether that platform's client is valid: if so, it calls the
 * callback and shares a web page, and if not, it shows an install prompt. Share results arrive
 * through a platform listener and are moved onto the UI thread, where they show toasts; success
 * also posts "share_success" on RxBus. shareInfo is mutable and is read only when a row is tapped
 * or shared.
 */
package com.a3733.cwbgamebox.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import cn.melsavio.libraries.base.HMBaseViewHolder
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.tencent.qzone.QZone
import cn.sharesdk.wechat.favorite.WechatFavorite
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.ItemShareDialogBinding
import com.a3733.gamebox.widget.dialog.CommonDialog
import com.jakewharton.rxbinding2.view.RxView
import java.util.HashMap
import java.util.concurrent.TimeUnit
import bus.RxBus
import util.ClipboardUtil
import util.ToastUtil
import share.ShareContent

class ShareDialogAdapter(
    activity: Activity,
    var shareInfo: ShareContent?,
    val onItemClickListener: () -> Unit
) :
    BaseVBAdapter<String>(activity) {

    /**
     * Holders and share callbacks use this for strings, clipboard, toasts, dialogs and
     * runOnUiThread.
     */
    var activity: Activity = activity

    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder {
        return Holder(getBinding(parent, R.layout.item_share_dialog));
    }

    inner class Holder(val binding: ItemShareDialogBinding) : HMBaseViewHolder(binding.root) {

        @SuppressLint("CheckResult")
        override fun onBind(position: Int) {
            // Items must equal one of the platform NAME constants or the copy_link string. Any
            // other string leaves the icon and caption unchanged.
            val item = getItem(position) ?: return

            if (item == QQ.NAME) {
                binding.shareIcon.setImageResource(R.mipmap.share_qq)
                binding.shareName.text = "QQ好友"
            } else if (item == QZone.NAME) {
                binding.shareIcon.setImageResource(R.mipmap.share_qq_zone)
                binding.shareName.text = "QQ空间"
            } else if (item == Wechat.NAME) {
                binding.shareIcon.setImageResource(R.mipmap.share_wechat)
                binding.shareName.text = "微信好友"
            } else if (item == WechatMoments.NAME) {
                binding.shareIcon.setImageResource(R.mipmap.share_wechat_moments)
                binding.shareName.text = "微信朋友圈"
            } else if (item == WechatFavorite.NAME) {
                binding.shareIcon.setImageResource(R.mipmap.share_wechat_favorite)
                binding.shareName.text = "微信收藏"
            } else if (item == activity.getString(R.string.copy_link)) {  //复制链接
                binding.shareIcon.setImageResource(R.mipmap.share_copy_link)
                binding.shareName.text = item
            }

            RxView.clicks(binding.root)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe {
                    // The callback runs before anything is copied.
                    if (item == activity.getString(R.string.copy_link)) {  //复制链接
                        // 分享文案和分享链接组成
                        onItemClickListener.invoke()
                        // Null or empty share_text copies only the URL. Otherwise text and URL are
                        // joined by one space, so share_text "Play" and url "u" give "Play u".
                        if (TextUtils.isEmpty(shareInfo?.share_text)) {
                            ClipboardUtil.copyText(activity, shareInfo?.url)
                        } else {
                            ClipboardUtil.copyText(activity, "${shareInfo?.share_text} ${shareInfo?.url}")
                        }
                        ToastUtil.showToast(activity, activity.getString(R.string.link_copied_to_clipboard))
                    } else {
                        share(activity, item)
                    }
                }
        }
    }

    /**
     * isClientValid reports through a lambda. The callback runs only when the client is valid, and
     * only then is the share started.
     */
    fun share(context: Context, name: String) {
        var plat = ShareSDK.getPlatform(name)
        plat.isClientValid { isClientValid ->
            if (isClientValid) {
                onItemClickListener.invoke()
                shareWithPlatform(name)
            } else {
                val dialog = CommonDialog(context, false)
                // All three WeChat platforms share one message; every other platform, QQ and QZone
                // included, gets the QQ message.
                if (plat.name == ShareSDK.getPlatform(Wechat.NAME).name
                    || plat.name == ShareSDK.getPlatform(WechatMoments.NAME).name
                    || plat.name == ShareSDK.getPlatform(WechatFavorite.NAME).name
                ) {
                    dialog.setMsg(context.getString(R.string.ssdk_wechat_client_inavailable))
                } else {
                    dialog.setMsg("目前您的QQ版本过低或未安装QQ，\n需要安装QQ才能使用")
                }
                dialog.setMsgTextColor(context.resources.getColor(R.color.ysf_black_222222))
                dialog.setPositiveBtn(context.getString(R.string.confirm_2)) {
                    dialog.dismiss()
                }
                dialog.show()
            }
        }
    }

    /**
     * Builds the web-page share parameters from shareInfo at call time, so any null field is
     * passed through as null.
     */
    fun shareWithPlatform(name: String) {
        val sp = Platform.ShareParams()
        sp.setTitle(shareInfo?.title)
        sp.setTitleUrl(shareInfo?.url) // 标题的超链接
        sp.setUrl(shareInfo?.url)
        sp.setText(shareInfo?.text)
        // A null or empty icon falls back to the fixed default image URL.
        sp.setImageUrl(
            if (TextUtils.isEmpty(shareInfo?.icon)
            ) "http://pic.sharehost.example/d/file/game/default_icon.jpg" else shareInfo?.icon
        ) // 设置分享图片路径
        sp.setSite(activity.getString(R.string.app_name)); //分享此内容的网站名称
        sp.setSiteUrl("http://app.sharehost.example");  //分享此内容的网站地址
        sp.setShareType(Platform.SHARE_WEBPAGE)
        val plat = ShareSDK.getPlatform(name)
        plat.let {
            // The listener methods are not assumed to run on the main thread, so each one posts
            // its toast through runOnUiThread.
            it.setPlatformActionListener(object : PlatformActionListener {
                override fun onComplete(platform: Platform?, action: Int, data: HashMap<String, Any>?) {
                    activity.let {
                        it.runOnUiThread {
                            showSucceeded()
                        }
                    }
                }

                override fun onCancel(platform: Platform?, action: Int) {
                    activity.let {
                        it.runOnUiThread {
                            showCancelled()
                        }
                    }
                }

                override fun onError(platform: Platform?, action: Int, error: Throwable?) {
                    activity.let {
                        it.runOnUiThread {
                            showFailed()
                        }
                    }
                }
            })
            it.share(sp)
        }
    }

    private fun showSucceeded() {
        // Only a successful share posts this event, so subscribers never receive it for a
        // cancelled or failed share.
        RxBus.getInstance().post("share_success")
        ToastUtil.showToast(activity, "分享成功")
    }

    private fun showCancelled() {
        ToastUtil.showToast(activity, "分享已取消")
    }

    private fun showFailed() {
        ToastUtil.showToast(activity, "分享失败")
    }
}
