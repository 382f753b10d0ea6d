/*
 * Click handler for a game entry that picks the launch path from classid: "120" starts a QQ mini
 * game by its appId, "130" starts a WeChat mini game, and any other value opens the game detail
 * screen with the icon view.
 */
package com.a3733.cwbgamebox.adapter

import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.databinding.ItemUpHomeSpecialZoneBinding
import com.a3733.gamebox.ui.game.GameDetailActivity
import com.tencent.qqminisdk.manager.QQMiniGameManager
import com.tencent.wxgame.WeChatGameManager

/**
 * 游戏启动操作
 */
class GameLaunchAction(
    private val game: BeanGame,
    private val adapter: UpIndexItemAdapter,
    private val binding: ItemUpHomeSpecialZoneBinding
) : () -> Unit {
    override fun invoke() {
        // classid is compared as a string, so only an exact match picks a mini-game path.
        when (game.classid) {
            "120" -> { // QQ Mini Game
                QQMiniGameManager.get().startMiniAppById(adapter.context, game.appId.toString())
            }
            "130" -> { // WeChat Mini Game
                WeChatGameManager.startWxGame(adapter.context, game)
            }
            else -> {
                // 普通游戏,跳转到详情
                GameDetailActivity.start(adapter.context, game, binding.ivIcon)
            }
        }
    }
}
