/*
 * Shows a form for applying for a game activity's rebate and submits it with up to three
 * screenshots. The activity reads the activity id, game id and mode from its intent, then loads
 * rebate info that fills the account, game name, field hints, rule text and the list of
 * alt-account names. Text watchers on the alt account, role id and recharge date fields ask for
 * the user's paid amount once enough values are set, and show it when it is positive. On submit,
 * fields are checked in a fixed order and a parameter map is built. Then each selected image is
 * uploaded in turn, reusing URLs cached by local path, and the final request posts the map with
 * the collected URLs.
 */
package com.a3733.cwbgamebox.ui.gamedetail

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.os.Handler
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import cn.melsavio.libraries.photoviewer.PhotoItem

import com.a3733.cwbgamebox.bean.RebateInfo
import com.a3733.cwbgamebox.bean.UserPaySumData
import com.a3733.cwbgamebox.ui.base.BaseVBActivity
import com.a3733.cwbgamebox.widget.dialog.SimpleSelectDialog
import com.a3733.gamebox.R
import com.a3733.gamebox.adapter.PhotoAdapter
import com.a3733.gamebox.bean.JBeanBase
import com.a3733.gamebox.bean.ex.JBeanImageUpload
import com.a3733.gamebox.databinding.ActivityRebateApplyBinding
import com.a3733.gamebox.magic.GalleryMagic
import com.a3733.gamebox.ui.etc.ImageViewerActivity
import com.a3733.gamebox.util.jk.MyTextWatcher
import com.a3733.gamebox.widget.dialog.DatePickerDialog
import com.blankj.utilcode.util.ToastUtils
import com.jakewharton.rxbinding2.view.RxView

import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

import util.ActivityLauncher
import util.DialogUtil
import util.LoadingHelper
import util.KeyboardUtil

import bus.RxBus

import api.GameApi
import app.api.UploadApiClient
import app.api.HttpCallback

import util.StringUtils

class RebateApplyActivity : BaseVBActivity<ActivityRebateApplyBinding>() {

    /**
     * The same list instance is handed to PhotoAdapter and to the gallery as its preselection, so
     * editing it and then calling notifyDataSetChanged is what refreshes the grid.
     */
    private val selectedImages = ArrayList<GalleryMagic.BeanImage>()
    private var photoAdapter: PhotoAdapter? = null
    private var layoutManager: GridLayoutManager? = null
    private var xiaohaoDialog: SimpleSelectDialog? = null
    private var datePickerDialog: DatePickerDialog? = null
    /**
     * The id fields are filled from string templates, so a missing extra becomes the text "null",
     * not an empty string.
     */
    private var gameId = ""
    private var actId = ""
    /**
     * Set by the alt-account text watcher from rebateData.xiaohao_list at selectedXiaohaoIndex,
     * and sent as xh_id.
     */
    private var xhId = ""
    private val xiaohaoList: ArrayList<String> = ArrayList()
    /**
     * Stays null until loadRebateInfo succeeds; until then the alt-account watcher does nothing.
     */
    private var rebateData: RebateInfo.Data? = null
    /**
     * Holds "year-MM-dd" text from onDateSelected, or whatever the date field holds, and is read
     * by loadUserPaySum.
     */
    private var rechargeDate = ""
    private var roleId = ""
    private var isRechargeMode = false
    /**
     * Index into selectedImages of the image being handled by uploadNextImage; submit resets it to
     * 0 before each upload chain.
     */
    private var uploadIndex = 0
    // key: 本地路径  value: 该路径图片上传填充得到的url
    private val uploadedUrls: MutableMap<String, String> = HashMap()
    /**
     * URLs gathered in image order during one submit; cleared at the start of submit and on any
     * upload or submit failure.
     */
    private val uploadedImageUrls: MutableList<String> = ArrayList()
    /**
     * Preselects the row in the alt-account dialog and also indexes rebateData.xiaohao_list in the
     * text watcher.
     */
    private var selectedXiaohaoIndex = 0

