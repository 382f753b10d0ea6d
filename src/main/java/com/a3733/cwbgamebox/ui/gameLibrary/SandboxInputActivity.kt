/*
 * Provides a transparent full-screen text field that another app opens to collect typed text, with
 * the intent supplying the initial text, hint, input type and orientation. onCreate focuses the
 * field and opens the soft keyboard. A keyboard-height listener then resizes the field while the
 * keyboard is up and finishes the screen once it hides. Tapping outside, an editor action or the
 * keyboard hiding all call finish. onDestroy then broadcasts the final text and the input name
 * under an action built from the caller's package name.
 */
package com.a3733.cwbgamebox.ui.gameLibrary

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import com.a3733.cwbgamebox.ui.base.BaseVBActivity
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.ActivitySandboxInputBinding

import observer.KeyboardHeightHelper

import util.ActivityLauncher
import util.ViewPaddingUtil
import util.KeyboardUtil


class SandboxInputActivity : BaseVBActivity<ActivitySandboxInputBinding>() {

    /**
     * Used as the prefix of the broadcast action sent in onDestroy.
     */
    private var packageName: String? = null
    /**
     * Sent back unchanged so the receiver can tell which field the text belongs to.
     */
    private var inputName: String? = null
    private var content: String? = null
    private var title: String? = null
    /**
     * Falls back to TYPE_CLASS_TEXT when the "type" extra is missing.
     */
    private var inputType = 0
    /**
     * The value 1 changes how the keyboard callbacks resize the page. The default is 0.
     */
    private var orientation = 0

    override fun isToolbarEnabled(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_sandbox_input
    }

    /**
     * onCreate reads these fields after super.onCreate, so they must be filled in by then.
     */
    override fun initData() {
        intent?.let {
            packageName = it.getStringExtra("package_name")
            inputName = it.getStringExtra("input_name")
            content = it.getStringExtra("content")
            title = it.getStringExtra("title")
            inputType = it.getIntExtra("type", InputType.TYPE_CLASS_TEXT)
            orientation = it.getIntExtra("orientation", 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ActivityLauncher.setLightStatusBar(this, true)
        binding.page.setBackgroundResource(R.color.transparent)

        binding.etInput.setInputType(inputType)
        content?.let {
            binding.etInput.setText(it)
        }
        title?.let {
            binding.etInput.hint = it
        }

        // Tapping the background closes the screen, which still sends the broadcast.
        binding.page.setOnClickListener { finish() }

        // The page closes as soon as the soft keyboard is hidden
        KeyboardHeightHelper(mActivity, object : KeyboardHeightHelper.Listener {
            override fun onKeyboardHidden(height: Int) {
                // When orientation is 1, the page and field go back to transparent and
                // wrap-content. The padding is reset and the screen closes.
                if (orientation == 1) {
                    binding.page.setBackgroundResource(R.color.transparent)
                    binding.etInput.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                ViewPaddingUtil.setPaddingBottom(binding.etInput, 0)
                finish()
            }

            override fun onKeyboardShown(height: Int) {
                // When the field has focus, bottom padding equal to the keyboard height keeps the
                // text above the keyboard, and outside orientation 1 the page turns white and the
                // field fills it. Otherwise the keyboard is hidden, which in turn triggers
                // onKeyboardHidden.
                if (binding.etInput.isFocused) {
                    if (orientation != 1) {
                        binding.page.setBackgroundColor(Color.WHITE)
                        binding.etInput.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                    ViewPaddingUtil.setPaddingBottom(binding.etInput, height)
                } else {
                    if (orientation != 1) {
                        binding.page.setBackgroundResource(R.color.transparent)
                        binding.etInput.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    KeyboardUtil.hideKeyboard(binding.etInput)
                }
            }
        })

        // Go, Send, Next and Done close the screen and consume the event. Other actions return
        // false and get the default handling.
        binding.etInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO
                || actionId == EditorInfo.IME_ACTION_SEND
                || actionId == EditorInfo.IME_ACTION_NEXT
                || actionId == EditorInfo.IME_ACTION_DONE
            ) {
                finish()
                true
            } else false
        }
        // Focus is requested first so that onKeyboardShown sees the field as focused.
        binding.etInput.requestFocus()
        KeyboardUtil.showKeyboard(mActivity, binding.etInput)
    }

    // Hands the typed text back to the target app by broadcast
    override fun onDestroy() {
        // Reads the text before super.onDestroy, even if it is empty. For a package name
        // "com.example.game" the action is "com.example.game.3733.SOFT_INPUT".
        val text = binding.etInput.text.toString()
        val intent = Intent()
        intent.putExtra("input_content", text)
        intent.putExtra("input_name", inputName)
        intent.action = packageName + ".3733.SOFT_INPUT"
        sendBroadcast(intent)
        super.onDestroy()
    }
}
