package download;

import com.a3733.gamebox.bean.BeanPics;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;

/**
 * Fetches a game album's pictures into the image cache ahead of their rows (the album page).
 */
public class PicsPreloader {

    public static void cachePics(BeanPics pics) {
        if (pics.getData() == null || pics.getData().getList() == null) {
            return;
        }
        for (String url : pics.getData().getList()) {
            Glide.with(Utils.getApp()).load(url).preload();
        }
    }
}
