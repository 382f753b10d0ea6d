/*
 * Starts the video player of one list item when scrolling stops or when asked to. computeAndPlay
 * picks the item, usually the last completely visible one, and starts its JCVideoPlayerInner
 * depending on the network and the auto-play preference. attachScrollAutoPlay keeps the last
 * chosen position in its listener, so the same item is not restarted at each stop.
 */
package app.util;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.melsavio.libraries.widget.HMRecyclerView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.JCVideoPlayerInner;

import app.account.PreferenceStore;
import utils.NetworkUtil;

/**
 * 视频列表页自动播放视频 - 通用方法类
 */
public class VideoAutoPlayHelper {

    public static int computePlayPosition(Context context, LinearLayoutManager layoutManager, int lastPosition, boolean onlyPlay) {
        return computeAndPlay(context, layoutManager, lastPosition, onlyPlay);
    }

    public static void attachScrollAutoPlay(final Context context, HMRecyclerView hmRecyclerView) {
        final LinearLayoutManager layoutManager = (LinearLayoutManager) hmRecyclerView.getLayoutManager();

        hmRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Starts at -1 so the first idle stop can start any item.
            public int lastPlayPosition = -1;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the idle state triggers a choice, so nothing starts during a drag or fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    lastPlayPosition = VideoAutoPlayHelper.computePlayPosition(context, layoutManager, lastPlayPosition, false);
                }
            }
        });
    }

    public static void playCurrentVideo(Context context, HMRecyclerView hmRecyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) hmRecyclerView.getLayoutManager();
        int lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();
        // onlyPlay forces a start even though lastPosition already equals the candidate; the
        // returned position is discarded.
        computeAndPlay(context, layoutManager, lastPosition, true);
    }

    public static int computeAndPlay(Context context, LinearLayoutManager layoutManager, int lastPlayPosition, boolean onlyPlay) {
        if (layoutManager == null)
            return -1;
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
        // At the top of the list, a first item that holds a player and sits at y 0 wins over the
        // last completely visible item.
        if (firstVisibleItem == 0) {
            View firstChild = layoutManager.getChildAt(0);
            if (firstChild.findViewById(R.id.videoPlayer) != null && firstChild.getY() == 0)
                lastVisibleItem = 0;
        }
        // With no completely visible item the position is -1, findViewByPosition returns null, and
        // -1 comes back with nothing played.
        View itemView = layoutManager.findViewByPosition(lastVisibleItem);
        if (itemView != null) {
            // If the candidate has no player, the item above it is used instead, one step only.
            if (itemView.findViewById(R.id.videoPlayer) == null && lastVisibleItem - 1 >= 0) {
                lastVisibleItem -= 1;
            }

            if (onlyPlay || lastPlayPosition != lastVisibleItem) {
                View view = layoutManager.findViewByPosition(lastVisibleItem);
                if (view.findViewById(R.id.videoPlayer) instanceof JCVideoPlayerInner) {
                    JCVideoPlayerInner videoPlayer = view.findViewById(R.id.videoPlayer);
                    if (videoPlayer != null && videoPlayer.getVisibility() == View.VISIBLE) {
                        boolean isWifi = NetworkUtil.isWifi(context);
                        boolean isMobile = NetworkUtil.isMobile(context);
                        boolean isPlay = PreferenceStore.getInstance().isAutoPlayVideo();
                        // On mobile data the video starts only with auto-play enabled; on Wi-Fi it
                        // starts regardless of that setting.
                        if (isMobile && isPlay) {
                            videoPlayer.startVideo();
                        }else
                        if (isWifi) {
                            videoPlayer.startVideo();
                        }
                    }
                }
            }
        }
        // The candidate is returned whether or not a video started, and the listener stores it as
        // the last played position.
        return lastVisibleItem;
    }

}
