/*
 * Binds a list of server openings, each optionally carrying its game, as either list rows or grid
 * cells, chosen once by listType. In grid mode every added page is appended to the adapter's own
 * accumulated list, and the base adapter is refreshed with a copy of it; other modes pass items
 * straight to the base adapter. Both holders fill the game name, icon, tags and discount from the
 * game, or use the server's own title when there is no game, and open the game's detail screen on
 * a throttled click. serverTimeMillis, set by the caller, splits items into already open and not
 * yet open.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.BasicActivity;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.cwbgamebox.widget.ListHorizontalScrollView;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanServer;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.RemindMeButton;
import com.jakewharton.rxbinding2.view.RxView;

import app.account.IndexConfig;
import util.DensityUtil;
import image.ImageLoader;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import util.HtmlUtils;
import util.TimeFormatter;
import util.ToastUtil;
import util.ViewPaddingUtil;

import app.util.PushAdJumper;
import app.util.GameTextStyler;

public class ServerListAdapter extends HMBaseAdapter<BeanServer> {

    /**
     * Reference time compared with each item's newstime: items at or before it count as open, and
     * later ones as upcoming. It stays 0 until setServerTimeMillis is called, so until then every
     * positive newstime counts as upcoming.
     */
    public long serverTimeMillis;
    /**
     * 1 selects grid cells and the accumulating add path; 2 hides the list row's download button;
     * 3 hides its remind button.
     */
    public int listType;

    /**
     * Null when the host activity is not a BasicActivity; the remind callback then always rebinds
     * the time text.
     */
    public BasicActivity basicActivity;
    /**
     * In list rows this gates both the download button and the row's click handler.
     */
    public boolean showDownloadButton = true;
    /**
     * Every item added in grid mode, kept across pages and cleared only on a refresh.
     */
    public List<BeanServer> servers = new ArrayList<>();

    public ServerListAdapter(Activity activity, int listType) {
        super(activity);
        this.listType = listType;
        if (activity instanceof BasicActivity) {
            basicActivity = (BasicActivity) activity;
        }
    }

    @Override
    public int getItemViewType(int position, BeanServer item) {
        return super.getItemViewType(position, item);
    }

    /**
     * 处理时间相同的数据
     */
    public final void addItemsWithTimeGroups(List<BeanServer> items, boolean isRefresh) {
        List<Integer> indexGroups = new ArrayList<>();

        // A refresh drops earlier pages; otherwise the new page is appended, so the list handed on
        // below holds every page received so far.
        if (isRefresh) {
            servers.clear();
        }

        servers.addAll(items);
        // The base adapter receives this copy rather than the field, so appending to the field on
        // the next page does not alter the list object it was given.
        List<BeanServer> servers = new ArrayList(this.servers);

        int count = servers.size();
        long currentTime = 0;
        int timeRepeatCount = 0;

        // Walks from the start while items are later than serverTimeMillis, counting how many
        // consecutive items share one newstime, and stops at the first item that is already open.
        for (int i = 0; i < count; i++) {
            if (servers.get(i).getNewstime() > serverTimeMillis) {
                long newsTime = servers.get(i).getNewstime();
                if (i != 0) {
                    if (currentTime == newsTime) {
                        timeRepeatCount++;
                    } else {
                        if (timeRepeatCount % 2 != 0) {
                            indexGroups.add(i + indexGroups.size());
                        }
                        timeRepeatCount = 1;
                    }
                } else {
                    timeRepeatCount = 1;
                }
                currentTime = newsTime;
            } else {
                // 将position变为偶数
                if (i != 0 && (i + indexGroups.size()) % 2 != 0) {
                    indexGroups.add(i + indexGroups.size());
                }
                break;
            }
        }

        // Passed as a refresh because the copy already contains every earlier page.
        super.addItems(servers, true);
    }

    @Override
    public void addItems(List items, boolean isRefresh) {
        if (listType == 1) { // 网格时
            addItemsWithTimeGroups(items, isRefresh);
        } else {
            // Non-grid modes leave paging to the base adapter and never touch the servers field.
            super.addItems(items, isRefresh);
        }
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        if (listType == 1) { // 网格
            // Must agree with addItems: grid mode uses its own layout and holder, and every other
            // mode uses the list row.
            return new GridViewHolder(inflate(parent, R.layout.item_server_gride));
        } else {
            return new ViewHolder(inflate(parent, R.layout.item_server_list));
        }
    }

    public void setServerTimeMillis(long serverTimeMillis) {
        this.serverTimeMillis = serverTimeMillis;
    }

    public void setShowDownloadButton(boolean showDownloadButton) {
        this.showDownloadButton = showDownloadButton;
    }

    /**
     * List row: shows the game with up to three tags, a discount badge, the opening time and
     * state, plus download and remind buttons.
     */
    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvGameName)
        TextView tvGameName;
        @BindView(R.id.tvInfo1)
        TextView tvInfo1;
        @BindView(R.id.hsvCenter)
        ListHorizontalScrollView hsvCenter;
        @BindView(R.id.layoutTag)
        LinearLayout layoutTag;
        @BindView(R.id.tvOtherInfo)
        TextView tvOtherInfo;

        @BindView(R.id.tvInfo2)
        TextView tvInfo2;
        @BindView(R.id.downloadButton)
        DownloadButton downloadButton;
        @BindView(R.id.btnRemindMe)
        RemindMeButton btnRemindMe;

        @BindView(R.id.tvDiscount)
        TextView tvDiscount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            final BeanServer item = getItem(position);
            final BeanGame game = item.getGame();

            // Rows are recycled, so the extra-info text is hidden and old tag views are removed
            // before anything new is added.
            tvOtherInfo.setVisibility(View.GONE);
            layoutTag.removeAllViews();

            if (game != null) {
                tvGameName.setText(game.getTitle());
                ImageLoader.loadUrlDefault(mActivity, game.getTitlepic(), ivGameIcon);
                tvOtherInfo.setText(String.format(mActivity.getString(R.string.playing_people_num),
                        HtmlUtils.formatCount(game.getTotaldown())));

                // The tag copy of the discount has its 折 suffix removed, e.g. 9.8折 becomes 9.8;
                // the tvDiscount badge further down re-reads the unmodified value.
                String discount = game.getDiscount();
                if (!TextUtils.isEmpty(discount) && game.getDiscount().contains("折")) {
                    discount = game.getDiscount().replace("折", "");
                } else {
                    discount = game.getDiscount();
                }

                // Tags are added into a copy of the game's tag list (an empty one when the game has
                // none), so binding the same game again shows the same tags.
                List<BeanGame.AppTagBean> appTagBeans = game.getAppTag() == null ? new ArrayList<>() : new ArrayList<>(game.getAppTag());
                // A discount takes the first tag slot. Only when there is none does an accelerated
                // game (getIsAccelerate() == 1) get the configured accelerate text there, and only
                // if that text is non-empty.
                if (!TextUtils.isEmpty(discount)) {
                    appTagBeans.add(0, new BeanGame.AppTagBean(discount));
                } else if (game.getIsAccelerate() == 1 && !TextUtils.isEmpty(IndexConfig.getInstance().getAccelerateText())) {
                    appTagBeans.add(0, new BeanGame.AppTagBean(IndexConfig.getInstance().getAccelerateText()));
                }
                if (appTagBeans != null && appTagBeans.size() > 0) {
                    // The inserted tag counts toward the limit: a discount plus three game tags
                    // shows the discount and the first two game tags.
                    for (int i = 0; i < appTagBeans.size(); i++) {
                        BeanGame.AppTagBean appTagBean = appTagBeans.get(i);
                        if (i >= 3) { // 只显示3个产品标签
                            break;
                        }
                        // 标签
                        View tabView = PushAdJumper.createTag(mActivity, i,
                                appTagBean.getName(), discount, 0, 10,
                                R.drawable.bg_home_tag, R.color.color_21b98a, game.getIsAccelerate());
                        layoutTag.addView(tabView);
                        ViewPaddingUtil.setPadding(tabView, DensityUtil.dp2px(8));
                    }
                }

                discount = game.getDiscount();
                if (isEmpty(discount)) {
                    tvDiscount.setVisibility(View.INVISIBLE);
                } else {
                    tvDiscount.setVisibility(View.VISIBLE);
                    tvDiscount.setText(discount);
                }
            } else {
                // Without a game, the row uses the server's own title and an empty icon URL, and
                // hides the discount badge.
                tvDiscount.setVisibility(View.INVISIBLE);
                tvGameName.setText(item.getTitle());
                ImageLoader.loadUrlDefault(mActivity, "", ivGameIcon);
                tvOtherInfo.setText("");
            }

            // The state appears here and again, in parentheses, after the opening time in tvInfo2.
            tvInfo1.setText(item.getState());
            bindTimeInfo(item, item.getRealCountdownSecond());
            // The download button is initialised with the game, so it is hidden when there is no
            // game, when showDownloadButton is false, or in listType 2.
            if (showDownloadButton && game != null && listType != 2) {
                downloadButton.setVisibility(View.VISIBLE);
                downloadButton.init(mActivity, game);
                downloadButton.setMode(3); // 模式三

            } else {
                downloadButton.setVisibility(View.GONE);
            }

            btnRemindMe.setVisibility(listType != 3 ? View.VISIBLE : View.GONE);
            // The remind button calls back after acting on the item. The time text is refreshed
            // then, except while the host activity reports that it is dragging.
            btnRemindMe.init(mActivity, item, () -> {
                if (basicActivity == null || !basicActivity.isDragging()) {
                    bindTimeInfo(item, item.getRealCountdownSecond());
                }
            });

            if (showDownloadButton) {
                // throttleFirst passes the first click and drops any others within the next 500
                // ms, so a quick double tap opens the detail screen once.
                RxView.clicks(itemView)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                if (game == null) {
                                    return;
                                }
                                // A game without an id cannot open its detail page, so the user
                                // gets a toast instead.
                                if (TextUtils.isEmpty(game.getId())) {
                                    ToastUtil.showToast(mActivity, mActivity.getString(R.string.the_correct_game_id_was_not_obtained));
                                    return;
                                }
                                // The discount badge is passed only when isShown is true, which
                                // requires the view and all its ancestors to be visible.
                                GameDetailActivity.start(mActivity, game, ivGameIcon, null, tvDiscount.isShown() ? tvDiscount : null, null);
                            }
                        });
            }

            // Clicks on the horizontal scroll area are forwarded to the row so they reach the
            // row's click handler.
            hsvCenter.setOnClickListener(v -> {
                itemView.performClick();
            });
        }

        // 开服[开测]时间
        public final void bindTimeInfo(BeanServer item, long countdown) {
            // The result is the newstime in list format followed by the state in parentheses.
            String content = TimeFormatter.format(item.getNewstime(), TimeFormatter.LIST_FORMAT);
            content = content + " (" + item.getState() + ")";
            tvInfo2.setText(content);
        }
    }

    /**
     * 网格视图
     */
    public class GridViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvDiscount)
        TextView tvDiscount;
        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvGameName)
        TextView tvGameName;
        @BindView(R.id.layoutTag)
        LinearLayout layoutTag;
        @BindView(R.id.tvSubTitle)
        TextView tvSubTitle;
        @BindView(R.id.tvServerName)
        TextView tvServerName;
        @BindView(R.id.tvTime)
        TextView tvTime;

        /**
         * Clock icon drawn left of the time in upcoming cells; created once per holder.
         */
        public Drawable timeIcon;

        public GridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // noinspection deprecation
            timeIcon = mActivity.getResources().getDrawable(R.mipmap.ic_time);
            // setCompoundDrawables draws with the drawable's own bounds, so they are fixed here to
            // 18dp square; with empty bounds the icon would not appear.
            timeIcon.setBounds(0, 0, DensityUtil.dp2px(18), DensityUtil.dp2px(18));
        }

        @Override
        public void onBind(int position) {

            final BeanServer item = getItem(position);
            final BeanGame game = item.getGame();

            // An item with neither a title nor a game is hidden entirely, and the rest of the
            // binding is skipped.
            if (isEmpty(item.getTitle()) && game == null) {
                tvTime.setVisibility(View.GONE);
                itemView.setVisibility(View.GONE);
                return;
            }

            itemView.setVisibility(View.VISIBLE);
            layoutTag.removeAllViews();
            if (game != null) {
                tvGameName.setText(game.getTitle());
                GameTextStyler.bindTitles(tvGameName, tvSubTitle, game);
                ImageLoader.loadUrlDefault(mActivity, game.getTitlepic(), ivGameIcon);

                List<BeanGame.AppTagBean> appTagBeans = game.getAppTag();
                if (appTagBeans != null && appTagBeans.size() > 0) {
                    layoutTag.addView(PushAdJumper.createTagRecycler(mActivity, appTagBeans, 10));
                }

                String discount = game.getDiscount();
                if (isEmpty(discount)) {
                    tvDiscount.setVisibility(View.INVISIBLE);
                } else {
                    tvDiscount.setVisibility(View.VISIBLE);
                    tvDiscount.setText(discount);
                }

            } else {
                tvDiscount.setVisibility(View.INVISIBLE);
                tvGameName.setText(item.getTitle());
                ImageLoader.loadUrlDefault(mActivity, "", ivGameIcon);
            }

            // Open cells show the open-today text with no icon; upcoming cells show the
            // grid-format time with the clock icon.
            boolean isTimeOpen = item.getNewstime() <= serverTimeMillis;
            if (isTimeOpen) {
                tvTime.setCompoundDrawables(null, null, null, null);
                tvTime.setText(R.string.it_is_open_today);
            }else {
                tvTime.setCompoundDrawables(timeIcon, null, null, null);
                String time = TimeFormatter.format(item.getNewstime(), TimeFormatter.GRID_FORMAT);
                tvTime.setText(time);
            }

            // The time label acts as a group header. The first cell always shows it, an open cell
            // shows it only when the previous cell was not open, and an upcoming cell hides it
            // when the previous cell has the same newstime. E.g. upcoming times 10:00, 10:00,
            // 11:00 at positions 0 to 2 show, hide and show the label.
            if (position == 0) {
                tvTime.setVisibility(View.VISIBLE);
            } else if (isTimeOpen){
                Log.d("opened >>> ", "opened");
                long currentTime = getItem(position-1).getNewstime();
                if (currentTime <= serverTimeMillis) {
                    if (position % 2 == 0) {
                        Log.d("position >>> ", "position");
                        tvTime.setVisibility(View.GONE);
                    } else if (position == 1) {
                        tvTime.setVisibility(View.GONE);
                    } else {
                        long prevTime = getItem(position-2).getNewstime();
                        if (prevTime <=serverTimeMillis) { // "今天开"
                            tvTime.setVisibility(View.GONE);
                        } else {
                            tvTime.setVisibility(View.GONE);
                        }
                    }
                } else { // 还没开的
                    tvTime.setVisibility(View.VISIBLE);
                }
            } else {
                long nextNewsTime = getItem(position-1).getNewstime();
                boolean isGroups = item.getNewstime() == nextNewsTime;
                if (isGroups) {
                    tvTime.setVisibility(View.GONE);
                } else {
                    tvTime.setVisibility(View.VISIBLE);
                }
            }

            // The server-name text shows the item's state.
            tvServerName.setText(item.getState());

            // Unlike the list row, a grid cell gets its click handler whatever showDownloadButton
            // is set to.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (game == null) {
                                return;
                            }
                            if (TextUtils.isEmpty(game.getId())) {
                                ToastUtil.showToast(mActivity, mActivity.getString(R.string.the_correct_game_id_was_not_obtained));
                                return;
                            }
                            GameDetailActivity.start(mActivity, game, ivGameIcon, null, tvDiscount.isShown() ? tvDiscount : null, null);
                        }
                    });
        }

    }

}
