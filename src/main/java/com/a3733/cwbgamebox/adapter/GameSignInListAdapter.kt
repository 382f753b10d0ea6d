/*
 * Shows one row per game from the base adapter's list; onCreate inflates the row binding and
 * SignInHolder.onBind fills it and wires both clicks, each routed through ActivityRouter with the
 * game id as the action's extra id.
 */
package com.a3733.cwbgamebox.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.bean.BeanSignInList
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanAction
import com.a3733.gamebox.databinding.ItemMoreGameSignInBinding
import app.util.ActivityRouter
import app.view.bindClickNoFast

/**
 * The games with a sign-in: name, tag and reward text; "sign in" opens the game's sign-in page
 * (route 23), a tap elsewhere the game.
 */
class GameSignInListAdapter(activity: Activity) : BaseVBAdapter<BeanSignInList>(activity) {

    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder =
        SignInHolder(getBinding(parent, R.layout.item_more_game_sign_in))

    inner class SignInHolder(val binding: ItemMoreGameSignInBinding) : HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            // Rows whose item is null are skipped and nothing is bound.
            val item = getItem(position) ?: return
            binding.tvTitle.text = item.game_title
            binding.tvSubTitle.text = item.game_subtitle
            // TextUtils.isEmpty is true for null as well as an empty string, so a missing subtitle
            // also hides the view instead of leaving a blank gap.
            binding.tvSubTitle.visibility = if (TextUtils.isEmpty(item.game_subtitle)) View.GONE else View.VISIBLE
            binding.tvDesc.text = item.desc
            binding.tvSign.setText(R.string.sign_in)
            // Both this click and the row click below carry item.click_id and the same game_id;
            // only the action code differs.
            binding.tvSign.bindClickNoFast(item.click_id, true, mActivity) {
                ActivityRouter.handleAction(mActivity, BeanAction(23).apply { extraId = item.game_id })
            }
            binding.root.bindClickNoFast(item.click_id) {
                ActivityRouter.handleAction(mActivity, BeanAction(BeanAction.ACTION_GAME_DETAIL).apply { extraId = item.game_id })
            }
        }
    }
}
