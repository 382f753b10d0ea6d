/*
 * Lets the user write a comment on a game or collection, attach up to nine images, and then either
 * publish it or save it as a draft. The launching intent supplies the target ids, the source game
 * or collection, and optionally prefilled text and image URLs. Publishing and draft saving share
 * one sequential upload chain. imageIndex walks selectedPhotos, and each image is resolved to a
 * remote URL, reused if it is already remote or cached and uploaded otherwise. Each URL is
 * appended to uploadedUrls, and after the last image the chain calls either the publish request or
 * the draft save. A draft-count badge is fed both by a server query and by DraftCountEvent
 * messages on RxBus, and that subscription is disposed in onDestroy.
 */
package com.a3733.cwbgamebox.ui.home

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.melsavio.libraries.photoviewer.PhotoItem
import com.a3733.cwbgamebox.adapter.UpCommentPhotoAdapter
import com.a3733.cwbgamebox.ui.base.BaseVBActivity
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanPoints
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.bean.BeanUpDrafts
import com.a3733.gamebox.bean.JBeanBase
import com.a3733.gamebox.bean.ex.JBeanImageUpload
import com.a3733.gamebox.bean.homepage.BeanHomeCollect
import com.a3733.gamebox.databinding.ActivityUpPostCommentBinding
import com.a3733.gamebox.magic.GalleryMagic
import com.a3733.gamebox.magic.GalleryMagic.BeanImage
import com.a3733.gamebox.ui.etc.ImageViewerActivity
import com.a3733.gamebox.widget.dialog.CommonDialog
import com.jakewharton.rxbinding2.view.RxView
import com.luck.picture.lib.entity.LocalMedia
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.concurrent.TimeUnit
import image.ImageLoader
import util.ActivityLauncher
import util.AppInstallChecker
import util.DensityUtil
import util.DialogUtil
import util.KeyboardUtil
import util.LoadingHelper
import util.ToastUtil
import util.ViewPaddingUtil
import app.model.DraftCountEvent
import bus.RxBus
import app.api.HttpCallback
import api.GameApi
import app.api.UploadApiClient
import app.comment.CommentTextEncoder
import observer.KeyboardHeightHelper

class UpPostCommentActivity : BaseVBActivity<ActivityUpPostCommentBinding>() {
    private var game: BeanGame? = null
    /**
     * Read from the "class_id" extra, falling back to 103. It is sent as an Int to the draft calls
     * and as a String to the publish call.
     */
    private var classId: Int = 0
    private var sourceId: String? = null
    private var collection: BeanHomeCollect? = null
    /**
     * URLs the screen was opened with. They prefill selectedPhotos and serve as the baseline in
     * hasUnsavedContent.
     */
    private var imageUrls: ArrayList<String>? = null
    /**
     * Prefilled text, also the text baseline for hasUnsavedContent.
     */
    private var content: String? = null
    lateinit var photoAdapter: UpCommentPhotoAdapter
    private val selectedPhotos = ArrayList<BeanImage>()
    /**
     * Cursor into selectedPhotos for the upload chain. Every entry point sets it to 0 before
     * starting a chain.
     */
    private var imageIndex = 0
    /**
     * Local path to uploaded URL. Entries survive a failed chain, so a retry reuses images that
     * were already uploaded. removeImageAt drops the entry for a deleted image.
     */
    private val pathToUrl = mutableMapOf<String, String>()
    /**
     * URLs collected by the chain, in selectedPhotos order. They are cleared whenever an upload,
     * publish or draft save fails.
     */
    private val uploadedUrls = ArrayList<String>()
    /**
     * Subscription created in initRxBus and released in onDestroy.
     */
    lateinit var disposable: Disposable

    override fun isSwipeBackEnabled(): Boolean = false

    override fun getLayoutId(): Int = R.layout.activity_up_post_comment

    override fun initData() {
        readIntentExtras(intent)
    }

