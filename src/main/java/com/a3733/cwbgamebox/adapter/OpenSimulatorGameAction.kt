/*
 * A no-argument callback that opens the game detail screen for its game, reading the adapter's
 * activity only when invoked.
 */
package com.a3733.cwbgamebox.adapter

import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.ui.game.GameDetailActivity

class OpenSimulatorGameAction(private val adapter:UpGameListAdapter,private val game:BeanGame)
    : () -> Unit {
    override fun invoke() {
        GameDetailActivity.start(adapter.mActivity, game)
    }
}
