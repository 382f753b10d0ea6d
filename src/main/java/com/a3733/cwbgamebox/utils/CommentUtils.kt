/*
 * Builds the styled text shown for comments and replies, and handles two comment-related flows:
 * checking whether a game must be installed first, and opening the post-comment page. The three
 * text setters follow the same path: they put together a colored "name 回复 name：content" run, add
 * an optional customer-service prompt, and hand both to SpanUtils on the target TextView. That
 * prompt is made clickable through createKefuClickListener, which checks login and kefuType at
 * click time. Name colors come from CommentViewHelper or from the two color helpers at the bottom
 * of the object.
 */
package com.a3733.cwbgamebox.utils

import android.app.Activity
import android.content.res.Resources
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.view.View
import android.widget.TextView

import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.bean.BeanUser
import com.a3733.gamebox.bean.JBeanBase
import com.a3733.gamebox.bean.cy.BeanComment
import com.a3733.gamebox.ui.account.LoginActivity
import com.a3733.gamebox.ui.etc.ServiceCenterActivity
import com.a3733.gamebox.ui.user.PostCommentActivity
import com.a3733.gamebox.widget.EmojiTextView

import app.account.GameStatusChecker
import app.account.UserSession
import api.GameApi
import app.api.HttpCallback
import app.util.CommentManager
import app.util.CustomerServiceHelper

import util.AppInstallChecker
import util.LoadingHelper

import com.blankj.utilcode.util.SpanUtils

import comment.CommentViewHelper

/**
 * 评论相关工具类
 * 处理评论显示、游戏安装检查等功能
 */
object CommentUtils {
    
    /**
     * 设置评论文本内容
     */
    fun setCommentText(mActivity: Activity, content: BeanComment, tvContent: TextView?, isFirstLevel: Boolean) {
        // Holds the colored main text. stringBuilder below holds only the optional service prompt,
        // so that SpanUtils can give that second segment its own size and click span.
        val spannableStringBuilder = SpannableStringBuilder()
        val stringBuilder = SpannableStringBuilder()
        
        // Only replies show the author's name in front of the text. For example, a second-level
        // reply from A to B reads "A 回复 B：text", while a first-level comment with no reply target
        // shows only its text.
        if (!isFirstLevel) {
            val userName = content.user.nickname
            spannableStringBuilder.append(setSpannableColor(userName, CommentViewHelper.getUserColor(mActivity.resources, content.user)))
            spannableStringBuilder.append(" ")
        }
        
        if (content.replyUser != null) {
            spannableStringBuilder.append("回复 ")
            val replyUserName = content.replyUser.nickname
            spannableStringBuilder.append(setSpannableColor(replyUserName, getUserNameColor(mActivity.resources, content.replyUser, isFirstLevel)))
        }
        
        // A colon is added whenever a name comes before the content. At first level it is colored
        // colorPrimary, and below that it is colored color_FE6600, the same as a plain reply
        // target's name.
        if (!isFirstLevel || content.replyUser != null) {
            spannableStringBuilder.append(setSpannableColor("：", mActivity.resources.getColor(if (isFirstLevel) R.color.colorPrimary else R.color.color_FE6600)))
        }
        
        // toString keeps only the characters of the emoji spannable, so the whole content is
        // colored as one run using the author's default text color.
        val commentContent = CommentViewHelper.buildEmojiSpannable(mActivity, content.content).toString()
        spannableStringBuilder.append(setSpannableColor(commentContent, CommentViewHelper.getDefaultTextColor(mActivity, content.user)))
        
        // Any nonzero kefuType adds the contact prompt. When kefuType is 0, stringBuilder stays
        // empty and the size and click styling below apply to empty text.
        if (content.kefuType != 0) {
            stringBuilder.append(mActivity.getString(R.string.click_to_contact_customer_service))
        }
        
        // SpanUtils styles the segment appended last, so the 11 dp size, the color_199CD5 color
        // and the click listener apply only to the service prompt, not to the comment text.
        val builder = SpanUtils.with(tvContent)
        builder.append(spannableStringBuilder)
            .append(stringBuilder)
            .setFontSize(11, true)
            .setClickSpan(mActivity.resources.getColor(R.color.color_199CD5), true, createKefuClickListener(mActivity, content))
            .create()
    }
    
