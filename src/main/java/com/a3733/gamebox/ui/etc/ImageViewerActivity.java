/*
 * Displays either one image or a swipeable list of photos full screen on a black background. Every
 * start overload ends in the six-argument start. It packs the url, the photo list, the position
 * and the local flag into the intent, and adds a scale-up animation when a source view is given.
 * onCreate builds a pager when a photo list arrived and the single-image layout otherwise. In both
 * modes Glide loads the picture, and a tap on it finishes the activity.
 */
package com.a3733.gamebox.ui.etc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.a3733.gamebox.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import cn.melsavio.libraries.base.BasicActivity;
import cn.melsavio.libraries.photoviewer.PhotoItem;

/**
 * Shows one image on the whole screen, growing out of the view that was tapped, or a list of
 * pictures to swipe through from the one tapped; a tap closes it.
 */
public class ImageViewerActivity extends BasicActivity {

    /**
     * Extra keys written by start and read back in onCreate.
     */
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_PHOTOS = "photos";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_LOCAL = "local";

    /**
     * One remote image growing out of the tapped view: no list, position 0, not local.
     */
    public static void start(Activity activity, View from, String url) {
        start(activity, from, url, null, 0, false);
    }

    /**
     * Without a source view the screen opens with no scale-up animation.
     */
    public static void start(Activity activity, ArrayList<PhotoItem> photos, int position) {
        start(activity, null, null, photos, position, false);
    }

    public static void start(Activity activity, View from, ArrayList<PhotoItem> photos, int position) {
        start(activity, from, null, photos, position, false);
    }

    /**
     * The one image at url, or the photos from position; the screen grows out of from when it is
     * given. local: the pictures are files on this device (picked, not uploaded yet).
     */
    public static void start(Activity activity, View from, String url, ArrayList<PhotoItem> photos, int position,
                             boolean local) {
        // The url extra is always written, even when null; onCreate reads it only when no photo
        // list came.
        Intent intent = new Intent(activity, ImageViewerActivity.class);
        intent.putExtra(EXTRA_URL, url);
        if (photos != null) {
            intent.putParcelableArrayListExtra(EXTRA_PHOTOS, photos);
        }
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(EXTRA_LOCAL, local);
        // With no view to grow from, the activity is started plainly.
        if (from == null) {
            activity.startActivity(intent);
            return;
        }
        // The animation starts from the view's own bounds, offset 0,0 with its width and height.
        // For example, a 200×150 thumbnail grows from that 200×150 rectangle to the full screen.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(from, 0, 0, from.getWidth(), from.getHeight());
        activity.startActivity(intent, options.toBundle());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<PhotoItem> photos = getIntent().getParcelableArrayListExtra(EXTRA_PHOTOS);
        boolean local = getIntent().getBooleanExtra(EXTRA_LOCAL, false);
        // A photo list, even an empty one, takes precedence over url. An empty list gives a pager
        // with zero pages.
        if (photos != null) {
            ViewPager pager = new ViewPager(this);
            pager.setBackgroundColor(0xFF000000);
            pager.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return photos.size();
                }

                @Override
                public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                    // instantiateItem returns the ImageView itself as the page's key, so an
                    // identity check matches a view to its page.
                    return view == object;
                }

                @NonNull
                @Override
                public Object instantiateItem(@NonNull ViewGroup container, int position) {
                    ImageView image = new ImageView(ImageViewerActivity.this);
                    String url = photos.get(position).getImgUrl();
                    // With local set, the item's url is a file path wrapped in File; otherwise the
                    // string goes to Glide as a web address.
                    if (local) {
                        Glide.with(ImageViewerActivity.this).load(new File(url)).into(image);
                    } else {
                        Glide.with(ImageViewerActivity.this).load(url).into(image);
                    }
                    image.setOnClickListener(v -> finish());
                    container.addView(image);
                    return image;
                }

                @Override
                public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                    // Pages the ViewPager drops are removed from the container, so it holds only
                    // the pages still kept alive.
                    container.removeView((View) object);
                }
            });
            // Set after the adapter is attached, so there are pages to move to.
            pager.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0));
            setContentView(pager);
            return;
        }
        setContentView(R.layout.activity_image_viewer);
        ImageView ivImage = findViewById(R.id.ivImage);
        // Single-image mode loads only the url extra into the layout's ivImage; the local flag
        // plays no part here.
        Glide.with(this).load(getIntent().getStringExtra(EXTRA_URL)).into(ivImage);
        ivImage.setOnClickListener(v -> finish());
    }
}
