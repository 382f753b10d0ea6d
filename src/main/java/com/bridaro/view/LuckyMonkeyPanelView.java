/*
 * Runs a lottery-wheel animation over eight prize cells kept in a fixed ring order. startGame
 * starts a background thread that sleeps for getInterruptTime() and then posts one step to the UI
 * thread. Each step moves the focus one cell along items and notifies SelectListener. After
 * tryToStop, a step ends the game once the interval has slowed back to its maximum and the focus
 * sits on stopIndex. The flags gameRunning, stopRequested and windowAttached are shared between
 * that thread and the UI thread, and both detaching from the window and reset clear them. init
 * fills the cells with prize data before a game starts.
 */
package com.bridaro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.R;

import kotlin.Pair;

import java.util.List;

/**
 * 抽奖转盘面板视图
 */

public class LuckyMonkeyPanelView extends FrameLayout {
    /**
     * The step interval moves between these bounds: it starts at the maximum, drops to the minimum
     * after the first lap, and climbs back to the maximum once a stop is requested.
     */
    public static final int MAX_INTERRUPT_TIME = 200; // 最大刷新间隔时间,单位为millisecond
    public static final int MIN_INTERRUPT_TIME = 80;  // 最小刷新间隔时间
    @BindView(R.id.ll_bg)
    View llBg;
    @BindView(R.id.rl_bg)
    View rlBg;
    @BindView(R.id.item_view_1)
    LuckyMonkeyPanelItemView itemView1;
    @BindView(R.id.item_view_2)
    LuckyMonkeyPanelItemView itemView2;
    @BindView(R.id.item_view_3)
    LuckyMonkeyPanelItemView itemView3;
    @BindView(R.id.item_view_4)
    LuckyMonkeyPanelItemView itemView4;
    @BindView(R.id.item_view_6)
    LuckyMonkeyPanelItemView itemView6;
    @BindView(R.id.item_view_7)
    LuckyMonkeyPanelItemView itemView7;
    @BindView(R.id.item_view_8)
    LuckyMonkeyPanelItemView itemView8;
    @BindView(R.id.item_view_9)
    LuckyMonkeyPanelItemView itemView9;
    /**
     * bindItems fills this with views 4, 1, 2, 3, 6, 9, 8, 7 in that order, so an index here is a
     * ring position and not the number in the view's name.
     */
    public FocusableItem[] items = new FocusableItem[8]; // 按轮转顺序排列的items
    public int position = 0;       // swing焦点在items数组中的下标
    /**
     * Counts every call to getInterruptTime and is cleared only by reset; it decides when the
     * first lap is over.
     */
    public int tickCount = 0;
    /**
     * An index into items, not into the list given to init; a value outside 0 to 7 is never
     * matched, so the game would not end.
     */
    public int stopIndex = 0;      // 停止时的索引
    public boolean windowAttached = false;      // 窗口是否显示,线程运行时此值为true
    public boolean gameRunning = false;         // 是否正在运行
    public boolean stopRequested = false;       // 是否执行停止命令
    public int interruptTime = MAX_INTERRUPT_TIME;   // 刷新时间间隔
    public SelectListener selectListener;
    public GameEndListener gameListener;

    public LuckyMonkeyPanelView(@NonNull Context context) {
        this(context, null);
    }