    private fun readIntentExtras(intent: Intent?) {
        intent ?: return
        classId = intent.getIntExtra("class_id", 103)
        sourceId = intent.getStringExtra("id")
        // Absent extras cast to null, which leaves the source header for that kind hidden in
        // bindSourceInfo.
        game = intent.getSerializableExtra("game") as BeanGame?
        collection = intent.getSerializableExtra("collection") as BeanHomeCollect?
        imageUrls = intent.getStringArrayListExtra("array")
        content = intent.getStringExtra("content")
        if (content != null) {
            binding.etContent.setText(content)
        }
        // selectedPhotos is rebuilt only when the "array" extra exists. Without it, any photos
        // already in the list stay.
        val imgs = imageUrls
        if (imgs != null) {
            selectedPhotos.clear()
            for (path in imgs) {
                // Prefilled entries use the remote URL as both path and thumb. They are wrapped in
                // LocalMedia whose path is the URL itself rather than a local file.
                val image = BeanImage(path, path)
                val media = LocalMedia.generateHttpAsLocalMedia(path, "")
                media.path = path
                image.localMedia = media
                selectedPhotos.add(image)
            }
            photoAdapter.notifyDataSetChanged()
        }
    }

    override fun init() {
        ActivityLauncher.setLightStatusBar(mActivity, true)
        ViewPaddingUtil.setPaddingTop(binding.llTop, DensityUtil.getStatusBarHeight(resources))
        if (content != null) {
            binding.etContent.setText(content)
        }

        // The RxBus subscription is made before the server query, so the badge can change from
        // either source as soon as the screen opens.
        initRxBus()
        loadDraftCount()
        initListener()
        bindSourceInfo()
        initPhotoAdapter()
        setPhotoAdapterListener()
    }

    private fun initRxBus() {
        // Whenever a DraftCountEvent is posted, the badge shows its count, so it follows changes
        // made on other screens while this one is open.
        disposable = RxBus.getInstance().toObservable(DraftCountEvent::class.java)
            .subscribe { messageEvent: DraftCountEvent? ->
                messageEvent?.let { updateDraftBadge(it.count) }
            }
    }

    private fun loadDraftCount() {
        GameApi.getInstance()
            .getCommentDrafts(this, classId, sourceId, object : HttpCallback<BeanUpDrafts>() {

                override fun onOk(beanUpDrafts: BeanUpDrafts?) {
                    // A null body or a failed request leaves the badge as it was.
                    if (beanUpDrafts == null) return
                    updateDraftBadge(beanUpDrafts.getData().getCount())
                }

                override fun onNg(code: Int, msg: String?) {

                }
            })
    }

    private fun updateDraftBadge(count: Int) {
        // A count of zero or less hides the badge instead of showing "0".
        if (count > 0) {
            binding.tvCount.text = count.toString()
            binding.tvCount.visibility = View.VISIBLE
        } else {
            binding.tvCount.visibility = View.GONE
        }
    }

    fun initListener() {
        // Each click stream keeps only the first click within 500 ms, so a quick double tap
        // cannot, for example, start two publishes.
        RxView.clicks(binding.ivBack)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { view: Any? -> onBackClick(view) }

        RxView.clicks(binding.tvPublish)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { view: Any? -> onPublishClick(view) }

        RxView.clicks(binding.ivImage)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { view: Any? -> toggleImagePanel(view) }

        RxView.clicks(binding.etContent)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { view: Any? -> focusContent(view) }

        RxView.clicks(binding.tvDrafts)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { view: Any? -> openDrafts(view) }

        // Gaining focus in the editor closes the image strip and deselects its toggle.
        binding.etContent.onFocusChangeListener = View.OnFocusChangeListener {
                view: View?, hasFocus: Boolean -> onContentFocusChanged(view, hasFocus)
        }

        KeyboardHeightHelper(mActivity, object : KeyboardHeightHelper.Listener {
            // The bottom bar is lifted by the keyboard height only while the editor has focus. A
            // keyboard that appears for anything else is hidden again.
            override fun onKeyboardShown(height: Int) {
                if (binding.etContent.isFocused) {
                    ViewPaddingUtil.setPaddingBottom(binding.llBottom, height)
                } else {
                    KeyboardUtil.hideKeyboard(binding.etContent)
                }
            }

            override fun onKeyboardHidden(height: Int) {
                ViewPaddingUtil.setPaddingBottom(binding.llBottom, 0)
            }
        })
    }

