/*
 * Shows a list of items as swipeable pages in a ViewPager, with a row of dots drawn over it.
 * setPages stores the items and the holder creator, then refresh makes the inner adapter rebuild,
 * jumps to the first item and rebuilds the dots. With looping on and two or more items, the
 * adapter reports the items many times over and maps each page back to an item by remainder, so
 * swiping never reaches an end. Turning is a runnable that reposts itself on a main-thread
 * handler. A page listener turns pager positions into item positions, moves the dot and passes
 * events to listeners added with addOnPageChangeListener.
 */
package cn.melsavio.libraries.widget.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import banner.HolderCreator;
import banner.OnItemClickListener;
import banner.ViewHolder;
import util.DensityUtil;

/**
 * A carousel of pages: each item gets a page made by the holder creator, the pages turn by
 * themselves every few seconds while turning is on, loop around when looping is on, and a row of
 * dots shows the current page.
 */
public class ConvenientBanner<T> extends FrameLayout {

    /**
     * Where the dot row sits along the bottom edge; setPageIndicatorAlign turns each value into a
     * horizontal gravity.
     */
    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    /** Pages of a looping banner: the items repeated this many times, starting in the middle. */
    private static final int LOOP_ROUNDS = 1000;

    /**
     * Created in the constructor with its adapter, so getAdapter always returns a BannerAdapter
     * here.
     */
    private final ViewPager viewPager;
    private final LinearLayout indicator;
    /**
     * Tied to the main looper, so the turning task always runs on the UI thread, where the pager
     * may be touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The banner's own copy of the list given to setPages, so later adds or removes on the
     * caller's list do not reach the pages. Only setPages fills it, and it sets the creator at the
     * same time.
     */
    private final List<T> items = new ArrayList<>();
    /**
     * These listeners get item positions, from 0 to the item count minus one, not raw pager
     * positions.
     */
    private final List<ViewPager.OnPageChangeListener> pageListeners = new ArrayList<>();
    private HolderCreator<T> creator;
    private OnItemClickListener<T> itemClickListener;
    /**
     * Picture resources for a plain dot and the current dot; a plain resource of 0 means no dots
     * are shown.
     */
    private int[] indicatorRes = {0, 0};
    private boolean canLoop = true;
    private boolean indicatorVisible = true;
    /**
     * True from startTurning until stopTurning; the turning task checks it before each move.
     */
    private boolean turning;
    /**
     * Kept after stopTurning, so onShownChanged(true) can resume at the last interval; it stays 0
     * until startTurning is first called.
     */
    private long turnInterval;

