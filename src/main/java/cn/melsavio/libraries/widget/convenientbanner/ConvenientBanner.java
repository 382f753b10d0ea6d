package cn.melsavio.libraries.widget.convenientbanner;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import banner.HolderCreator;
import banner.OnItemClickListener;
import banner.ViewHolder;

/**
 * A banner of pages that turns by itself: the pages come from a holder creator and a list of
 * items, a dot per page shows where it is, a tap on a page goes to the item listener. With looping
 * on, the last page is followed by the first again; turning stops while a finger is on it.
 */
public class ConvenientBanner<T> extends RelativeLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    /** Pages either side of the middle when looping, so the first page can be reached backwards. */
    public static final int LOOP_PAGES = 1000;

    public final ViewPager viewPager;
    public final LinearLayout indicator;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<T> items = new ArrayList<>();
    public HolderCreator<T> creator;
    public OnItemClickListener<T> itemClickListener;
    public int[] indicatorRes;
    public boolean canLoop = true;
    public boolean turning;
    public boolean shown = true;
    public long turningTime;

    public final Runnable turnRunnable = new Runnable() {
        @Override
        public void run() {
            if (turning && items.size() > 1) {
                int next = viewPager.getCurrentItem() + 1;
                if (!canLoop && next >= items.size()) {
                    next = 0;
                }
                viewPager.setCurrentItem(next, true);
                handler.postDelayed(this, turningTime);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        int margin = (int) (8 * getResources().getDisplayMetrics().density);
        lp.setMargins(margin, margin, margin, margin);
        addView(indicator, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    public ConvenientBanner<T> setPages(HolderCreator<T> creator, List<T> items) {
        this.creator = creator;
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        viewPager.setAdapter(new BannerAdapter());
        viewPager.setCurrentItem(startPosition(), false);
        buildIndicator();
        return this;
    }

    public final int startPosition() {
        return canLoop && items.size() > 1 ? LOOP_PAGES / 2 * items.size() : 0;
    }

    public final int realPosition(int position) {
        return items.isEmpty() ? 0 : position % items.size();
    }

    public ConvenientBanner<T> setPageIndicator(int unfocusedRes, int focusedRes) {
        indicatorRes = new int[]{unfocusedRes, focusedRes};
        buildIndicator();
        return this;
    }

    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        lp.removeRule(ALIGN_PARENT_LEFT);
        lp.removeRule(ALIGN_PARENT_RIGHT);
        lp.removeRule(CENTER_HORIZONTAL);
        lp.addRule(align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? ALIGN_PARENT_LEFT
                : align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? ALIGN_PARENT_RIGHT : CENTER_HORIZONTAL);
        indicator.setLayoutParams(lp);
        return this;
    }

    public ConvenientBanner<T> setIndicatorVisible(boolean visible) {
        indicator.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public ConvenientBanner<T> setCanLoop(boolean canLoop) {
        if (this.canLoop != canLoop) {
            this.canLoop = canLoop;
            if (viewPager.getAdapter() != null) {
                viewPager.getAdapter().notifyDataSetChanged();
                viewPager.setCurrentItem(startPosition(), false);
            }
        }
        return this;
    }

    public ConvenientBanner<T> setOffscreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
        return this;
    }

    public ConvenientBanner<T> setPageTransformer(ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(true, transformer);
        return this;
    }

    /** The gap between pages, in dp. */
    public ConvenientBanner<T> setPageMargin(float marginDp) {
        viewPager.setPageMargin((int) (marginDp * getResources().getDisplayMetrics().density));
        return this;
    }

    /** The banner as wide as the screen and as high as that width divided by scale (width to height). */
    public ConvenientBanner<T> setHeight(Activity activity, double scale) {
        if (scale > 0) {
            int width = activity.getResources().getDisplayMetrics().widthPixels;
            ViewGroup.LayoutParams lp = getLayoutParams();
            if (lp != null) {
                lp.height = (int) (width / scale);
                setLayoutParams(lp);
            }
        }
        return this;
    }

    /** The banner of the sjw home: its dots at the right, close to the bottom. */
    public ConvenientBanner<T> setSjwStyle() {
        return setPageIndicatorAlign(PageIndicatorAlign.ALIGN_PARENT_RIGHT);
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener<T> listener) {
        this.itemClickListener = listener;
        return this;
    }

    public ConvenientBanner<T> addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
        return this;
    }

    public ConvenientBanner<T> startTurning(long time) {
        turningTime = time;
        turning = true;
        handler.removeCallbacks(turnRunnable);
        if (shown) {
            handler.postDelayed(turnRunnable, time);
        }
        return this;
    }

    public void stopTurning() {
        turning = false;
        handler.removeCallbacks(turnRunnable);
    }

    /** A page that holds the banner tells it when it is shown or hidden; turning pauses meanwhile. */
    public void onShownChanged(boolean shown) {
        this.shown = shown;
        handler.removeCallbacks(turnRunnable);
        if (shown && turning) {
            handler.postDelayed(turnRunnable, turningTime);
        }
    }

    @Override
    public boolean dispatchTouchEvent(android.view.MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == android.view.MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(turnRunnable);
        } else if ((action == android.view.MotionEvent.ACTION_UP || action == android.view.MotionEvent.ACTION_CANCEL)
                && turning && shown) {
            handler.removeCallbacks(turnRunnable);
            handler.postDelayed(turnRunnable, turningTime);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turnRunnable);
        super.onDetachedFromWindow();
    }

    public final void buildIndicator() {
        indicator.removeAllViews();
        if (indicatorRes == null || items.size() < 2) {
            return;
        }
        int margin = (int) (3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, 0, margin, 0);
            indicator.addView(dot, lp);
        }
        updateIndicator();
    }

    public final void updateIndicator() {
        if (indicatorRes == null) {
            return;
        }
        int current = realPosition(viewPager.getCurrentItem());
        for (int i = 0; i < indicator.getChildCount(); i++) {
            ((ImageView) indicator.getChildAt(i)).setImageResource(indicatorRes[i == current ? 1 : 0]);
        }
    }

    public class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return canLoop && items.size() > 1 ? items.size() * LOOP_PAGES : items.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            int real = realPosition(position);
            ViewHolder<T> holder = creator.createHolder();
            View view = holder.createView(getContext());
            holder.bindView(getContext(), real, items.get(real));
            view.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(real, items.get(real));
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
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
