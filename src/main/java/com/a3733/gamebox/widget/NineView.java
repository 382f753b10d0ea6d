/*
 * Builds a grid of at most MAX_COUNT image cells, COLUMNS to a row, each cell square. setAdapter
 * replaces all children with one image view per item, loads each through loader, and wires each
 * tap back to the adapter with the cell's position. onMeasure sizes every cell from the width it
 * is given, and onLayout places each child by its measured size, so layout depends on the measure
 * pass that runs before it.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import cn.melsavio.libraries.photoviewer.PhotoItem;

/**
 * Up to nine images of a comment, laid out three to a row in square cells; a tap opens the viewer
 * (the adapter's onImageItemClick).
 */
public class NineView extends ViewGroup {

    public static final int COLUMNS = 3;
    public static final int MAX_COUNT = 9;
    public int spacing;
    public Loader loader = new NineImageLoader();
    public NineImageAdapter adapter;

    public NineView(Context context) {
        this(context, null);
    }

    public NineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4dp in pixels, truncated by the cast; for example, density 3 gives 12px between cells.
        spacing = (int) (4 * getResources().getDisplayMetrics().density);
    }

    /** Shows the adapter's images (the thumbnail where there is one), one cell each. */
    public void setAdapter(NineImageAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        // A null adapter, or one whose image list is null, leaves the grid with no children, so it
        // measures to zero height.
        List<PhotoItem> items = adapter == null ? null : adapter.getImageInfo();
        if (items == null) {
            return;
        }
        // Items past the ninth are dropped; for example, 12 items give 9 cells.
        for (int i = 0; i < items.size() && i < MAX_COUNT; i++) {
            PhotoItem item = items.get(i);
            ImageView imageView = adapter.createImageView(getContext());
            addView(imageView);
            // Falls back to the full image url when the thumbnail is empty; a cell with neither
            // url loads nothing but still gets its click listener.
            String url = TextUtils.isEmpty(item.getThumbUrl()) ? item.getImgUrl() : item.getThumbUrl();
            if (!TextUtils.isEmpty(url)) {
                loader.loadImage(getContext(), imageView, url);
            }
            // The lambda captures this final copy, so each cell reports its own index rather than
            // the loop variable.
            final int position = i;
            // The list passed on a tap is fetched from the adapter again at tap time, not the
            // items list read above.
            imageView.setOnClickListener(v -> adapter.onImageItemClick(adapter.context, this, v, position, adapter.getImageInfo()));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Cell side from the inner width less the gaps; for example, width 330, no padding and
        // spacing 12 give (330 - 24) / 3 = 102, and integer division drops any remainder.
        int cell = (width - getPaddingLeft() - getPaddingRight() - spacing * (COLUMNS - 1)) / COLUMNS;
        // Rounds the row count up: 4 children give (4 + 2) / 3 = 2 rows, and 0 children give 0.
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        // For example, 2 rows of 102 with spacing 12 give 204 + 12 = 216 plus vertical padding;
        // with no rows the height is 0 and padding is not added.
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * spacing + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Column is i % 3 and row is i / 3; for example, i = 4 sits in column 1 of row 1, so
            // with cell 102 and spacing 12 its left is paddingLeft + 114.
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