    /**
     * Moves one page forward with animation and posts itself again after turnInterval. The chain
     * ends only when turning is false or there are fewer than two items. Example: three looping
     * items give 3000 pages; from page 2999 (item 2) the next index 3000 wraps to 0, which is item
     * 0 again, since 3000 is a multiple of 3. Without looping, three items give three pages, and
     * page 2 wraps back to 0.
     */
    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            // With one item or none, the task ends without reposting, yet turning stays true, so
            // items set later only start moving after another startTurning.
            if (turning && getRealCount() > 1) {
                int next = viewPager.getCurrentItem() + 1;
                if (next >= viewPager.getAdapter().getCount()) {
                    next = 0;
                }
                viewPager.setCurrentItem(next, true);
                handler.postDelayed(this, turnInterval);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // An id lets the pager's state be saved and restored with the view hierarchy; views
        // without an id are skipped.
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        int padding = DensityUtil.dp2px(context, 8);
        indicator.setPadding(padding, padding, padding, padding);
        // Added after the pager, so the frame draws the dots on top of the pages.
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        viewPager.setAdapter(new BannerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Dots and outside listeners see item positions: with 4 looping items, pager page
                // 2002 becomes item 2.
                int realPosition = toRealPosition(position);
                updateIndicator(realPosition);
                for (ViewPager.OnPageChangeListener listener : pageListeners) {
                    listener.onPageSelected(realPosition);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                for (ViewPager.OnPageChangeListener listener : pageListeners) {
                    // Only the page index is mapped to an item index; the offset and pixel values
                    // pass through unchanged.
                    listener.onPageScrolled(toRealPosition(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (ViewPager.OnPageChangeListener listener : pageListeners) {
                    listener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public ConvenientBanner<T> setPages(HolderCreator<T> creator, List<T> data) {
        this.creator = creator;
        items.clear();
        // Null data leaves the list empty: refresh then shows no pages and hides the dots.
        if (data != null) {
            items.addAll(data);
        }
        refresh();
        return this;
    }

    public ConvenientBanner<T> setPageIndicator(int normalRes, int focusedRes) {
        // Rebuilds the dots at once with the new pictures; a plain resource of 0 hides the row.
        indicatorRes = new int[]{normalRes, focusedRes};
        buildIndicator();
        return this;
    }

    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        // BOTTOM is kept in every case; only the horizontal part changes.
        int gravity = Gravity.BOTTOM;
        switch (align) {
            case ALIGN_PARENT_LEFT:
                gravity |= Gravity.START;
                break;
            case ALIGN_PARENT_RIGHT:
                gravity |= Gravity.END;
                break;
            default:
                gravity |= Gravity.CENTER_HORIZONTAL;
                break;
        }
        // The cast holds because the constructor added the row with FrameLayout params. These
        // params are changed in place and set again, so a new layout is requested.
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        params.gravity = gravity;
        indicator.setLayoutParams(params);
        return this;
    }

    public ConvenientBanner<T> setIndicatorVisible(boolean visible) {
        indicatorVisible = visible;
        // Shows the row only with two or more items. buildIndicator also reads indicatorVisible,
        // so the choice lasts through a later setPages.
        indicator.setVisibility(visible && getRealCount() > 1 ? VISIBLE : GONE);
        return this;
    }

    public ConvenientBanner<T> setCanLoop(boolean canLoop) {
        // Changing the loop setting changes the adapter's count, so refresh rebuilds the pages and
        // returns to the first item; setting the same value does nothing.
        if (this.canLoop != canLoop) {
            this.canLoop = canLoop;
            refresh();
        }
        return this;
    }

    public ConvenientBanner<T> setOffscreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
        return this;
    }

    public ConvenientBanner<T> setPageTransformer(ViewPager.PageTransformer transformer) {
        // The true argument makes the pager draw pages from last to first, which some transformers
        // need.
        viewPager.setPageTransformer(true, transformer);
        return this;
    }

    /** The gap between pages, in dp. */
    public ConvenientBanner<T> setPageMargin(float marginDp) {
        viewPager.setPageMargin(DensityUtil.dp2px(getContext(), marginDp));
        return this;
    }

    /** The sjw skin: the neighbouring pages peek in at both sides. */
    public ConvenientBanner<T> setSjwStyle() {
        int side = DensityUtil.dp2px(getContext(), 30);
        // The side padding leaves room for the neighbouring pages, and turning off clipping to
        // padding lets them draw there.
        viewPager.setPadding(side, 0, side, 0);
        viewPager.setClipToPadding(false);
        viewPager.setPageMargin(DensityUtil.dp2px(getContext(), 10));
        return this;
    }

    /** The banner as high as its width divided by scale (its pages' width-to-height ratio). */
    public ConvenientBanner<T> setHeight(Context context, double scale) {
        // Scales of 0 or below are ignored. Example: a width of 1080 px and a scale of 2.0 give
        // 540 px; the cast drops any fraction.
        if (scale > 0) {
            ViewGroup.LayoutParams params = getLayoutParams();
            // Before layout the width is 0, so the screen width is used instead.
            int width = getWidth() > 0 ? getWidth() : context.getResources().getDisplayMetrics().widthPixels;
            int height = (int) (width / scale);
            if (params == null) {
                setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            } else {
                params.height = height;
                setLayoutParams(params);
            }
        }
        return this;
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener<T> listener) {
        itemClickListener = listener;
        return this;
    }

    public ConvenientBanner<T> addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageListeners.add(listener);
        return this;
    }

    public ConvenientBanner<T> startTurning(long interval) {
        // Stopping first removes any pending post, so calling startTurning twice keeps one chain,
        // not two turning at double speed.
        stopTurning();
        turning = true;
        turnInterval = interval;
        handler.postDelayed(turnTask, interval);
        return this;
    }

    public void stopTurning() {
        turning = false;
        handler.removeCallbacks(turnTask);
    }

    public boolean isTurning() {
        return turning;
    }

    /** Turns while its screen shows, stops while hidden. */
    public void onShownChanged(boolean shown) {
        if (shown) {
            // Resumes only if startTurning was called before, since turnInterval stays 0 until
            // then.
            if (turnInterval > 0) {
                startTurning(turnInterval);
            }
        } else {
            stopTurning();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending turn but leaves turning set, so isTurning still reports true after
        // detaching and nothing moves until startTurning or onShownChanged(true).
        handler.removeCallbacks(turnTask);
        super.onDetachedFromWindow();
    }

    private int getRealCount() {
        return items.size();
    }

    private boolean isLooping() {
        return canLoop && getRealCount() > 1;
    }

    private int toRealPosition(int position) {
        int count = getRealCount();
        // The remainder maps repeated pages back to items; with no items it returns 0 and does not
        // divide by zero.
        return count == 0 ? 0 : position % count;
    }

    private void refresh() {
        // The count must be updated before the jump, so the pager knows the new range. Looping
        // starts in the middle: 5 items give 5000 pages and start at 2500, which is item 0, with
        // room on both sides.
        viewPager.getAdapter().notifyDataSetChanged();
        viewPager.setCurrentItem(isLooping() ? getRealCount() * (LOOP_ROUNDS / 2) : 0, false);
        // Built after the jump, so the highlighted dot comes from the new current page.
        buildIndicator();
    }

    private void buildIndicator() {
        // Old dots are removed first, so repeated calls never add duplicates.
        indicator.removeAllViews();
        int count = getRealCount();
        if (indicatorRes[0] == 0 || count <= 1) {
            indicator.setVisibility(GONE);
            return;
        }
        int margin = DensityUtil.dp2px(getContext(), 3);
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            indicator.addView(dot, params);
        }
        indicator.setVisibility(indicatorVisible ? VISIBLE : GONE);
        // Marks the current page at once, without waiting for the next page change.
        updateIndicator(toRealPosition(viewPager.getCurrentItem()));
    }

    private void updateIndicator(int realPosition) {
        // Every dot gets a picture on each call: the current one gets the focused resource and the
        // rest the plain one. A position past the last dot leaves all of them plain.
        for (int i = 0; i < indicator.getChildCount(); i++) {
            ((ImageView) indicator.getChildAt(i)).setImageResource(i == realPosition ? indicatorRes[1] : indicatorRes[0]);
        }
    }

    /**
     * Makes a fresh page from the holder creator for each pager position; pages are not reused.
     */
    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Follows isLooping, so one item, or looping off, gives exactly one page per item.
            return isLooping() ? getRealCount() * LOOP_ROUNDS : getRealCount();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key, so identity is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            int realPosition = toRealPosition(position);
            T item = items.get(realPosition);
            ViewHolder<T> holder = creator.createHolder();
            View view = holder.createView(container.getContext());
            holder.bindView(container.getContext(), realPosition, item);
            // The item and its position are fixed when the page is made. The listener is read at
            // click time, so setting it later still works.
            view.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(realPosition, item);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page, so new
            // items show in place of old pages.
            return POSITION_NONE;
        }
    }
}
