/*
 * Implements the imported GIF-loader interface by handing each URL to Glide, which shows a blank
 * placeholder image while loading and if loading fails.
 */
package app.util;

import android.content.Context;
import android.widget.ImageView;

import com.a3733.gamebox.R;
import com.bumptech.glide.Glide;
import com.qiyukf.unicorn.api.UnicornGifImageLoader;

import java.io.Serializable;

public class GlideGifImageLoader implements UnicornGifImageLoader, Serializable {

    private Context context;

    public GlideGifImageLoader(Context context) {
        // Stores the application context, not the caller's, so a kept loader does not hold an
        // activity alive.
        this.context = context.getApplicationContext();
    }

    @Override
    public void loadGifImage(String url, ImageView target, String name) {
        if( url == null || name == null){
            return;
        }

        Glide.with(context)
            .load(url)
            .placeholder(R.mipmap.img_loader_blank)
            .error(R.mipmap.img_loader_blank)
            .into(target);
    }


}