    private fun bindSourceInfo() {
        val currentGame = game
        // Game and collection are handled independently. If both are present, both icons show and
        // the collection title wins because it is written last.
        if (currentGame != null) {
            binding.llSource.visibility = View.VISIBLE
            binding.ivGameIcon.visibility = View.VISIBLE
            ImageLoader.loadRounded(
                mActivity,
                currentGame.getTitlepic(),
                binding.ivGameIcon,
                12f,
                R.drawable.shape_place_holder
            )
            binding.tvTitle.text = currentGame.getTitle()
        }
        val currentCollection = collection
        if (currentCollection != null) {
            binding.llSource.visibility = View.VISIBLE
            binding.clCollectionIcon.visibility = View.VISIBLE
            binding.tvTitle.text = currentCollection.getTitle()
            val imgList = currentCollection.getImgList()
            // Up to three collection covers. Slots past the list's end get an empty string, so a
            // two-item list fills icon1 and icon2 and passes "" for icon3.
            val icon1 = if (!imgList.isNullOrEmpty()) imgList[0] else ""
            val icon2 = if (!imgList.isNullOrEmpty() && imgList.size > 1) imgList[1] else ""
            val icon3 = if (!imgList.isNullOrEmpty() && imgList.size > 2) imgList[2] else ""
            ImageLoader.loadRoundedWithStyle(mActivity, icon1, binding.ivIcon1, 12f, 0, 95)
            ImageLoader.loadRoundedWithStyle(mActivity, icon2, binding.ivIcon2, 12f, 0, 95)
            ImageLoader.loadRoundedWithStyle(mActivity, icon3, binding.ivIcon3, 12f, 0, 95)
        }
    }

    private fun initPhotoAdapter() {
        // The adapter holds this same selectedPhotos list. Changes made here, followed by
        // notifyDataSetChanged, redraw the strip.
        photoAdapter = UpCommentPhotoAdapter(this, selectedPhotos)
        binding.rvImages.isNestedScrollingEnabled = false
        binding.rvImages.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvImages.adapter = photoAdapter
    }

    private fun onBackClick(view: Any?) {
        onBackPressed()
    }

    private fun onPublishClick(view: Any?) {
        submitComment()
    }

    private fun toggleImagePanel(view: Any?) {
        // The toggle's selected state records whether the strip is open. Opening it makes the
        // editor non-focusable and hides the keyboard, so the editor's focus handler cannot close
        // the strip again. focusContent restores focusability.
        val show = !binding.ivImage.isSelected
        if (show) {
            binding.etContent.isFocusable = false
            binding.etContent.clearFocus()
            KeyboardUtil.hideKeyboard(binding.etContent)
        }
        binding.ivImage.isSelected = show
        binding.rvImages.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun focusContent(view: Any?) {
        // Focusability may have been removed by toggleImagePanel, so it is restored before focus
        // is requested.
        binding.etContent.isFocusable = true
        binding.etContent.isFocusableInTouchMode = true
        binding.etContent.requestFocus()
        KeyboardUtil.showKeyboard(binding.etContent)
    }

    private fun openDrafts(view: Any?) {
        UpDraftActivity.start(mActivity, classId, sourceId, game, collection)
    }

    private fun onContentFocusChanged(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            binding.ivImage.isSelected = false
            binding.rvImages.visibility = View.GONE
        }
    }

