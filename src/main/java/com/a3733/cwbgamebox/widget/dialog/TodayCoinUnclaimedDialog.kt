/*
 * Dialog on BaseVBDialog whose message carries the unclaimed amount. The claim button closes the
 * dialog and then routes through ActivityRouter.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.app.Activity
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanAction
import com.a3733.gamebox.databinding.DialogTodayCoinUnclaimedBinding
import app.util.ActivityRouter

/**
 * Tells the user how many of today's coins are still unclaimed; "claim" opens the coin tasks
 * (route 1016), "close" only closes.
 */
class TodayCoinUnclaimedDialog(private val activity: Activity, private val totalGold: String?) :
    BaseVBDialog<DialogTodayCoinUnclaimedBinding>(activity) {

    override fun getLayoutRes(): Int = R.layout.dialog_today_coin_unclaimed

    override fun initView() {
        // A null amount shows as "0"; any other value goes into the format string exactly as
        // given.
        binding.tvGold.text = activity.getString(R.string.cwbparts_coin_unclaimed, totalGold ?: "0")
        binding.tvGo.setText(R.string.cwbparts_go_claim)
        binding.tvClose.setText(R.string.cwbparts_cancel)
    }

    override fun initListener() {
        binding.tvGo.setOnClickListener {
            dismiss()
            // Dismisses before routing, so the dialog does not stay over the page that opens.
            ActivityRouter.handleAction(activity, BeanAction(1016))
        }
        binding.tvClose.setOnClickListener { dismiss() }
    }
}
