/*
 * A no-argument callback that opens the game detail screen for the stored game from the stored
 * activity when invoked.
 */
package com.a3733.cwbgamebox.adapter

import android.app.Activity
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.ui.game.GameDetailActivity

class OpenGameDetailAction(private val activity: Activity, private val game:BeanGame) : () -> Unit {
    override fun invoke() {
        GameDetailActivity.start(activity, game)
    }
}