    /**
     * 设置带表情的评论文本
     */
    fun setCommentTextWithEmoji(mActivity: Activity, content: BeanComment, tvContent: TextView?, tvExContent: EmojiTextView?, isFirstLevel: Boolean, needSetSpanClick: Boolean = true) {
        // Same layout as setCommentText, except that names use getUserColorAlt or gray, and the
        // colon is always color_9a.
        val spannableStringBuilder = SpannableStringBuilder()
        val stringBuilder = SpannableStringBuilder()
        
        if (!isFirstLevel) {
            val userName = content.user.nickname
            spannableStringBuilder.append(setSpannableColor(userName, CommentViewHelper.getUserColorAlt(mActivity.resources, content.user)))
            spannableStringBuilder.append(" ")
        }
        
        if (content.replyUser != null) {
            spannableStringBuilder.append("回复 ")
            val replyUserName = content.replyUser.nickname
            spannableStringBuilder.append(setSpannableColor(replyUserName, getGrayColor(mActivity.resources, content.replyUser, isFirstLevel)))
        }
        
        if (!isFirstLevel || content.replyUser != null) {
            spannableStringBuilder.append(setSpannableColor("：", mActivity.resources.getColor(R.color.color_9a)))
        }
        
        val commentContent = CommentViewHelper.buildEmojiSpannable(mActivity, content.content).toString()
        spannableStringBuilder.append(setSpannableColor(commentContent, CommentViewHelper.getDefaultTextColor(mActivity, content.user)))
        
        if (content.kefuType != 0) {
            stringBuilder.append(mActivity.getString(R.string.click_to_contact_customer_service))
        }
        
        // 如果使用 EmojiTextView，设置内容
        tvExContent?.setContent(spannableStringBuilder.toString() + stringBuilder)
        
        // When needSetSpanClick is false, the prompt keeps its size but gets no click handler, so
        // tapping it does nothing.
        if (needSetSpanClick) {
            val builder = SpanUtils.with(tvContent)
            builder.append(spannableStringBuilder)
                .append(stringBuilder)
                .setFontSize(11, true)
                .setClickSpan(mActivity.resources.getColor(R.color.color_199CD5), true, createKefuClickListener(mActivity, content))
                .create()
        } else {
            val builder = SpanUtils.with(tvContent)
            builder.append(spannableStringBuilder)
                .append(stringBuilder)
                .setFontSize(11, true)
                .create()
        }
    }
    
    /**
     * 设置回复文本内容
     */
    fun setReplyText(mActivity: Activity, content: BeanComment, tvContent: TextView?, isFirstLevel: Boolean) {
        // Builds the same text as setCommentTextWithEmoji, always with the clickable prompt and
        // without an EmojiTextView.
        val spannableStringBuilder = SpannableStringBuilder()
        val stringBuilder = SpannableStringBuilder()
        
        if (!isFirstLevel) {
            val userName = content.user.nickname
            spannableStringBuilder.append(setSpannableColor(userName, CommentViewHelper.getUserColorAlt(mActivity.resources, content.user)))
            spannableStringBuilder.append(" ")
        }
        
        if (content.replyUser != null) {
            spannableStringBuilder.append("回复 ")
            val replyUserName = content.replyUser.nickname
            spannableStringBuilder.append(setSpannableColor(replyUserName, getGrayColor(mActivity.resources, content.replyUser, isFirstLevel)))
        }
        
        if (!isFirstLevel || content.replyUser != null) {
            spannableStringBuilder.append(setSpannableColor("：", mActivity.resources.getColor(R.color.color_9a)))
        }
        
        val commentContent = CommentViewHelper.buildEmojiSpannable(mActivity, content.content).toString()
        spannableStringBuilder.append(setSpannableColor(commentContent, CommentViewHelper.getDefaultTextColor(mActivity, content.user)))
        
        if (content.kefuType != 0) {
            stringBuilder.append(mActivity.getString(R.string.click_to_contact_customer_service))
        }
        
        val builder = SpanUtils.with(tvContent)
        builder.append(spannableStringBuilder)
            .append(stringBuilder)
            .setFontSize(11, true)
            .setClickSpan(mActivity.resources.getColor(R.color.color_199CD5), true, createKefuClickListener(mActivity, content))
            .create()
    }
    
