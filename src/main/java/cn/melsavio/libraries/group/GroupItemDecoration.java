/*
 * Draws a group header above the first item of each group in a vertical LinearLayoutManager list,
 * reusing one header view that is rebound, measured and drawn wherever it appears. getItemOffsets
 * reserves space above each group-start item, onDraw paints the inline headers and records their
 * rects for findGroupItemUnder, and onDrawOver paints the sticky header at the top. Groups are
 * found by adapter position through groupMap; the sticky header is an index into the sorted keys
 * array. Until setGroup supplies groups nothing is drawn.
 */
package cn.melsavio.libraries.group;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import grouping.GroupHost;
import grouping.GroupItem;

public class GroupItemDecoration extends RecyclerView.ItemDecoration implements GroupHost {

    public static final String KEY_RECT = "rect123456789";
    public List<GroupItem> groups = new ArrayList<>();
    public Map<Object, GroupItem> groupMap = new HashMap<>();
    public View headerView;
    public Context context;
    public GroupHeaderBinder headerBinder;
    /**
     * Measured once, in the first getItemOffsets call; afterwards headerHeight holds whichever
     * header was measured last, since every draw re-measures.
     */
    public boolean needsMeasure = true;
    /**
     * Distinct group positions; indexOfKey sorts this array in place, so after the first sticky
     * pass it is ascending and stickyPosition indexes into it.
     */
    public int[] keys;
    public int currentIndex;
    public boolean stickyHeader = true;
    public int headerHeight = 0;
    /**
     * Kept across frames so the sticky header is redrawn while no group start is on screen; -1
     * draws nothing.
     */
    public int stickyPosition = -1;
    private final List<GroupItem> drawnGroups = new ArrayList<>();

    public GroupItemDecoration(Context context, View headerView, GroupHeaderBinder headerBinder) {
        this.context = context;
        this.headerView = headerView;
        this.headerBinder = headerBinder;
    }

    /**
     * A null or empty list is ignored and the old groups are kept. Groups sharing a position are
     * kept once, the first winning; keys then holds only the distinct positions.
     */
    public void setGroup(List<GroupItem> groups) {
        if (groups == null
                || groups.size() <= 0) {
            return;
        }
        this.groups.clear();
        this.groups.addAll(groups);

        groupMap.clear();
        keys = new int[this.groups.size()];
        currentIndex = 0;
        stickyPosition = -1;
        int no = 0;
        for (int i = 0; i < this.groups.size(); i++) {
            // For positions 0, 5, 5, 9 the map gets three entries and keys becomes 0, 5, 9 after
            // trimming.
            int key = this.groups.get(i).getPosition();
            if (groupMap.get(key) == null) {
                groupMap.put(key, this.groups.get(i));
                keys[no++] = key;
            }
        }
        keys = Arrays.copyOf(keys, no);
    }

    /**
     * 控制吸顶效果
     */
    public void setStickyHeader(boolean stickyHeader) {
        this.stickyHeader = stickyHeader;
    }