    private fun pickImages() {
        KeyboardUtil.hideKeyboard(mActivity, binding.etContent)
        // The gallery allows at most 9 images, with the current selection preselected. A result
        // replaces the whole list, a null result empties it, and failures are ignored.
        GalleryMagic.openGallery(mActivity, object : GalleryMagic.ImageSelectListener {
            override fun onSelected(paths: MutableList<BeanImage>?) {
                selectedPhotos.clear()
                if (paths != null) {
                    selectedPhotos.addAll(paths)
                }
                photoAdapter.notifyDataSetChanged()
            }

            override fun onFailure(msg: String?) {
            }
        }, 9, selectedPhotos)
    }

    private fun submitComment() {
        KeyboardUtil.hideKeyboard(binding.etContent)
        val text = getInputText(binding.etContent)
        // Empty input stops here with a toast, before any loading indicator or upload starts.
        if (isEmpty(text)) {
            ToastUtil.showToast(mActivity, getString(R.string.please_enter_comments))
            return
        }
        LoadingHelper.show(mActivity)
        // With no photos, publishing is sent with null images. Otherwise the upload chain runs
        // first from index 0, which also ensures the chain never starts on an empty list.
        if (selectedPhotos.size == 0) {
            publishWithImages(text, null)
        } else {
            imageIndex = 0
            uploadThenPublish(text)
        }
    }

    /**
     * Each step re-enters runUploadChain through onNext with the advanced index. When the chain
     * finishes it publishes with uploadedUrls.
     */
    private fun uploadThenPublish(content: String) {
        runUploadChain(
            onNext = { uploadThenPublish(content) },
            onDone = { publishWithImages(content, uploadedUrls) }
        )
    }

    /**
     * Same chain as uploadThenPublish, but it ends in a draft save instead of a publish.
     */
    private fun uploadPendingImages() {
        runUploadChain(
            onNext = { uploadPendingImages() },
            onDone = { submitUploadedComment() }
        )
    }

    // Handles the image at imageIndex: reuses a remote or already uploaded URL, otherwise uploads it,
    // then either moves on to the next image or finishes the chain.
    private fun runUploadChain(onNext: () -> Unit, onDone: () -> Unit) {
        // Trace with three photos: a remote URL, a cached local path, and a new local file. Index
        // 0 adds the URL and moves to 1. Index 1 adds the cached URL and moves to 2. Index 2
        // uploads, adds the result, and since 2 >= 3 - 1 calls onDone.
        val image = selectedPhotos[imageIndex]
        val path = photoAdapter.getPath(image)
        // A path starting with "http" is treated as already remote and is never uploaded.
        val cachedUrl = if (path.startsWith("http")) path else pathToUrl[path]
        if (cachedUrl.isNullOrEmpty()) {
            UploadApiClient.getInstance()
                .uploadImage("comment", File(path), mActivity,
                    object : HttpCallback<JBeanImageUpload>() {
                        override fun onOk(beanImageUpload: JBeanImageUpload) {
                            val url = beanImageUpload.getData().getObject()
                            uploadedUrls.add(url)
                            // The cache entry lets a later retry skip this file.
                            pathToUrl[path] = url
                            if (imageIndex >= selectedPhotos.size - 1) {
                                onDone()
                            } else {
                                imageIndex++
                                onNext()
                            }
                        }

                        // Failure stops the chain and drops collected URLs but keeps pathToUrl.
                        // imageIndex is left as is, because the next attempt resets it.
                        override fun onNg(code: Int, msg: String) {
                            LoadingHelper.dismiss()
                            uploadedUrls.clear()
                        }
                    })
            return
        }
        uploadedUrls.add(cachedUrl)
        if (imageIndex >= selectedPhotos.size - 1) {
            onDone()
        } else {
            imageIndex++
            onNext()
        }
    }

