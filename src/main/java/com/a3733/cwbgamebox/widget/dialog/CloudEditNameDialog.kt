/*
 * Bottom dialog for renaming a cloud equipment entry. It prefills the current title, keeps the
 * confirm button disabled while the field is empty, strips spaces as they are typed, and on
 * confirm sends the new name to the server. The dialog closes right away, and the rename result
 * arrives later through editListener after the local title has been updated.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import api.GameApi
import app.api.HttpCallback
import com.a3733.cwbgamebox.bean.BeanCloudEquipment
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.JBeanBase
import com.a3733.gamebox.databinding.DialogCloudEditNameBinding
import util.LoadingHelper
import util.KeyboardUtil

class CloudEditNameDialog(val activity: Activity, private val equipment: BeanCloudEquipment.EquipmentBean?) :
    Dialog(activity, R.style.DialogStyleBottomInput) {

    lateinit var binding: DialogCloudEditNameBinding
    var editListener: ((equipment: BeanCloudEquipment.EquipmentBean?, msg: String?) -> Unit)? = null

    /**
     * Shows a loading indicator, then asks the server to rename. On success the in-memory
     * equipment title is changed before editListener receives it with the server message; on
     * failure only the loading indicator is hidden.
     */
    fun rename(name: String) {
        LoadingHelper.show(activity)
        GameApi.getInstance().updateCloudName(activity, name, equipment?.id, object : HttpCallback<JBeanBase>() {
            override fun onOk(bean: JBeanBase?) {
                equipment?.title = name
                editListener?.invoke(equipment, bean?.msg)
            }

            override fun onNg(errCode: Int, errMsg: String?) {
                LoadingHelper.dismiss()
            }
        })
    }

    init {
        setupView()
    }

    fun setupView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val inflater = LayoutInflater.from(activity)
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_cloud_edit_name, null, false)
        setContentView(binding.root)

        val lp: WindowManager.LayoutParams? = window?.attributes
        lp?.gravity = Gravity.BOTTOM
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = lp
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        binding.dialog = this

        binding.etName.setText(equipment?.title)
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tvSure.isEnabled = !s.isNullOrEmpty()
            }

            // Names may not contain spaces: drop the first one found
            override fun afterTextChanged(s: Editable?) {
                // Deleting a space changes the text again, which re-enters this callback, so
                // pasted "a b c" loses one space per pass until none remain.
                if (s?.toString()?.contains(" ") == true) {
                    val index: Int = s.toString().indexOf(" ")
                    s.delete(index, index + 1)
                }
            }

        })

    }

    fun clickCancel(view: View) {
        dismiss()
    }

    fun clickSure(view: View) {
        val name: String? = binding.etName.text?.toString()
        // Sends a request only for a non-empty name that differs from the current title, so
        // confirming an unchanged name just closes the dialog.
        if (!name.isNullOrEmpty() && name != equipment?.title) {
            rename(name)
        }
        dismiss()
    }

    override fun dismiss() {
        // Hides the keyboard first, since the input may still hold focus when the dialog closes.
        KeyboardUtil.hideKeyboard(binding.etName)
        super.dismiss()
    }

}
