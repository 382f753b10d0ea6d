/*
 * Mutable state for an overlay, held in public fields: references to a controller, anchor view,
 * gesture handler, lifecycle and listener, plus touch data, layout counts and many flags. The
 * constructor gives defaults to most fields. getWindowBounds, the only method, reads anchorView,
 * so that view must be set and measured first.
 */
package app.ui.overlay;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

import overlaymodel.AppModule;
import overlaymodel.GameLauncher;

import gesture.GestureHandler;

import overlayconfig.OverlayConfig;

public class OverlayState {
    public AppModule controller;
    public View anchorView;
    public GestureHandler gestureHandler;
    public Lifecycle lifecycle;
    public GameLauncher listener;
    /**
     * Not set by the constructor, like lifecycle and overlayConfig, so it stays null until
     * assigned.
     */
    public ArrayList<Rect> excludedRects;
    public OverlayConfig overlayConfig;

    public PointF touchPoint;

    // Bounds of the anchor view in window coordinates.
    public Rect getWindowBounds() {
        // getLocationInWindow writes left and top into loc, and the size comes from the last
        // measure pass, so the rect is zero-sized before the view is measured. Example: a view at
        // (40, 100) measured 200 by 50 gives Rect(40, 100, 240, 150).
        int[] loc = new int[2];
        anchorView.getLocationInWindow(loc);
        return new Rect(loc[0], loc[1], loc[0] + anchorView.getMeasuredWidth(), loc[1] + anchorView.getMeasuredHeight());
    }

    public float touchSlop;

    /**
     * These are boxed, unlike the primitive flags below, so each may hold null; the constructor
     * gives all eleven a non-null value.
     */
    public Boolean visibleFlag;
    public Boolean animatedFlag;
    public Boolean clipToBoundsFlag;
    public Boolean touchEnabledFlag;
    public Boolean pressedFlag;
    public Boolean dismissedFlag;
    public Boolean interactiveFlag;
    public Boolean hiddenFlag;
    public Boolean autoHideFlag;
    public Boolean pendingFlag;
    public Boolean snapFlag;

    public boolean stickyFlag;
    public boolean lockedFlag;
    public boolean scrollableFlag;
    public boolean focusableFlag;
    public boolean busyFlag;

    /**
     * padding and the three grid ints, like maxOffset and minOffset, are not set by the
     * constructor and start at 0.
     */
    public int padding;
    public int rowCount, columnCount, cellSpacing;
    public boolean measuredFlag;
    public boolean layoutPendingFlag;
    public boolean animatingFlag;
    public boolean drawnFlag;
    public boolean attachedFlag;
    public boolean resetFlag;
    public boolean consumedFlag;
    public boolean ignoreTouchFlag;

    public int dragStartX, dragStartY, activePointerId;
    public int maxOffset, minOffset;
    public int frameCount, selectedIndex, count;

    public OverlayState() {
        visibleFlag = Boolean.TRUE;
        animatedFlag = Boolean.TRUE;
        clipToBoundsFlag = Boolean.TRUE;
        touchEnabledFlag = Boolean.TRUE;
        pressedFlag = Boolean.FALSE;
        anchorView = null;
        controller = null;
        gestureHandler = null;
        touchPoint = null;
        touchSlop = 15.0f;
        dismissedFlag = Boolean.FALSE;
        interactiveFlag = Boolean.TRUE;
        listener = null;
        hiddenFlag = Boolean.FALSE;
        autoHideFlag = Boolean.TRUE;
        snapFlag = Boolean.TRUE;
        dragStartX = 0;
        dragStartY = 0;
        activePointerId = 0;
        stickyFlag = true;
        lockedFlag = false;
        scrollableFlag = true;
        focusableFlag = true;
        busyFlag = false;
        measuredFlag = false;
        layoutPendingFlag = false;
        animatingFlag = false;
        drawnFlag = false;
        attachedFlag = false;
        resetFlag = false;
        consumedFlag = false;
        ignoreTouchFlag = false;
        frameCount = 0;
        selectedIndex = -1;
        count = 0;
        pendingFlag = Boolean.FALSE;
    }
}