    /**
     * Saves text and images as a draft for this classId/sourceId. Upload URLs are joined with
     * commas, so ["a","b"] becomes "a,b", and an empty list gives "".
     */
    private fun submitUploadedComment() {
        LoadingHelper.show(mActivity)
        val content = binding.etContent.getText().toString()
        var images = ""
        for (url in uploadedUrls) {
            if (images.isNotEmpty()) images += ","
            images += url
        }
        GameApi.getInstance()
            .saveCommentDraft(
                this,
                classId,
                sourceId,
                content,
                images,
                object : HttpCallback<JBeanBase>() {

                    // On success the server message is shown, the editor and photo list are
                    // emptied, and the screen closes.
                    override fun onOk(beanBase: JBeanBase?) {
                        LoadingHelper.dismiss()
                        ToastUtil.showToast(mActivity, beanBase?.getMsg())
                        binding.etContent.setText("")
                        selectedPhotos.clear()
                        finish()
                    }

                    override fun onNg(code: Int, msg: String?) {
                        LoadingHelper.dismiss()
                        ToastUtil.showToast(mActivity, msg)
                        uploadedUrls.clear()
                    }
                })
    }

    private fun publishWithImages(text: String, images: ArrayList<String>?) {
        // The encoded text is both sent to the server and returned to the caller in the result
        // intent.
        val content = CommentTextEncoder.encode(text)
        val currentGame = game
        val packageName = currentGame?.getPackageName()
        // Installed is reported only when the game has a non-empty package name that is installed
        // on the device. For collections it is always false.
        val installed = !packageName.isNullOrEmpty() && AppInstallChecker.isInstalled(mActivity, packageName)
        GameApi.getInstance().submitCommentWithClass(
            classId.toString(),
            0,
            sourceId,
            "",
            "",
            content,
            images,
            false,
            installed,
            mActivity,
            object : HttpCallback<JBeanBase>() {
                // Set once onPoints has run. After that, onOk only shows its toast and leaves
                // closing the screen to the points dialog's confirm button.
                private var pointsShown = false

                override fun onOk(beanBase: JBeanBase) {
                    ToastUtil.showToast(mActivity, beanBase.getMsg())
                    if (pointsShown) return
                    LoadingHelper.dismiss()
                    val intent = Intent()
                    intent.putExtra("content", content)
                    // The caller receives the encoded content and the current BeanImage list under
                    // "image_list".
                    intent.putExtra("image_list", selectedPhotos)
                    setResult(RESULT_OK, intent)
                    finish()
                }

                override fun onNg(code: Int, msg: String) {
                    LoadingHelper.dismiss()
                    uploadedUrls.clear()
                }

                // Points awarded for the comment are shown in a confirm dialog. Confirming returns
                // the same result as onOk and closes the screen.
                override fun onPoints(activity: Activity, pointsInfos: MutableList<BeanPoints>) {
                    pointsShown = true
                    LoadingHelper.dismiss()
                    DialogUtil.showConfirm(mActivity, null, getPointsStr(pointsInfos), { _: DialogInterface?, _: Int ->
                        val intent = Intent()
                        intent.putExtra("content", content)
                        intent.putExtra("image_list", selectedPhotos)
                        setResult(RESULT_OK, intent)
                        finish()
                    }, null, false)
                }
            })
    }

    private fun setPhotoAdapterListener() {
        // Taps on a view-type 1 item open the gallery. On a view-type 2 item, a delete tap asks
        // for confirmation before removing the image, and any other tap previews it. The callback
        // always returns false.
        photoAdapter.setIsUserChooseToDeleteImage { view: View?, position: Int, isDelete: Boolean ->
            if (photoAdapter.getItemViewType(position) == 1) {
                pickImages()
            } else if (photoAdapter.getItemViewType(position) == 2) {
                if (isDelete) {
                    DialogUtil.showConfirm(mActivity, getString(R.string.delete_picture)) { _, _ ->
                        removeImageAt(position)
                    }
                } else {
                    KeyboardUtil.hideKeyboard(mActivity, binding.etContent)
                    // The preview is posted 100 ms after the keyboard hide call. previewImageAt
                    // checks whether the activity is finishing, since it may close within that
                    // delay.
                    Handler().postDelayed({ previewImageAt(position) }, 100)
                }
            }
            false
        }
    }

    private fun removeImageAt(position: Int) {
        // Removing the image also drops its cached upload URL, so that path is not reused.
        val image = selectedPhotos.removeAt(position)
        pathToUrl.remove(image.path)
        photoAdapter.notifyDataSetChanged()
    }

