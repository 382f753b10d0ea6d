/*
 * Menu dialog on BaseVBDialog. initView sets the texts and hides the rule entry when there is no
 * rule text. Tapping that entry closes the dialog before it opens the rules page with the text.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.app.Activity
import android.view.View
import com.a3733.cwbgamebox.ui.gamedetail.GameDetailOpenAccountRuleActivity
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.DialogOpenAccountMoreBinding

/**
 * The "more" menu of a game's opening accounts: the rules of the game's accounts (when they are
 * known) and cancel.
 */
class OpenAccountMoreDialog(
    private val activity: Activity,
    private val ruleDescription: String?,
    private val gameId: String?
) : BaseVBDialog<DialogOpenAccountMoreBinding>(activity) {

    override fun getLayoutRes(): Int = R.layout.dialog_open_account_more

    override fun initView() {
        binding.tvRule.setText(R.string.cwbparts_open_account_rule)
        // Null and empty both hide the entry, so its click never opens the page with no text.
        binding.tvRule.visibility = if (ruleDescription.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvCancel.setText(R.string.cwbparts_cancel)
    }

    override fun initListener() {
        binding.tvRule.setOnClickListener {
            // The dialog is dismissed first, so it is gone when the new page opens.
            dismiss()
            GameDetailOpenAccountRuleActivity.start(activity, ruleDescription)
        }
        binding.tvCancel.setOnClickListener { dismiss() }
    }
}
