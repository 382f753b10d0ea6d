/*
 * Builds its cells in code: onCreateViewHolder makes an 80dp square FrameLayout holding a
 * centre-cropped picture and a 20dp delete icon at its top end, and onBindViewHolder fills the
 * cell by type. The photos list is only read here; the owner changes it and notifies.
 */
package com.a3733.cwbgamebox.adapter

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.a3733.gamebox.R
import com.a3733.gamebox.magic.GalleryMagic.BeanImage
import image.ImageLoader
import util.DensityUtil
import java.io.File

/**
 * The pictures chosen for a comment, then an "add" cell while fewer than [MAX] are chosen. View type
 * 1 is the add cell, 2 a picture; a tap on a picture's corner asks to delete it, elsewhere to view
 * it. The owner's listener gets the view, position and whether deletion was asked.
 */
class UpCommentPhotoAdapter(private val activity: Activity, private val photos: List<BeanImage>) :
    RecyclerView.Adapter<UpCommentPhotoAdapter.PhotoHolder>() {

    private var listener: ((View?, Int, Boolean) -> Boolean)? = null

    fun setIsUserChooseToDeleteImage(listener: (View?, Int, Boolean) -> Boolean) {
        this.listener = listener
    }

    /** The file path of a chosen picture. */
    fun getPath(image: BeanImage): String = image.path ?: image.thumb ?: ""

    /**
     * With 3 photos the count is 4 and position 3 is the add cell; at 9 (MAX) the add cell is
     * dropped and the count stays 9.
     */
    override fun getItemCount(): Int = if (photos.size < MAX) photos.size + 1 else photos.size

    /**
     * Any position past the last photo is the add cell, which only exists while photos.size is
     * below MAX.
     */
    override fun getItemViewType(position: Int): Int = if (position >= photos.size) TYPE_ADD else TYPE_PHOTO

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoHolder {
        val size = DensityUtil.dp2px(80f)
        val cell = FrameLayout(activity)
        val lp = RecyclerView.LayoutParams(size, size)
        lp.rightMargin = DensityUtil.dp2px(8f)
        cell.layoutParams = lp
        val image = ImageView(activity)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        cell.addView(image, FrameLayout.LayoutParams(size, size))
        val delete = ImageView(activity)
        delete.setImageResource(R.mipmap.game_setting_close)
        val deleteSize = DensityUtil.dp2px(20f)
        cell.addView(delete, FrameLayout.LayoutParams(deleteSize, deleteSize, Gravity.TOP or Gravity.END))
        return PhotoHolder(cell, image, delete)
    }

    override fun onBindViewHolder(holder: PhotoHolder, position: Int) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.image.setImageResource(R.mipmap.ic_photo_add)
            holder.delete.visibility = View.GONE
            // Holders are reused across both types, so the add cell clears any delete listener
            // that a photo cell set earlier.
            holder.delete.setOnClickListener(null)
        } else {
            val path = getPath(photos[position])
            // An empty path, from a picture with neither path nor thumb, skips loading.
            if (path.isNotEmpty()) {
                ImageLoader.loadFileRounded(activity, File(path), holder.image, 8f, R.drawable.shape_place_holder)
            }
            holder.delete.visibility = View.VISIBLE
            // bindingAdapterPosition is read at tap time rather than bind time, so it stays right
            // after earlier photos are removed; it is RecyclerView.NO_POSITION (-1) if the holder
            // has left the adapter.
            holder.delete.setOnClickListener { listener?.invoke(it, holder.bindingAdapterPosition, true) }
        }
        holder.image.setOnClickListener { listener?.invoke(it, holder.bindingAdapterPosition, false) }
    }

    class PhotoHolder(view: View, val image: ImageView, val delete: ImageView) : RecyclerView.ViewHolder(view)

    companion object {
        const val MAX = 9
        const val TYPE_ADD = 1
        const val TYPE_PHOTO = 2
    }
}