    /**
     * 创建带颜色的文本
     */
    fun setSpannableColor(text: String, color: Int): SpannableString? {
        // Wraps text in one span covering its full length that sets the paint color.
        // EXCLUSIVE_EXCLUSIVE stops text inserted at either edge from taking this color. A value
        // is always returned despite the nullable type.
        val spannableString = SpannableString(text)
        spannableString.setSpan(object : CharacterStyle() {
            override fun updateDrawState(tp: TextPaint) {
                tp.color = color
            }
        }, 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }
    
    /**
     * 检查并下载游戏
     */
    fun checkAndDownloadGame(mActivity: Activity, game: BeanGame?, isFromAlbum: Boolean = false): Boolean {
        // A null game returns true. Otherwise the result is true only when the install tip was
        // shown.
        var downloadGame = true
        if (game == null) {
            return downloadGame
        }
        var isEnable = false
        // The tip, with type 1, is shown only when the game is not exempted from the check, has a
        // non-empty download link, and its package is not installed on the device.
        if (!GameStatusChecker.skipsInstallCheck(game)) {
            val download = game.downA
            if (download != null && download.isNotEmpty() && !AppInstallChecker.isInstalled(mActivity, game.packageName)) {
                val commentManager = CommentManager.getInstance()
                commentManager.showCommentTip(mActivity, game, 1)
                isEnable = true
            }
        }
        downloadGame = isEnable
        return downloadGame
    }
    
    /**
     * 打开发表评论页面
     */
    fun openPostComment(mActivity: Activity, beanGame: BeanGame?) {
        if (beanGame == null) {
            return
        }
        
        // The loading indicator is dismissed in both callbacks, so it closes on success and on
        // failure alike.
        LoadingHelper.show(mActivity)
        GameApi.getInstance().clickComment(mActivity, beanGame.id, object : HttpCallback<JBeanBase>() {
            override fun onNg(errCode: Int, errMsg: String) {
                LoadingHelper.dismiss()
                val mgr = CommentManager.getInstance()
                // Network or server errors are passed to CommentManager with type 3, along with
                // the error code and message.
                mgr.showCommentError(mActivity, beanGame, 3, errCode, errMsg)
            }
            
            override fun onOk(bean: JBeanBase?) {
                LoadingHelper.dismiss()
                
                // A null bean counts as not successful and falls through to opening the post page.
                val beanSuccess = bean?.code == 0
                // Response code 0 shows the tip with type 2 instead of opening the post page.
                if (beanSuccess) {
                    val mgr = CommentManager.getInstance()
                    mgr.showCommentTip(mActivity, beanGame, 2)
                } else {
                    // The user's own rating is passed on to the post page, defaulting to 0 when
                    // the game has no rating data or myRating is null.
                    var rating = 0
                    if (beanGame.rating != null) {
                        rating = beanGame.rating?.myRating ?: 0
                    }
                    
                    // The last argument is true for every game state except "2".
                    PostCommentActivity.start(mActivity, beanGame.id, beanGame.packageName,
                        rating, "2" != beanGame.state)
                }
            }
        })
    }
    
    /**
     * 创建客服点击监听器
     */
    fun createKefuClickListener(mActivity: Activity, content: BeanComment): View.OnClickListener {
        // Login and kefuType are read when the click happens, not when the listener is created.
        // Users who are not logged in are sent to login first.
        return View.OnClickListener {
            if (!UserSession.getInstance().isLoggedIn()) {
                LoginActivity.startForResult(mActivity)
            } else {
                // kefuType 1 opens the in-app service center, and 2 opens the external service
                // page labeled "评论页". Any other value does nothing.
                if (content.kefuType == 1) {
                    ServiceCenterActivity.start(mActivity)
                } else if (content.kefuType == 2) {
                    CustomerServiceHelper.openServiceWith(mActivity, "https://www.gamebox.example/", "评论页")
                }
            }
        }
    }
    
    /**
     * 获取用户名颜色
     */
    fun getUserNameColor(resources: Resources, user: BeanUser, isFirstLevel: Boolean): Int {
        // The checks run in order, so an account that is both official and SVIP is colored
        // red_normal. Other users get a color that depends on the comment level.
        return if (user.isOfficial) {
            resources.getColor(R.color.red_normal)
        } else if (user.isSvip) {
            resources.getColor(R.color.index_orange)
        } else {
            resources.getColor(if (isFirstLevel) R.color.colorPrimary else R.color.color_FE6600)
        }
    }
    
    /**
     * 获取灰色
     */
    fun getGrayColor(resources: Resources, user: BeanUser, isFirstLevel: Boolean): Int {
        // Always returns color_9a, whatever the user and level.
        return resources.getColor(R.color.color_9a)
    }
}
