package com.a3733.cwbgamebox.adapter

import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.gamebox.R
import util.DensityUtil

/**
 * The e-mail addresses suggested while the account is typed (the typed name with each known
 * domain), the part already typed in colour; a tap hands the address to [onItemClick].
 */
class EmailSuffixAdapter(activity: Activity, private val onItemClick: (String) -> Unit) :
    BaseVBAdapter<String>(activity) {

    private var currentInput = ""

    /** What the user has typed so far, shown in colour at the start of each suggestion. */
    fun setCurrentInput(input: String?) {
        currentInput = input ?: ""
    }

    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder {
        val view = TextView(mActivity)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val padding = DensityUtil.dp2px(12f)
        view.setPadding(padding, padding, padding, padding)
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        return SuffixHolder(view)
    }

    inner class SuffixHolder(private val textView: TextView) : HMBaseViewHolder(textView) {
        override fun onBind(position: Int) {
            val item = getItem(position) ?: return
            val text = SpannableString(item)
            if (currentInput.isNotEmpty() && item.startsWith(currentInput)) {
                text.setSpan(ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.color_21b98a)),
                    0, currentInput.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            textView.text = text
            textView.setOnClickListener { onItemClick(item) }
        }
    }
}
