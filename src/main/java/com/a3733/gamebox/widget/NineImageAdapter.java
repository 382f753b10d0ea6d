/*
 * Supplies the cells and click handling for an image grid. createImageView makes each cell, and
 * onImageItemClick records where every cell sits on screen before opening the full-screen viewer
 * at the tapped position, so the viewer receives the on-screen bounds of each image.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.etc.ImageViewerActivity;

import java.io.Serializable;
import java.util.ArrayList;

import cn.melsavio.libraries.photoviewer.PhotoItem;

public class NineImageAdapter implements Serializable {

    public ArrayList<PhotoItem> imageInfo;
    public Context context;

    public NineImageAdapter(Context context, ArrayList<PhotoItem> imageInfo) {
        this.context = context;
        this.imageInfo = imageInfo;
    }

    /**
     * Each cell is a NineViewWrapper cropped to fill, showing a default colour image until a
     * loader replaces it.
     */
    public ImageView createImageView(Context context) {
        ImageView imageView = new NineViewWrapper(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.drawable.ic_default_color);
        return imageView;
    }


    public ArrayList<PhotoItem> getImageInfo() {
        return imageInfo;
    }

    /**
     * Pairs child i of the grid with imageInfo entry i, so the list must hold at least as many
     * items as the grid has children; context is cast to Activity to start the viewer.
     */
    public void onImageItemClick(Context context, NineView nineView, View view, int position, ArrayList<PhotoItem> imageInfo) {
        int childCount = nineView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            PhotoItem info = imageInfo.get(i);
            Rect bounds = new Rect();
            View childAt = nineView.getChildAt(i);
            // getGlobalVisibleRect fills bounds with the visible area of the cell in root-view
            // coordinates.
            childAt.getGlobalVisibleRect(bounds);
            info.setBounds(bounds);
        }

        ImageViewerActivity.start((Activity) context, imageInfo, position);
    }

    public void setImageInfoList(ArrayList<PhotoItem> imageInfo) {
        this.imageInfo = imageInfo;
    }
}