    /**
     * 高度
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (!isVerticalLayout(parent)) {
            return;
        }
        if (needsMeasure) {
            measureHeader(headerView, parent);
            needsMeasure = false;
        }
        int pos = parent.getChildAdapterPosition(view);
        if (groupMap.get(pos) != null) {
            // Group-start items are pushed down by the header height, leaving the gap onDraw
            // paints the header into.
            outRect.top = headerHeight;
        }
    }

    /**
     * 实际摆放
     */
    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        // Cleared before the early returns, so with no groups or a non-vertical layout nothing is
        // hit-testable.
        drawnGroups.clear();
        if (groups.size() == 0) {
            return;
        }
        if (!isVerticalLayout(parent)) {
            return;
        }
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            float x1 = child.getLeft();
            // The header band runs from y1 minus headerHeight to y1: with a child top of 300,
            // margin 0 and height 40 it spans 260 to 300, and the canvas shifts to 260.
            float y1 = child.getTop() - params.topMargin;
            float x2 = child.getRight();
            int pos = parent.getChildAdapterPosition(child);
            if (groupMap.get(pos) != null) {
                // The rect and the shift use headerHeight from before this group's header is bound
                // and measured below.
                Rect rect = new Rect((int) x1, (int) (y1 - headerHeight), (int) x2, (int) y1);
                groupMap.get(pos).putExtra(KEY_RECT, rect);
                drawnGroups.add(groupMap.get(pos));

                canvas.save();
                canvas.translate(0, y1 - headerHeight);
                headerBinder.bindHeader(headerView, groupMap.get(pos));
                measureHeader(headerView, parent);
                headerView.draw(canvas);
                canvas.restore();
            }
        }
    }

    /**
     * 悬浮固定效果
     */
    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        if (groups.size() == 0
                || !stickyHeader
                || !isVerticalLayout(parent)) {
            return;
        }
        int childCount = parent.getChildCount();

        Map<String, Object> record = new HashMap<>();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            float top = child.getTop() - params.topMargin; // 上坐标点
            int adapterPosition = parent.getChildAdapterPosition(child);
            // Only the first two group starts among the attached children are recorded: cur with
            // its top, then next with its top.
            if (groupMap.get(adapterPosition) != null) {
                currentIndex = indexOfKey(keys, adapterPosition);
                if (record.get("cur") == null) {
                    record.put("cur", currentIndex);
                    record.put("curTop", top);
                }else if (record.get("next") == null) {
                    record.put("next", currentIndex);
                    record.put("nextTop", top);
                }
            }

        }

        canvas.save();
        if(record.get("cur") != null){
            stickyPosition = (int) record.get("cur");
            float curTop = (float) record.get("curTop");
            float translateY;
            // When cur's header top is at or above the top edge, cur itself is sticky and
            // unshifted.
            if(curTop - headerHeight <= 0){
                translateY = 0;
            }else {
                // Otherwise the previous group is sticky, pushed up once cur's header comes within
                // one header height of the top: with height 40 and curTop 60, translateY is 60
                // minus 80, or -20, so the sticky header spans -20 to 20 and meets cur's header
                // top at 20.
                record.put("pre",(int)record.get("cur") - 1);
                if (curTop - headerHeight < headerHeight) {
                    translateY = curTop - headerHeight * 2;
                }else {
                    translateY = 0;
                }
                stickyPosition = (int) record.get("pre");
            }

            if(record.get("next") != null ){
                float nextTop = (float) record.get("nextTop");
                // A second group start near the top overrides the shift the same way.
                if (nextTop - headerHeight < headerHeight) {
                    translateY = nextTop - headerHeight * 2;
                }
            }

            canvas.translate(0, translateY);

            if(record.get("pre") != null){
                drawStickyHeader(canvas,parent,(int)record.get("pre"));
            }else {
                drawStickyHeader(canvas,parent,(int)record.get("cur"));
            }

        }else {
            canvas.translate(0, 0);
            // No group start is attached, so the header chosen in an earlier frame stays pinned.
            drawStickyHeader(canvas,parent,stickyPosition);
        }
        canvas.restore();
    }

    /**
     * Sorts the passed array in place before the binary search; onDrawOver passes only positions
     * present in groupMap, so the result is a valid index.
     */
    public final int indexOfKey(int[] array, int val) {
        Arrays.sort(array);
        return Arrays.binarySearch(array, val);
    }

    public final void drawStickyHeader(Canvas canvas, RecyclerView parent, int currentIndex) {
        // Covers the initial -1 and the -1 produced when the first group is cur, so nothing is
        // drawn then.
        if (currentIndex < 0) {
            return;
        }
        // Drawn at the canvas origin, relying on the caller's translation; measuring here also
        // updates headerHeight.
        headerBinder.bindHeader(headerView, groupMap.get(keys[currentIndex]));
        measureHeader(headerView, parent);
        headerView.draw(canvas);
    }

    public final boolean isVerticalLayout(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // LinearLayoutManager and its subclasses qualify, and only in vertical orientation;
        // anything else disables offsets and drawing.
        if (!(manager instanceof LinearLayoutManager)) {
            return false;
        }
        return ((LinearLayoutManager) manager).getOrientation() == RecyclerView.VERTICAL;
    }

    public final void measureHeader(View headerView, View parent) {
        if (headerView.getLayoutParams() == null) {
            headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // For MATCH_PARENT the width is exactly the parent's width less its horizontal padding,
        // for WRAP_CONTENT at most that; 1080 wide with 16 on each side gives 1048, and a fixed
        // width is used as is.
        int widthSize = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int measureWidth = ViewGroup.getChildMeasureSpec(widthSize, parent.getPaddingLeft() + parent.getPaddingRight(), headerView.getLayoutParams().width);
        int measureHeight;
        // Only a positive fixed height is enforced; MATCH_PARENT and WRAP_CONTENT both measure
        // unbounded, so the header takes its content height.
        if (headerView.getLayoutParams().height > 0) {
            measureHeight = View.MeasureSpec.makeMeasureSpec(headerView.getLayoutParams().height, View.MeasureSpec.EXACTLY);
        } else {
            measureHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        headerView.measure(measureWidth, measureHeight);
        // Laying out at 0,0 lets draw paint it wherever the canvas is translated.
        headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
        headerHeight = headerView.getMeasuredHeight();
    }

    @Override
    public GroupItem findGroupItemUnder(int x, int y) {
        // The first containing rect wins; the sticky header is not listed, so a tap on it matches
        // only an inline header rect at the same spot, if any.
        for (GroupItem group : drawnGroups) {
            Rect rect = (Rect) group.getExtra(KEY_RECT);
            // Only groups drawn in the last pass are checked; a group without a rect is skipped.
            if (rect == null) {
                continue;
            }
            if (rect.contains(x, y)) {
                return group;
            }
        }
        return null;
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    public interface GroupHeaderBinder {
        void bindHeader(View headerView, GroupItem group);
    }
}
