/*
 * Shows the result of a successful opening-account purchase. The result arrives serialized under
 * the "game" key, its message becomes the success text, and its data sets up a download button for
 * the game.
 */
package com.a3733.cwbgamebox.ui.gamedetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.a3733.cwbgamebox.bean.OpenAccountPayResult
import com.a3733.cwbgamebox.ui.base.BaseVBActivity
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.ActivityGameDetailOpenAccountBuyDoneBinding
import util.DensityUtil

class GameDetailOpenAccountBuyDoneActivity : BaseVBActivity<ActivityGameDetailOpenAccountBuyDoneBinding>() {
    /**
     * Stays null when the extra is missing, and init reads it only through safe calls.
     */
    private var payResult: OpenAccountPayResult? = null

    companion object {
        fun start(activity: Activity, payResult: OpenAccountPayResult?) {
            val intent = Intent(activity, GameDetailOpenAccountBuyDoneActivity::class.java)
            intent.putExtra("game", payResult)
            activity.startActivity(intent)
        }
    }


    override fun isToolbarEnabled(): Boolean =
        false

    override fun getLayoutId(): Int {
        return R.layout.activity_game_detail_open_account_buy_done
    }

    override fun initData() {
        val intent = intent
        if (intent != null) {
            payResult = intent.getSerializableExtra("game") as OpenAccountPayResult?
        }
    }

    override fun init() {
        binding.tvSuccessDesc.setText(payResult?.msg)

        // Size, height and label are set before init hands the button the game data from the
        // result.
        binding.mDownloadButton.setTextSize(15f)
        binding.mDownloadButton.setHeight(DensityUtil.dp2px(40f))
        binding.mDownloadButton.setDownloadText("下载游戏")
        binding.mDownloadButton.init(mActivity, payResult?.data)
    }

    override fun initToolbar() {
        super.initToolbar()
        if (toolbar != null) {
            toolbar!!.setTextTitle("交易成功")
        }
        setToolbarLineViewVisibility(View.GONE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViews()
    }
}
