package com.a3733.gamebox.ui.etc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityOptionsCompat;

import com.a3733.gamebox.R;
import com.bumptech.glide.Glide;

import cn.melsavio.libraries.base.BasicActivity;

/**
 * Shows one image on the whole screen, growing out of the view that was tapped; a tap closes it.
 */
public class ImageViewerActivity extends BasicActivity {

    public static final String EXTRA_URL = "url";

    public static void start(Activity activity, View from, String url) {
        Intent intent = new Intent(activity, ImageViewerActivity.class);
        intent.putExtra(EXTRA_URL, url);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(from, 0, 0, from.getWidth(), from.getHeight());
        activity.startActivity(intent, options.toBundle());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);
        ImageView ivImage = findViewById(R.id.ivImage);
        Glide.with(this).load(getIntent().getStringExtra(EXTRA_URL)).into(ivImage);
        ivImage.setOnClickListener(v -> finish());
    }
}
