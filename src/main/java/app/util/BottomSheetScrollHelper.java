/*
 * Stops a RecyclerView's fling from running on under the user's touch by sending it a synthetic
 * cancel event shortly after each scroll step while it is settling. attach registers
 * scrollListener on the list. The listener records the latest scroll state and, on each
 * onScrolled, removes any pending cancel and posts it again 20 ms later only while the state is
 * SETTLING. release removes the pending cancel, unregisters the listener and drops the handler and
 * list references.
 */
package app.util;

import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BottomSheetScrollHelper {

    /**
     * Set by attach and cleared by release; cancelTouchRunnable checks it for null before
     * dispatching.
     */
    public RecyclerView recyclerView; // 嵌入的RecyclerView
    /**
     * Holds the last value reported by onScrollStateChanged; -1 means no state has been seen since
     * creation or since the last cancel.
     */
    public int scrollState = -1;  // 滚动状态
    /**
     * A no-argument Handler binds to the looper of the thread that creates this object, so the
     * delayed cancel runs on that thread.
     */
    public Handler handler = new Handler();

    /**
     * 向 RecyclerView 派发 MotionEvent.ACTION_CANCEL 事件，取消当前触摸
     */
    public Runnable cancelTouchRunnable = new Runnable() {
        @Override
        public void run() {
            // Resetting scrollState first keeps a later onScrolled from posting again until a new
            // SETTLING state is reported.
            if (recyclerView != null) {
                // 重置滚动状态
                scrollState = -1;
                // 主动取消RecyclerView当前touch事件
                MotionEvent cancelEvent = MotionEvent.obtain(SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0);
                // Both timestamps are now and the coordinates are zero; only the cancel action
                // matters to the list.
                recyclerView.dispatchTouchEvent(cancelEvent);
            }
        }
    };

    /**
     * 监听RecyclerView的滚动，获取滚动状态
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull final RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // 记录滚动状态，供 onScrolled 方法使用
            scrollState = newState;
            Log.e("bottomSheetAdapter", "newState:: " + newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // 惯性滚动时延时取消RecyclerView的touch事件
            if (handler != null && cancelTouchRunnable != null) {
                // Removing before posting debounces the cancel: with scroll steps at 0, 16 and 32
                // ms, each step pushes it back, so it runs at 52 ms, 20 ms after the last step.
                handler.removeCallbacks(cancelTouchRunnable);
                if (scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                    handler.postDelayed(cancelTouchRunnable, 20);
                }
            }
        }
    };

    /**
     * 释放资源
     */
    public void release() {
        if (handler != null && cancelTouchRunnable != null) {
            handler.removeCallbacks(cancelTouchRunnable);
            // The handler is nulled only inside this check; later onScrolled calls then see null
            // and skip posting.
            handler = null;
        }
        if (recyclerView != null && scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
            recyclerView = null;
            scrollListener = null;
        }
    }

    public void attach(RecyclerView bottomRV){
        recyclerView = bottomRV;
        // After release, scrollListener is null, so the list is stored but no listener is
        // registered.
        if (scrollListener != null) recyclerView.addOnScrollListener(scrollListener);
    }

}