    public LuckyMonkeyPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckyMonkeyPanelView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_lucky_mokey_panel, this);
        ButterKnife.bind(this, this);
        bindItems();
    }

    public final void bindItems() {
        items[0] = itemView4;
        items[1] = itemView1;
        items[2] = itemView2;
        items[3] = itemView3;
        items[4] = itemView6;
        items[5] = itemView9;
        items[6] = itemView8;
        items[7] = itemView7;
        adjustBackgroundHeight();
    }

    /**
     * Posted so that rlBg has already been measured; its height becomes 93 percent of its width,
     * so 1000 px wide gives 930 px.
     */
    public final void adjustBackgroundHeight() {
        post(new Runnable() {
            @Override
            public void run() {
                LayoutParams layoutParams = (LayoutParams) rlBg.getLayoutParams();
                layoutParams.height = (int)(rlBg.getWidth() * 0.93);
                rlBg.setLayoutParams(layoutParams);
                rlBg.requestLayout();
            }
        });
    }

    /**
     * The thread it starts only sleeps in 250 ms steps until windowAttached turns false, so it
     * ends within about one step after clearState.
     */
    public final void startWatching() {
        windowAttached = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (isWindowAttached(LuckyMonkeyPanelView.this)) {
                    try {
                        Thread.sleep(250);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            }
        }).start();
    }

    /**
     * 窗口分离时停止线程
     */
    public final void clearState() {
        // Clearing gameRunning also ends a running startGame loop, and any step already posted
        // then returns without moving the focus.
        windowAttached = false;
        gameRunning = false;
        stopRequested = false;
    }

    /**
     * Called once per step, before the sleep. Without a stop request, ticks 1 to 7 keep 200 ms.
     * Tick 8 gives 8 / 8 = 1 lap, so 200 - 100 = 100 ms, and tick 9 gives 0, clamped to 80 ms,
     * which then holds. After tryToStop each tick adds 20 ms, going 100, 120 up to 200 after six
     * ticks, and then stays clamped at 200.
     */
    public long getInterruptTime() {
        tickCount++;
        if (stopRequested) {
            interruptTime += 20;
            if (interruptTime > MAX_INTERRUPT_TIME)
                interruptTime = MAX_INTERRUPT_TIME;
        } else {
            int round = tickCount / items.length;
            if (round > 0)
                interruptTime -= 100;
            if (interruptTime < MIN_INTERRUPT_TIME)
                interruptTime = MIN_INTERRUPT_TIME;
        }
        return interruptTime;
    }

    /**
     * List element i lands on items[(i + 1) % 8]: element 0 goes to view 1 (items[1]) and element
     * 7 to view 4 (items[0]), so the prize at list index i is chosen with tryToStop((i + 1) % 8).
     * Views left without data keep what their XML attributes set, elements after the eighth are
     * ignored, and a null or empty list changes nothing.
     */
    public void init(List<Pair<String, String>> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        final int count = items.size();
        switch (count) {
            case 1:
                itemView1.setData(items.get(0));
                break;
            case 2:
                itemView1.setData(items.get(0));
                itemView2.setData(items.get(1));
                break;
            case 3:
                itemView1.setData(items.get(0));
                itemView2.setData(items.get(1));
                itemView3.setData(items.get(2));
                break;
            case 4:
                itemView1.setData(items.get(0));
                itemView2.setData(items.get(1));
                itemView3.setData(items.get(2));
                itemView6.setData(items.get(3));
                break;
            case 5:
                itemView1.setData(items.get(0));
                itemView2.setData(items.get(1));
                itemView3.setData(items.get(2));
                itemView6.setData(items.get(3));
                itemView9.setData(items.get(4));
                break;
            case 6:
                itemView1.setData(items.get(0));
                itemView2.setData(items.get(1));
                itemView3.setData(items.get(2));
                itemView6.setData(items.get(3));
                itemView8.setData(items.get(5));
                itemView9.setData(items.get(4));
                break;
            case 7:
                itemView1.setData(items.get(0));
                itemView2.setData(items.get(1));
                itemView3.setData(items.get(2));
                itemView6.setData(items.get(3));
                itemView7.setData(items.get(6));
                itemView8.setData(items.get(5));
                itemView9.setData(items.get(4));
                break;
            default:
                itemView1.setData(items.get(0));
                itemView2.setData(items.get(1));
                itemView3.setData(items.get(2));
                itemView4.setData(items.get(7));
                itemView6.setData(items.get(3));
                itemView7.setData(items.get(6));
                itemView8.setData(items.get(5));
                itemView9.setData(items.get(4));
                break;
        }
    }

    /**
     * 游戏是否正在进行
     */
    public boolean isGameRunning() {
        return gameRunning;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startWatching();
    }

    @Override
    public void onDetachedFromWindow() {
        // Clears the flags before the superclass detaches, which also stops a game thread that is
        // still looping.
        clearState();
        super.onDetachedFromWindow();
    }

    /**
     * 重置所有状态, 可以重新启动游戏
     */
    public void reset() {
        // Also drops gameListener, so setGameListener must be called again after reset. Calling
        // reset before a new startGame restores the slow first lap; otherwise tickCount is already
        // past one lap and the first tick drops the interval to 100 ms.
        gameRunning = false;
        stopRequested = false;    // 是否执行停止命令
        windowAttached = true;
        position = 0;     // swing焦点在items数组中的下标
        tickCount = 0;
        stopIndex = 0;
        interruptTime = MAX_INTERRUPT_TIME;  // 重置刷新时间间隔
        gameListener = null;
        for (FocusableItem item : items) {
            item.setFocus(false);
        }
    }

    /**
     * 设置游戏结束时监听器
     */
    public void setGameListener(GameEndListener listener) {
        this.gameListener = listener;
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * 启动游戏
     */
    public void startGame() {
        // Resets the interval but not position or tickCount, so the new rotation continues from
        // the current focus.
        gameRunning = true;
        stopRequested = false;
        interruptTime = MAX_INTERRUPT_TIME;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Once gameRunning turns false the loop exits at its next check, at most one sleep
                // later; each pass posts exactly one step.
                while (isRunning(LuckyMonkeyPanelView.this)) {
                    try {
                        Thread.sleep(getInterruptTime());
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // A step posted while the loop was sleeping must not move focus
                            // after the game has stopped.
                            if (!isRunning(LuckyMonkeyPanelView.this)) {
                                return;
                            }
                            int lastPosition = getPosition(LuckyMonkeyPanelView.this);
                            // Advances the focus and wraps it, e.g. from 7 to 8 and back to 0,
                            // before the old cell is unfocused and the new one focused.
                            setPosition(LuckyMonkeyPanelView.this, getPosition(LuckyMonkeyPanelView.this) + 1);
                            if (getPosition(LuckyMonkeyPanelView.this) >= getItems(LuckyMonkeyPanelView.this).length) {
                                setPosition(LuckyMonkeyPanelView.this, 0);
                            }
                            getItems(LuckyMonkeyPanelView.this)[lastPosition].setFocus(false);
                            getItems(LuckyMonkeyPanelView.this)[getPosition(LuckyMonkeyPanelView.this)].setFocus(true);
                            if (getSelectListener(LuckyMonkeyPanelView.this) != null) {
                                // Receives the items index of the newly focused cell.
                                getSelectListener(LuckyMonkeyPanelView.this).onSelect(getPosition(LuckyMonkeyPanelView.this));
                            }
                            // 是否执行了停止命令
                            if (isStopRequested(LuckyMonkeyPanelView.this)) {
                                // 必须符合两个条件才能退出循环: 1.刷新时间达到最大值   2.焦点达到指定位置
                                if (readInterruptTime(LuckyMonkeyPanelView.this) == MAX_INTERRUPT_TIME &&
                                        getStopIndex(LuckyMonkeyPanelView.this) == getPosition(LuckyMonkeyPanelView.this)) {
                                    // Reached only when the interval computed for this step is
                                    // already 200 ms and the focus has arrived at stopIndex, so
                                    // the focus can pass stopIndex several times while slowing
                                    // down.
                                    setRunning(LuckyMonkeyPanelView.this, false);               // 暂停游戏线程
                                    if (getGameListener(LuckyMonkeyPanelView.this) != null) {   // 游戏结束回调
                                        getGameListener(LuckyMonkeyPanelView.this).onAnimationEnd();
                                    }
                                }
                            }
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * 尝试停止游戏,并将焦点设置到index
     */
    public void tryToStop(int index) {
        // Only records the target; the posted steps slow down and stop later, on the UI thread.
        stopIndex = index;
        stopRequested = true;
    }

    public interface GameEndListener {
        void onAnimationEnd();
    }

    public interface SelectListener {
        void onSelect(int index);
    }

    /**
     * These static accessors let the anonymous runnables in startGame and startWatching read and
     * write the view's state.
     */
    public static boolean isStopRequested(LuckyMonkeyPanelView view) {
        return view.stopRequested;
    }

    public static boolean isWindowAttached(LuckyMonkeyPanelView view) {
        return view.windowAttached;
    }

    public static boolean isRunning(LuckyMonkeyPanelView view) {
        return view.gameRunning;
    }

    public static boolean setRunning(LuckyMonkeyPanelView view, boolean running) {
        return view.gameRunning = running;
    }

    public static int getPosition(LuckyMonkeyPanelView view) {
        return view.position;
    }

    public static int setPosition(LuckyMonkeyPanelView view, int pos) {
        return view.position = pos;
    }

    public static int readInterruptTime(LuckyMonkeyPanelView view) {
        return view.interruptTime;
    }

    public static int getStopIndex(LuckyMonkeyPanelView view) {
        return view.stopIndex;
    }

    public static GameEndListener getGameListener(LuckyMonkeyPanelView view) {
        return view.gameListener;
    }

    public static SelectListener getSelectListener(LuckyMonkeyPanelView view) {
        return view.selectListener;
    }

    public static FocusableItem[] getItems(LuckyMonkeyPanelView view) {
        return view.items;
    }
}
