package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;

/**
 * A game page's video and screenshots (CwbGameScreenshotsAdapter's rows), where the page only
 * hears a tap on a picture or the video.
 */
public class GameScreenshotsAdapter extends CwbGameScreenshotsAdapter {

    public interface OnItemClickedListener {
        void onItemClicked(View view, int position);
    }

    public GameScreenshotsAdapter(Activity activity) {
        super(activity);
    }

    public void setOnItemClickedListener(OnItemClickedListener listener) {
        setOnItemClickedListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                listener.onItemClicked(view, position);
            }

            @Override
            public void onFooterClick() {
            }
        });
    }
}
