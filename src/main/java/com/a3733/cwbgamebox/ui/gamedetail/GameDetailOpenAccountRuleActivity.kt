/*
 * Shows a rule text passed in as a string. start stores it under the "name" key, initData reads it
 * into rule, and init puts it in the content view under the title set in initToolbar.
 */
package com.a3733.cwbgamebox.ui.gamedetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.a3733.cwbgamebox.ui.base.BaseVBActivity
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.ActivityGameDetailOpenAccountRuleBinding

class GameDetailOpenAccountRuleActivity : BaseVBActivity<ActivityGameDetailOpenAccountRuleBinding>() {
    /**
     * Declared lateinit, so initData must set it before init reads it, or reading it throws.
     */
    private lateinit var rule: String

    companion object {
        fun start(activity: Activity, rule: String?) {
            val intent = Intent(activity, GameDetailOpenAccountRuleActivity::class.java)
            intent.putExtra("name", rule)
            activity.startActivity(intent)
        }
    }


    override fun isToolbarEnabled(): Boolean =
        false

    override fun getLayoutId(): Int {
        return R.layout.activity_game_detail_open_account_rule
    }

    override fun initData() {
        val intent = intent
        if (intent != null) {
            // toString turns a missing extra into the text "null", so rule is still set.
            rule = intent.getStringExtra("name").toString()
        }
    }

    override fun init() {
        binding.tvContent.setText(rule)
    }

    override fun initToolbar() {
        super.initToolbar()
        if (toolbar != null) {
            toolbar!!.setTextTitle("规则说明")
        }
        setToolbarLineViewVisibility(View.GONE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViews()
    }
}
