/*
 * Loads grid images in one of two ways: addresses starting with http get a rounded-corner load
 * through the hosting activity, and other paths are loaded without cache after any OSS processing
 * suffix is cut off. getBitmap always returns null.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.a3733.gamebox.R;

import fm.jiecao.jcvideoplayer_lib.JCUtils;

import image.ImageLoader;

public class NineImageLoader implements NineView.Loader {
    @Override
    public void loadImage(Context context, ImageView imageView, String url) {
        if (url.startsWith("http")){
            ImageLoader.loadRounded(JCUtils.scanForActivity(context), url, imageView, 5, R.drawable.shape_place_holder);
        } else{
            // Everything from the marker onward is dropped, so "a.jpg?x-oss-process=..." loads as
            // "a.jpg".
            if (url.contains("?x-oss-process=")) {
                int i = url.indexOf("?x-oss-process=");
                url = url.substring(0, i);
            }

            ImageLoader.loadUrlNoCache(context, url, imageView);
        }
    }

    @Override
    public Bitmap getBitmap(String url) {
        return null;
    }
}
