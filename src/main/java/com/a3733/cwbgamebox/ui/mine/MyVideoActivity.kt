/*
 * Lists the video files in the screen recorder's save directory without any network request.
 * onRefresh reads the whole folder at once and tells the list there is nothing more to load, so
 * onLoadMore has nothing to do. A tap turns the file into a content URI through FileProvider and
 * hands it, with read permission, to any app that plays video/mp4.
 */
package com.a3733.cwbgamebox.ui.mine

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.screenrecord.ScreenRecorder
import cn.melsavio.libraries.base.HMBaseAdapter
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerActivity
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.ActivityMyVideoBinding
import com.jakewharton.rxbinding2.view.RxView
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The screen recordings made in sandbox games (ScreenRecorder's folder), newest first; a tap plays
 * one in the video player the device offers.
 */
class MyVideoActivity : BaseVBRecyclerActivity<ActivityMyVideoBinding>() {

    lateinit var mAdapter: VideoAdapter

    override fun getLayoutId(): Int = R.layout.activity_my_video

    override fun initToolbar() {
        super.initToolbar()
        toolbar?.setTextTitle(getString(R.string.my_video))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAdapter = VideoAdapter(mActivity)
        recyclerView.adapter = mAdapter
    }

    override fun onRefresh() {
        val dir = ScreenRecorder.getInstance().saveDirectory
        // Keeps only regular files whose names end in ".mp4", and the check is case-sensitive, so
        // "clip.MP4" is left out. A null directory, or a folder that cannot be read (listFiles
        // then returns null), yields an empty list.
        val files = dir?.let { File(it).listFiles { f -> f.isFile && f.name.endsWith(".mp4") } }
            ?.sortedByDescending { it.lastModified() }
        // Each refresh replaces the whole list, so deleted recordings disappear and new ones
        // appear.
        mAdapter.addItems(files ?: emptyList<File>(), true)
        // false marks the list as complete.
        recyclerView.onOk(false, null)
    }

    override fun onLoadMore() {}

    class VideoAdapter(activity: Activity) : HMBaseAdapter<File>(activity) {

        override fun onCreate(parent: ViewGroup, viewType: Int): HMBaseViewHolder =
            Holder(inflate(parent, android.R.layout.simple_list_item_1))

        inner class Holder(itemView: View) : HMBaseViewHolder(itemView) {
            override fun onBind(position: Int) {
                val file = getItem(position)
                itemView.requireViewById<TextView>(android.R.id.text1).text = file.name
                // throttleFirst drops repeat taps within 500 ms, so a double tap opens the player
                // only once.
                RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
                    // The authority must match the FileProvider declared for this package.
                    // getUriForFile throws IllegalArgumentException for a file outside the
                    // provider's configured paths.
                    val uri = FileProvider.getUriForFile(mActivity, mActivity.packageName + ".fileprovider", file)
                    val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, "video/mp4")
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // When no installed app handles video/mp4, the tap does nothing.
                    if (intent.resolveActivity(mActivity.packageManager) != null) mActivity.startActivity(intent)
                }
            }
        }
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, MyVideoActivity::class.java)
            // The sandbox's service starts it, which is no activity.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
