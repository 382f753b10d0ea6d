package com.a3733.gamebox.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import cn.melsavio.libraries.photoviewer.PhotoItem;

/**
 * Up to nine images of a comment, laid out three to a row in square cells.
 */
public class NineView extends ViewGroup {

    public static final int COLUMNS = 3;
    public static final int MAX_IMAGES = 9;
    public static Loader imageLoader = new NineImageLoader();
    public int spacing;

    public NineView(Context context) {
        this(context, null);
    }

    public NineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (4 * getResources().getDisplayMetrics().density);
    }

    /** One cell per image of the adapter (nine at most); a tap opens the images from that one. */
    public void setAdapter(NineImageAdapter adapter) {
        removeAllViews();
        ArrayList<PhotoItem> images = adapter == null ? null : adapter.getImageInfo();
        if (images == null) {
            return;
        }
        for (int i = 0; i < images.size() && i < MAX_IMAGES; i++) {
            ImageView imageView = adapter.createImageView(getContext());
            final int position = i;
            imageView.setOnClickListener(v -> adapter.onImageItemClick(getContext(), this, v, position, images));
            addView(imageView);
            String url = images.get(i).getThumbUrl();
            if (url != null) {
                imageLoader.loadImage(getContext(), imageView, url);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = (width - getPaddingLeft() - getPaddingRight() - spacing * (COLUMNS - 1)) / COLUMNS;
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * spacing + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + (i % COLUMNS) * (child.getMeasuredWidth() + spacing);
            int top = getPaddingTop() + (i / COLUMNS) * (child.getMeasuredHeight() + spacing);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    /**
     * Loads an image's url into its cell.
     */
    public interface Loader {
        void loadImage(Context context, ImageView imageView, String url);

        Bitmap getBitmap(String url);
    }
}
