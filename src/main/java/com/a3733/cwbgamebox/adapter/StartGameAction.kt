/*
 * A no-argument callback that routes a game by its classid: "120" starts a QQ mini app by appId,
 * "130" starts a WeChat game, and any other value opens the detail screen with the optional image
 * view.
 */
package com.a3733.cwbgamebox.adapter

import android.app.Activity
import android.widget.ImageView
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.ui.game.GameDetailActivity
import com.tencent.qqminisdk.manager.QQMiniGameManager
import com.tencent.wxgame.WeChatGameManager

class StartGameAction(
    private val game: BeanGame,
    private val activity: Activity,
    private val imageView: ImageView?
) : () -> Unit{
    override fun invoke() {
        // The literal comes first, so a null classid falls through to the detail screen instead of
        // throwing.
        if ("120" == game.classid) {
            QQMiniGameManager.get().startMiniAppById(activity, game.appId.toString())
        } else if ("130" == game.classid) {
            WeChatGameManager.startWxGame(activity, game)
        } else {
            GameDetailActivity.start(activity, game, imageView)
        }
    }
}