    private fun previewImageAt(position: Int) {
        if (ActivityLauncher.isFinishing(mActivity)) return
        openImageViewer(selectedPhotos, position)
    }

    override fun onBackPressed() {
        KeyboardUtil.hideKeyboard(binding.etContent)
        // With unsaved content, the dialog offers a plain exit or a draft save. The save path
        // uploads pending images first and, on success, submitUploadedComment closes the screen.
        if (hasUnsavedContent()) {
            val commonDialog = CommonDialog(mActivity, true)
            commonDialog.setTitle(R.string.tips)
            commonDialog.setMsg(getString(R.string.save_drafts_msg))
            commonDialog.setCancelBtn(getString(R.string.do_not_save)) { _: View? ->
                commonDialog.dismiss()
                super.onBackPressed()
            }
            commonDialog.setPositiveBtn(getString(R.string.save_drafts)) { _: View? ->
                LoadingHelper.show(mActivity)
                if (selectedPhotos.size == 0) {
                    submitUploadedComment()
                } else {
                    imageIndex = 0
                    uploadPendingImages()
                }
                commonDialog.dismiss()
            }
            commonDialog.show()
            return
        }
        super.onBackPressed()
    }

    // True when the text or the images differ from what the screen was opened with.
    private fun hasUnsavedContent(): Boolean {
        val current = binding.etContent.getText().toString()
        // An empty editor counts as nothing to save, even if images are selected.
        if (current.isEmpty()) return false
        val original = content
        if (original.isNullOrEmpty() || current != original) return true
        if (selectedPhotos.isNotEmpty()) {
            val originalImages = imageUrls
            if (originalImages.isNullOrEmpty()) return true
        }
        // Any selected image whose path is not among the opening URLs counts as a change. For
        // example, opening with "hi" and [u1] and then adding a local photo returns true.
        for (image in selectedPhotos) {
            val originalImages = imageUrls
            if (originalImages != null && !originalImages.contains(photoAdapter.getPath(image))) {
                return true
            }
        }
        return false
    }

    /**
     * Disposes the subscription made in initRxBus so events stop reaching this finished screen.
     */
    override fun onDestroy() {
        RxBus.unsubscribe(disposable)
        super.onDestroy()
    }

    /**
     * The instance is reused with new extras. Cached URLs, collected URLs and the chain cursor are
     * reset so nothing from the earlier target carries over.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        readIntentExtras(intent)

        loadDraftCount()
        pathToUrl.clear()
        uploadedUrls.clear()
        imageIndex = 0

        bindSourceInfo()
        loadDraftCount()
    }

    /**
     * Each image's path becomes the viewer's full image and its thumb the thumbnail. A null or
     * empty list opens nothing.
     */
    private fun openImageViewer(imageList: ArrayList<BeanImage>?, position: Int) {
        if (imageList.isNullOrEmpty()) return
        val photos = imageList.mapTo(ArrayList<PhotoItem>()) { image ->
            PhotoItem().apply {
                imgUrl = image.path
                thumbUrl = image.thumb
            }
        }
        ImageViewerActivity.start(mActivity, photos, position)
    }

    companion object {
        /**
         * Packs the extras under the keys readIntentExtras reads. Game and collection travel as
         * Serializable extras, and the default nulls leave those headers hidden.
         */
        fun start(
            context: Context,
            classId: Int,
            sourceId: String?,
            game: BeanGame? = null,
            collection: BeanHomeCollect? = null,
            content: String? = null,
            imgs: ArrayList<String>? = null,
        ) {
            val intent = Intent(context, UpPostCommentActivity::class.java)
            intent.putExtra("class_id", classId)
            intent.putExtra("id", sourceId)
            intent.putExtra("game", game)
            intent.putExtra("collection", collection)
            intent.putExtra("content", content)
            intent.putExtra("array", imgs)
            context.startActivity(intent)
        }
    }
}
