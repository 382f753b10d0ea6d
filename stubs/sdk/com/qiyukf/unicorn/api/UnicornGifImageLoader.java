// Stand-in for the Qiyu customer-service SDK's GIF loader hook.
package com.qiyukf.unicorn.api;

import android.widget.ImageView;

public interface UnicornGifImageLoader {
    void loadGifImage(String url, ImageView target, String name);
}
