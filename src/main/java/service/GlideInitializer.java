package service;

import android.app.Application;

import com.bumptech.glide.Glide;

/**
 * Glide, set up once at start, so the first screen's images do not wait for its setup.
 */
public class GlideInitializer {

    public static final GlideInitializer INSTANCE = new GlideInitializer();

    public static GlideInitializer getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        Glide.get(application);
    }
}