    companion object {
        /**
         * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this screen.
         */
        fun start(context: Context, actId: String?, gameId: String?, isRechargeMode: Boolean? = false) {
            val intent = Intent(context, RebateApplyActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("act_id", actId)
            intent.putExtra("game_id", gameId)
            intent.putExtra("type", isRechargeMode)
            context.startActivity(intent)
        }
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_rebate_apply
    }

    /**
     * Fills the ids and mode that every later request and init() depend on.
     */
    override fun initData() {
        if (intent != null) {
            actId = "${intent.getStringExtra("act_id")}"
            gameId = "${intent.getStringExtra("game_id")}"
            isRechargeMode = intent.getBooleanExtra("type", false)
        }
    }

    override fun init() {
        super.init()
        // In recharge mode the title and image rows are hidden, so selectedImages stays empty and
        // submit goes straight to submitRebate with no uploads.
        if (isRechargeMode) {
            binding.llGuanMing.visibility = View.GONE
            binding.llUploadImage.visibility = View.GONE
        }
        initImageList()
        initListener()
        loadRebateInfo()
    }

    /**
     * Failures are ignored. On code > 0 with data, the form is filled and the alt-account names
     * are appended to xiaohaoList, which is never cleared here.
     */
    private fun loadRebateInfo() {
        GameApi.getInstance().getRebateInfo(mActivity, actId, gameId, object : HttpCallback<RebateInfo>() {
            override fun onNg(errCode: Int, errMsg: String?) {
            }

            override fun onOk(bean: RebateInfo?) {
                if (bean != null && bean.code > 0) {
                    val data = bean.data
                    if (data != null) {
                        rebateData = data

                        binding.accountTv.text = data.username
                        binding.gameNameEdit.setText(data.game_name)
                        // 填充提示词
                        data.text_info?.prompt?.let {
                            binding.gameNameEdit.hint = it.game
                            binding.gameXiaohaoTv.hint = it.xh
                            binding.gameServerEdit.hint = it.area
                            binding.gameRoleEdit.hint = it.role_name
                            binding.gameRoleIdEdit.hint = it.role_id
                            binding.guanMingEdit.hint = it.gm
                            binding.rechargeDateEdit.hint = it.pay_time
                            binding.rewardNameEdit.hint = it.reward
                            binding.contactEdit.hint = it.phone
                            binding.applyRemarkEdit.hint = it.remarks
                        }
                        binding.ruleTv.text = Html.fromHtml(data.text_info?.rule_description)
                        // Whether the date row is visible decides both whether loadUserPaySum
                        // needs a date and whether submit requires one; recharge_type 1 or 4 shows
                        // it.
                        data.activity?.let {
                            binding.actTv.text = it.title
                            // 根据充值模式设置充值日期显示
                            if (it.recharge_type == 1 || it.recharge_type == 4) {
                                binding.llRechargeDate.visibility = View.VISIBLE
                            } else {
                                binding.llRechargeDate.visibility = View.GONE
                            }
                        }

                        // 填充小号列表
                        data.xiaohao_list?.forEach {
                            it.nickname?.let { nickname ->
                                getXiaohaoList().add(nickname)
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     *  充值金额
     */
    private fun loadUserPaySum() {
        // 根据充值模式检查不同的条件
        if (binding.llRechargeDate.visibility == View.VISIBLE) {
            // 充值日期模式：需要小号ID, roleId(角色ID), rechargeDate
            if (TextUtils.isEmpty(xhId) || TextUtils.isEmpty(roleId) || TextUtils.isEmpty(rechargeDate)) {
                return
            }
        } else {
            // 其他模式：需要小号ID, roleId(角色ID)
            if (TextUtils.isEmpty(xhId) || TextUtils.isEmpty(roleId)) {
                return
            }
        }

        // Each of the three text watchers calls this, so every edit re-queries once the inputs are
        // complete. An amount of 0.0 or less hides the row, while 12.5 shows "12.5".
        GameApi.getInstance().getUserPaySum(mActivity, actId, gameId, xhId, rechargeDate, roleId, object : HttpCallback<UserPaySumData>() {
            override fun onNg(errCode: Int, errMsg: String?) {
            }

            override fun onOk(bean: UserPaySumData?) {
                if (bean != null && bean.code > 0) {
                    val data = bean.data
                    if (data != null) {
                        if (data.amount > 0.0) {
                            binding.llRechargeAmount.visibility = View.VISIBLE
                            binding.rechargeAmountTv.text = "${data.amount}"
                        }  else {
                            binding.llRechargeAmount.visibility = View.GONE
                        }
                    }
                }
            }
        })
    }

    /**
     * Returns the field itself, so adding to the result fills the list the dialog reads.
     */
    fun getXiaohaoList(): ArrayList<String> {
        return xiaohaoList
    }

    /**
     * The gallery is capped at 3 and seeded with the current selection, and its result replaces
     * the whole list. The keyboard is hidden first so it does not cover the gallery.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun pickImages() {
        KeyboardUtil.hideKeyboard(mActivity, binding.applyRemarkEdit)
        GalleryMagic.openGallery(mActivity, object : GalleryMagic.ImageSelectListener {
            override fun onFailure(msg: String) {}

            override fun onSelected(path: List<GalleryMagic.BeanImage>) {
                selectedImages.clear()
                selectedImages.addAll(path)

                photoAdapter?.notifyDataSetChanged()
            }

        }, 3, selectedImages)
    }

    // 递归上传图片，
    private fun uploadNextImage(params: LinkedHashMap<String, String>) {
        // Requires selectedImages to be non-empty and uploadIndex in range. Example with two
        // images where the first is cached: index 0 adds the cached URL and moves to 1; index 1
        // uploads, adds its URL and, being last, submits with two URLs.
        val path = selectedImages[uploadIndex].path
        val url = uploadedUrls[path]
        if (!isEmpty(url)) {
            // 已经上传过
            url?.let { uploadedImageUrls.add(it) }
            if (uploadIndex >= selectedImages.size - 1) {
                // 最后一张已经成功
                submitRebate(params, uploadedImageUrls)
            } else {
                uploadIndex++
                uploadNextImage(params)
            }
        } else {
            // 新添加的或之前上传失败了的
            UploadApiClient.getInstance().uploadImage("etc", File(path), mActivity,
                object : HttpCallback<JBeanImageUpload>() {
                    // On failure the chain stops without submitting. URLs already stored in
                    // uploadedUrls survive, so a later submit skips re-uploading those images.
                    override fun onNg(errCode: Int, errMsg: String) {
                        LoadingHelper.dismiss()
                        uploadedImageUrls.clear()
                    }

                    override fun onOk(bean: JBeanImageUpload?) {
                        val data = bean?.data
                        val imageUrl = data?.`object`
                        if (imageUrl != null) {
                            uploadedImageUrls.add(imageUrl)
                            // Caching by local path lets a repeated submit reuse this URL, and
                            // deletePhoto drops the entry when the image is removed.
                            uploadedUrls[path] = imageUrl
                            if (uploadIndex >= selectedImages.size - 1) {
                                // 最后一张已经成功
                                submitRebate(params, uploadedImageUrls)
                            } else {
                                uploadIndex++
                                uploadNextImage(params)
                            }
                        } else {
                            LoadingHelper.dismiss()
                            uploadedImageUrls.clear()
                        }
                    }
                })
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initImageList() {
        // A maximum of 3 matches the gallery limit and the grid's 3 columns.
        photoAdapter = PhotoAdapter(this, selectedImages)
        photoAdapter?.setMaxSize(3)
        layoutManager = GridLayoutManager(mActivity, 3)
        binding.imageRecyclerView.layoutManager = layoutManager
        binding.imageRecyclerView.adapter = photoAdapter

        photoAdapter?.setIsUserChooseToDeleteImage { view, position, actionType ->
            when (photoAdapter?.getItemViewType(position)) {
                1 -> {
                    pickImages()
                }

                2 -> {
                    if (actionType) {
                        // 删除图片
                        DialogUtil.showConfirm(mActivity, getString(R.string.delete_picture)
                        ) { dialog, which ->
                            deletePhoto(position, dialog, which)
                        }
                    } else {
                        KeyboardUtil.hideKeyboard(mActivity, binding.applyRemarkEdit)
                        // The 100 ms delay gives the keyboard time to hide before the preview
                        // opens, and the finishing check skips the preview if the activity is
                        // closing.
                        Handler().postDelayed({
                            if (ActivityLauncher.isFinishing(mActivity)) return@postDelayed
                            openImagePreview(selectedImages, position)
                        }, 100)
                    }
                }
            }
            false
        }
    }

    /**
     * Removing the cached URL keeps a re-added copy of the same path from reusing an upload tied
     * to the deleted entry.
     */
    private fun deletePhoto(position: Int, dialog: DialogInterface, which: Int) {
        val path = selectedImages.removeAt(position).path
        uploadedUrls.remove(path)
        photoAdapter?.notifyDataSetChanged()

    }

    /**
     * throttleFirst(500 ms) keeps only the first tap in each half-second window, so a quick double
     * tap on submit starts one submission.
     */
    @SuppressLint("CheckResult")
    fun initListener() {
        // 选择小号
        RxView.clicks(binding.llSelectXiaohao).throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                if (xiaohaoList.size > 0) {
                    xiaohaoDialog = SimpleSelectDialog(mActivity, "请选择游戏小号", selectedXiaohaoIndex, xiaohaoList)
                    xiaohaoDialog?.onClickLister = { isConfirm: Boolean, position: Int ->
                        if (isConfirm) {
                            selectedXiaohaoIndex = position
                            binding.gameXiaohaoTv.setText(xiaohaoList[position])
                            // Choosing an alt account clears the server and role name, but the
                            // role id field is left as it was.
                            binding.gameServerEdit.setText("")
                            binding.gameRoleEdit.setText("")
                        }
                    }
                    xiaohaoDialog?.show()
                } else {
                    ToastUtils.showShort("您还没有创建过小号，请先去创建")
                }
            }
        // 选择日期
        RxView.clicks(binding.llRechargeDate).throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                showDatePicker()
            }
        // 提交申请
        RxView.clicks(binding.submitBtn).throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                submit()
            }
        // 游戏小号Id变化监听
        binding.gameXiaohaoTv.addTextChangedListener(object : MyTextWatcher() {
            // This also runs for the setText in the dialog callback, which is how a dialog choice
            // reaches xhId. An id of null becomes the text "null".
            override fun afterTextChanged(s: Editable?) {
                rebateData?.let { it ->
                    val xh = it.xiaohao_list?.get(selectedXiaohaoIndex)
                    xhId = "${xh?.id}"
                    loadUserPaySum()
                }
            }
        })
        // 游戏角色Id变化监听
        binding.gameRoleIdEdit.addTextChangedListener(object : MyTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Any edit, including clearing the field, updates roleId; an empty roleId makes
                // loadUserPaySum return early.
                roleId = s.toString()
                loadUserPaySum()
            }
        })
        // 充值日期变化监听
        binding.rechargeDateEdit.addTextChangedListener(object : MyTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // The setText in onDateSelected lands here too, so picking a date re-queries the
                // paid amount.
                rechargeDate = s.toString()
                loadUserPaySum()
            }
        })
    }

    /**
     * The dialog is built once and reused; its maximum date is the time of that first build.
     */
    private fun showDatePicker() {
        if (datePickerDialog == null) {
            datePickerDialog = DatePickerDialog(mActivity)
            val todayLong = System.currentTimeMillis()
            datePickerDialog?.setMaxDate(todayLong)
            datePickerDialog?.setOnDatePickerListener { dialog, year, month, day ->
                onDateSelected(dialog, year, month, day)
            }
        }
        datePickerDialog?.show()
    }

    /**
     * Pads single digits with a leading zero, for example month 3 and day 7 give "03" and "07",
     * while 11 stays "11"; the setText below then fires the date watcher.
     */
    private fun onDateSelected(dialog: Dialog, year: Int, month: Int, day: Int) {
        val m = if (month < 10) {
            "0$month"
        } else {
            "$month"
        }
        val d = if (day < 10) {
            "0$day"
        } else {
            "$day"
        }
        rechargeDate = "$year-$m-$d"
        binding.rechargeDateEdit.setText(rechargeDate)
    }

    /**
     * Each image becomes a PhotoItem carrying the on-screen bounds of its grid cell. A cell that
     * layoutManager cannot find leaves an empty Rect.
     */
    private fun openImagePreview(selectedPhotos: java.util.ArrayList<GalleryMagic.BeanImage>?, position: Int) {
        selectedPhotos ?: return
        if (selectedPhotos.isEmpty()) return
        val photos = ArrayList<PhotoItem>()
        selectedPhotos.forEachIndexed { index, path ->
            val itemView = path
            var bitmapUrl = itemView.path
            var fixImgPath = bitmapUrl
            var thumb = itemView.thumb

            val photoItem = PhotoItem()
            photoItem.setImgUrl(fixImgPath)
            photoItem.setThumbUrl(thumb)
            val bounds = Rect()
            val itemViewAtPosition: View? = layoutManager?.findViewByPosition(index)
            itemViewAtPosition?.getGlobalVisibleRect(bounds)
            photoItem.setBounds(bounds)
            photos.add(photoItem)
        }
        ImageViewerActivity.start(mActivity, photos, position)
    }

    /**
     * Only a response with code > 0 shows the toast, posts "rebate_record" on RxBus and closes the
     * screen; any other response just hides the loading view.
     */
    private fun submitRebate(params: LinkedHashMap<String, String>, images: List<String>) {
        GameApi.getInstance().submitRebate(mActivity, params, images, object : HttpCallback<JBeanBase>() {
            override fun onNg(errCode: Int, errMsg: String?) {
                LoadingHelper.dismiss()
                uploadedImageUrls.clear()
            }

            override fun onOk(bean: JBeanBase?) {
                LoadingHelper.dismiss()
                if (bean != null && bean.code > 0) {
                    ToastUtils.showShort("提交成功")
                    RxBus.getInstance().post("rebate_record")
                    finish()
                }
            }
        })
    }

    /**
     * Fields are checked in order, and the first empty one shows its hint or a fixed message and
     * stops. The title field is never required, and the local rechargeDate shadows the field.
     */
    public fun submit() {
        val gameXiaohao = binding.gameXiaohaoTv.text.toString()
        val gameServer = binding.gameServerEdit.text.toString()
        val gameRoleName = binding.gameRoleEdit.text.toString()
        val gameRoleId = binding.gameRoleIdEdit.text.toString()
        var rechargeDate = binding.rechargeDateEdit.text.toString()
        val rewardName = binding.rewardNameEdit.text.toString()
        val guanMing = binding.guanMingEdit.text.toString()
        val contact = binding.contactEdit.text.toString()
        val remark = binding.applyRemarkEdit.text.toString()
        if (StringUtils.isEmpty(gameXiaohao)) {
            ToastUtils.showShort(binding.gameXiaohaoTv.hint)
            return
        }
        if (StringUtils.isEmpty(gameServer)) {
            ToastUtils.showShort(binding.gameServerEdit.hint)
            return
        }
        if (StringUtils.isEmpty(gameRoleName)) {
            ToastUtils.showShort(binding.gameRoleEdit.hint)
            return
        }
        if (StringUtils.isEmpty(gameRoleId)) {
            ToastUtils.showShort("请选择角色ID")
            return
        }

        // The date is required only while its row is visible; otherwise it is sent as an empty
        // string.
        if (binding.llRechargeDate.visibility == View.VISIBLE) {
            if (StringUtils.isEmpty(rechargeDate)) {
                ToastUtils.showShort("请选择充值日期")
                return
            }
        } else {
            rechargeDate = ""
        }

        if (StringUtils.isEmpty(rewardName)) {
            ToastUtils.showShort("请输入奖励名称")
            return
        }
        if (StringUtils.isEmpty(contact)) {
            ToastUtils.showShort(binding.contactEdit.hint)
            return
        }
        if (StringUtils.isEmpty(remark)) {
            ToastUtils.showShort("请填写申请备注")
            return
        }

        // Each later path hides this loading view: upload failure, submit failure and the submit
        // response.
        LoadingHelper.show(mActivity)
        val params = LinkedHashMap<String, String>()
        params["act_id"] = actId
        params["game_id"] = gameId
        params["xh_id"] = xhId
        params["role_id"] = gameRoleId
        params["rolename"] = gameRoleName
        params["rolearea"] = gameServer
        params["threshold_text"] = rewardName
        params["contact_info"] = contact
        params["remarks"] = remark
        params["name_text"] = guanMing
        params["date"] = rechargeDate

        // With images, the upload chain ends in submitRebate. Without images, the list sent is
        // uploadedImageUrls, which is cleared here so it holds no URLs.
        uploadedImageUrls.clear()
        if (selectedImages.size > 0) {
            val imagesList = ArrayList<File>()
            selectedImages.forEach { imgPath ->
                val file = File(imgPath.path)
                imagesList.add(file)
            }
            // Resetting the index makes each submit start the upload chain from the first image.
            uploadIndex = 0
            uploadNextImage(params)
        } else {
            submitRebate(params, uploadedImageUrls)
        }
    }

    override fun initToolbar() {
        super.initToolbar()
        toolbar?.setTextTitle("返利申请")
        setToolbarLineViewVisibility(View.GONE)
        setupToolbarStyle()
    }

    /**
     * Dismissing the dialogs keeps them from outliving the destroyed activity window.
     */
    override fun onDestroy() {
        super.onDestroy()
        xiaohaoDialog?.dismiss()
        datePickerDialog?.dismiss()
    }
}
