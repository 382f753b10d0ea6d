/*
 * Turns taps and long presses on a RecyclerView into clicks on group headers. Every intercepted
 * event goes through a GestureDetector, whose callbacks ask the GroupHost which group lies under
 * the touch point and pass any match to the listener. Events are never consumed, so scrolling and
 * child clicks go on as before.
 */
package cn.melsavio.libraries.group;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import grouping.GroupHost;
import grouping.GroupItem;

public class GroupItemClickListener implements RecyclerView.OnItemTouchListener {

    public GroupHost host;
    public OnGroupItemClickListener listener;
    public GestureDetector gestureDetector;

    public GroupItemClickListener(final GroupHost host,
                                  OnGroupItemClickListener listener) {
        this.host = host;
        this.listener = listener;
        // The callbacks use the constructor's host argument, not the field, so reassigning host
        // later does not change lookups; the listener field, by contrast, is read at each event.
        this.gestureDetector = new GestureDetector(host.getContext(),
                new GestureDetector.SimpleOnGestureListener() {

                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        // Coordinates are relative to the RecyclerView, the same space as the
                        // child-based rects GroupItemDecoration records.
                        GroupItem item = host.findGroupItemUnder((int) e.getX(), (int) e.getY());
                        if (item != null
                                && GroupItemClickListener.this.listener != null) {
                            GroupItemClickListener.this.listener.onItemClick(item);
                        }
                        return false;
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        GroupItem item = host.findGroupItemUnder((int) e.getX(), (int) e.getY());
                        if (item != null
                                && GroupItemClickListener.this.listener != null) {
                            GroupItemClickListener.this.listener.onItemLongClick(item);
                        }
                    }
                });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        return false; // 不拦截事件，让其它内容也能收到事件
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    public interface OnGroupItemClickListener {
        void onItemClick(GroupItem item);
        void onItemLongClick(GroupItem item);
    }

}
