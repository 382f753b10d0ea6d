/*
 * Runs a search screen: typing in the input fetches up to 15 title hints into a quick-search list,
 * and submitting saves the keyword to local history, hides the keyboard and shows a tabbed result
 * area. When idle it shows hot and recent tags instead. The string searchType selects which result
 * tabs exist and which behaviours apply; "401", "501" and "601" are special types, and "501" swaps
 * the game tabs for a single comment tab. State is shared through flags: ignoreTextChange mutes
 * the text watcher during programmatic edits, loadingQuick allows one hint request at a time, and
 * searchSubmitted tells late hint responses to hide the list. onCreate must build the tabs before
 * the first switchPage(SHOW_TAG), because that call pauses video through resultFragment.
 */
package com.a3733.gamebox.ui.game;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.transition.Transition;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.melsavio.libraries.base.BasicActivity;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import cn.melsavio.libraries.widget.HMEmptyLayout;
import cn.melsavio.libraries.widget.TagGroup;

import com.a3733.cwbgamebox.ui.home.UpCommentSearchFragment;
import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.QuickSearchAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanGameCate;
import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.bean.JBeanGameCateSimple;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.bean.local.LBeanSearchHistory;
import com.a3733.gamebox.bean.local.LBeanSearchHistoryDao;
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage;
import com.a3733.gamebox.bean.rxbus.RxBusClassifyMessage;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.etc.QRCodeActivity;
import com.a3733.gamebox.ui.index.BtnBtGameListActivity;
import com.a3733.gamebox.widget.GameSizeFilterLayout;
import com.a3733.gamebox.widget.SearchTagLayout;
import com.jakewharton.rxbinding2.view.RxView;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import image.ImageLoader;

import util.ActivityLauncher;
import common.ClickDebouncer;
import util.ToastUtil;
import util.DensityUtil;
import util.LogUtil;
import util.KeyboardUtil;
import util.ClickUtil;

import api.GameApi;
import app.api.HttpCallback;

import app.account.IndexConfig;
import app.account.DaoManager;

import app.util.HotSearchHelper;
import app.util.PriceTextHelper;

import bus.RxBus;

public class SearchActivity extends BaseTabActivity {

    /**
     * Page codes accepted by switchPage: SHOW_RESULT makes layoutResult visible, and SHOW_TAG
     * shows the tag layout for any non-comment type.
     */
    public static final int SHOW_RESULT = 103;
    public static final int SHOW_TAG = 104;
    public static final int MODE_NORMAL = 1;
    public static final int MODE_FILTER = 2;

    @BindView(R.id.llSearch)
    View llSearch;
    @BindView(R.id.ivBack)
    View ivBack;
    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;
    @BindView(R.id.sv_search_tag)
    View layoutGameTag;//游戏列表tag
    @BindView(R.id.etSearch)
    public EditText etSearch;
    @BindView(R.id.tvSearchTip)
    TextView tvSearchTip;
    @BindView(R.id.btn_search)
    View btnSearch;
    @BindView(R.id.btnDeleteSearch)
    ImageView btnDeleteSearch;
    @BindView(R.id.btnOrder)
    TextView btnOrder;
    @BindView(R.id.btnSize)
    TextView btnSize;
    @BindView(R.id.layoutResult)
    View layoutResult;
    @BindView(R.id.rl_little_game_tag)
    RelativeLayout layoutLittleGameTag;
    @BindView(R.id.emptyLayout)
    HMEmptyLayout emptyLayout;
    @BindView(R.id.rvResult)
    RecyclerView rvResult;
    @BindView(R.id.layoutQuickSearch)
    View layoutQuickSearch;
    @BindView(R.id.sizeFilter)
    GameSizeFilterLayout sizeFilter;
    @BindView(R.id.searchTagLayout)
    SearchTagLayout searchTagLayout;
    @BindView(R.id.fl_tab_layout)
    View tabLayoutContainer;

    /**
     * Separate "301" result instance that is not added to the pager; switchPage uses it only to
     * pause video when the tag page is shown.
     */
    public SearchResultFragment resultFragment;

    /**
     * Toggled by btnOrder: the selected state gives 2, the unselected state gives 1. Read through
     * getOrder.
     */
    public int order = 2; //1综合排序，2最新排序
    /**
     * Id of the chosen size category. It starts as the first entry returned by loadSizeFilter, is
     * replaced in onSizeSelected, and is read through getSizeId.
     */
    public String sizeId;

    public QuickSearchAdapter quickSearchAdapter;
    public LBeanSearchHistoryDao searchHistoryDao;

    /**
     * Type code taken from the "type" extra, "1" by default. It changes with the selected tab in
     * the default tab set and gates hints, history and comment-mode behaviour.
     */
    public String searchType;
    /**
     * True only inside setSearchText, so the watcher skips hint loading and page switching for
     * text the code sets itself.
     */
    public boolean ignoreTextChange;
    public View giftHeaderView;
    public BeanGameCate selectedCate;

    public String gameId;
    public int classId;
    public String searchName;
    /**
     * Set while a hint request is in flight; loadSearchResults refuses to start another until onOk
     * or onNg clears it.
     */
    public boolean loadingQuick;
    /**
     * Set by submitSearch and cleared by the next real edit; a hint response that arrives while it
     * is set hides the quick list instead of filling it.
     */
    public boolean searchSubmitted;

    /**
     * Static accessors used from the anonymous listeners below. Many of them are aliases: every
     * getXxxActivity variant returns the same mActivity, and isEmptyText, isBlankText and
     * isInputEmpty all delegate to isEmpty.
     */
    public static boolean isSearchSubmitted(SearchActivity activity) {
        return activity.searchSubmitted;
    }

    public static QuickSearchAdapter getQuickSearchAdapter(SearchActivity activity) {
        return activity.quickSearchAdapter;
    }

    public static boolean isIgnoreTextChange(SearchActivity activity) {
        return activity.ignoreTextChange;
    }

    public static BeanGameCate getSelectedCate(SearchActivity activity) {
        return activity.selectedCate;
    }

    public static View getGiftHeaderView(SearchActivity activity) {
        return activity.giftHeaderView;
    }

    public static String getSearchType(SearchActivity activity) {
        return activity.searchType;
    }

    public static void setSearchSubmitted(SearchActivity activity, boolean value) {
        activity.searchSubmitted = value;
    }

    public static void setLoadingQuick(SearchActivity activity, boolean value) {
        activity.loadingQuick = value;
    }

    public static void switchPage(SearchActivity activity, int page) {
        activity.switchPage(page);
    }

    public static void setGiftHeaderView(SearchActivity activity, View view) {
        activity.giftHeaderView = view;
    }

    public static void setOrder(SearchActivity activity, int value) {
        activity.order = value;
    }

    public static void setSearchType(SearchActivity activity, String value) {
        activity.searchType = value;
    }

    public static void setSizeId(SearchActivity activity, String value) {
        activity.sizeId = value;
    }

    public static void openMainWithKeyword(SearchActivity activity, String keyword) {
        activity.openMainWithKeyword(keyword);
    }

    public static void submitSearch(SearchActivity activity, String searchFrom) {
        activity.submitSearch(searchFrom);
    }

    public static void setSearchButtonVisible(SearchActivity activity, boolean visible) {
        activity.setSearchButtonVisible(visible);
    }

    public static void loadSearchResults(SearchActivity activity, String keyword) {
        activity.loadSearchResults(keyword);
    }

    public static void setSearchText(SearchActivity activity, String text, int selection) {
        activity.setSearchText(text, selection);
    }

    public static void onTabPageChanged(SearchActivity activity, int position) {
        activity.onTabPageChanged(position);
    }

    public static BasicActivity getBaseActivity(SearchActivity activity) {
        return activity.mActivity;
    }

    public static BasicActivity getHostActivity(SearchActivity activity) {
        return activity.mActivity;
    }

    public static BasicActivity getContextActivity(SearchActivity activity) {
        return activity.mActivity;
    }

    public static boolean isEmptyText(SearchActivity activity, CharSequence text) {
        return activity.isEmpty(text);
    }

    public static BasicActivity getPageActivity(SearchActivity activity) {
        return activity.mActivity;
    }

    public static BasicActivity getTabActivity(SearchActivity activity) {
        return activity.mActivity;
    }

    public static String getLogTag(SearchActivity activity) {
        return activity.tag;
    }

    public static BasicActivity getOwnerActivity(SearchActivity activity) {
        return activity.mActivity;
    }

    public static String getInputText(SearchActivity activity, TextView textView) {
        return activity.getInputText(textView);
    }

    public static boolean isBlankText(SearchActivity activity, CharSequence text) {
        return activity.isEmpty(text);
    }

    public static BasicActivity getMainActivity(SearchActivity activity) {
        return activity.mActivity;
    }

    public static BasicActivity getDetailContext(SearchActivity activity) {
        return activity.mActivity;
    }

    public static String getSearchText(SearchActivity activity, TextView textView) {
        return activity.getInputText(textView);
    }

    public static boolean isInputEmpty(SearchActivity activity, CharSequence text) {
        return activity.isEmpty(text);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initData() {
        // Without an intent no defaults are assigned, so searchType stays null and
        // searchHistoryDao stays unset; updateSearchHistory then skips the save.
        if (getIntent() == null) {
            return;
        }
        searchType = getIntent().getStringExtra("type") == null ? "1" : getIntent().getStringExtra("type");
        searchHistoryDao = DaoManager.getInstance().getDaoSession().getLBeanSearchHistoryDao();
        // class_id defaults to 103, the same value as SHOW_RESULT. It is only passed on to the
        // comment search fragment.
        classId = getIntent().getIntExtra("class_id", 103);
        gameId = getIntent().getStringExtra("id");
        searchName = getIntent().getStringExtra("name");
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public final Transition.TransitionListener createTransitionListener() {
        // Only onTransitionEnd does anything. It opens the soft keyboard on the input once the
        // enter transition has finished.
        return new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(Transition transition) {
            }

            @Override
            public void onTransitionEnd(Transition transition) {
                KeyboardUtil.showKeyboard(mActivity, etSearch);
            }

            @Override
            public void onTransitionCancel(Transition transition) {
            }

            @Override
            public void onTransitionPause(Transition transition) {
            }

            @Override
            public void onTransitionResume(Transition transition) {
            }
        };
    }

    /**
     * Requests simple category data with "0"; only the size categories are used. On success the
     * first entry becomes the default sizeId and the size button and filter list are filled. On
     * failure or an empty list, nothing changes.
     */
    public final void loadSizeFilter() {
        GameApi.getInstance().getGameCateSimple("0", mActivity, new HttpCallback<JBeanGameCateSimple>() {
            @Override
            public void onOk(JBeanGameCateSimple result) {
                List<BeanIdTitle> sizeCateList = result.getData().getSizeCate();
                if (null == sizeCateList || sizeCateList.isEmpty()) {
                    return;
                }
                sizeId = sizeCateList.get(0).getId();
                btnSize.setVisibility(View.VISIBLE);
                sizeFilter.setSizeList(sizeCateList);
            }

            @Override
            public void onNg(int code, String msg) {
            }
        });
    }

    public final void setupSearchInput() {
        // Sets the clear button's initial state; from then on the watcher's onTextChanged keeps it
        // in sync.
        btnDeleteSearch.setVisibility(isEmpty(getInputText(etSearch)) ? View.GONE : View.VISIBLE);
        etSearch.addTextChangedListener(createSearchTextWatcher());
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                LogUtil.d(tag, "actionId=" + actionId + ", event=" + event);
                // Returns false without searching when there is no KeyEvent, so a search needs an
                // accompanying key event. ClickUtil then drops rapid repeats.
                if (event == null) {
                    return false;
                }
                if (ClickUtil.isFastClick()) {
                    return false;
                }
                layoutQuickSearch.setVisibility(View.GONE);
                // IME_ACTION_UNSPECIFIED searches only for the Enter key, and IME_ACTION_SEARCH
                // always searches; both pass source "1". Every path returns false, so the editor
                // still runs its default action handling.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_UNSPECIFIED:
                        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                            submitSearch("1");
                        break;
                    case EditorInfo.IME_ACTION_SEARCH:
                        submitSearch("1");
                        break;
                    default:
                        return false;
                }
                return false;
            }
        });

        String searchHint = HotSearchHelper.getHotSearchText(mActivity);
        // Comment mode always uses the empty-search string as the hint. Other non-special types
        // use searchName, or that same string when no name was passed, but only while a hot search
        // text exists. submitSearch treats the empty-search string as "no usable hint".
        if ("501".equals(searchType)) {//评论
            etSearch.setHint(getResources().getString(R.string.toast_search_empty));
        } else if (!TextUtils.isEmpty(searchHint) && !isSpecialSearchType()) {
            etSearch.setHint(TextUtils.isEmpty(searchName) ? getResources().getString(R.string.toast_search_empty) : searchName);
        }
    }

    public final TextWatcher createSearchTextWatcher() {
        return new TextWatcher() {
            // The handler, runnable and typed fields are not read by any of the callbacks below.
            private final Handler handler = new Handler();
            private Runnable runnable;
            private boolean typed;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btnDeleteSearch.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Edits made through setSearchText end here, so they neither reload hints nor
                // change the page.
                if (ignoreTextChange) {
                    return;
                }
                setSearchButtonVisible(true);

                final String keyword = editable.toString().trim();
                // Clearing the input empties the quick list, hides it and returns to the tag page;
                // this is also how onBackPressed goes back from results.
                if (isInputEmpty(SearchActivity.this, keyword)) {
                    getQuickSearchAdapter(SearchActivity.this).addItems(null, true);
                    layoutQuickSearch.setVisibility(View.GONE);
                    switchPage(SHOW_TAG);
                    return;
                }
                // Any real edit cancels the submitted state, so that loadSearchResults can query
                // again. Types 601 and 401 never get live hints.
                setSearchSubmitted(SearchActivity.this, false);
                if (!"601".equals(getSearchType(SearchActivity.this)) && !"401".equals(getSearchType(SearchActivity.this))) {
                    loadSearchResults(keyword);
                }
            }
        };
    }

    public final void setupResultTabs() {
        // Tab sets by type: "601" and "401" each get one game tab, "501" gets one comment tab, and
        // every other type gets four tabs (game "1", gift "101", collection "701", other "801").
        resultFragment = SearchResultFragment.newInstance("301");

        if ("601".equals(searchType)) {
            pagerAdapter.addItem(SearchResultFragment.newInstance("601"), getString(R.string.tab_game));
        } else if ("401".equals(searchType)) {
            pagerAdapter.addItem(SearchResultFragment.newInstance("401"), getString(R.string.tab_game));
        } else if ("501".equals(searchType)) {//评论
            pagerAdapter.addItem(UpCommentSearchFragment.Companion.newInstance(classId, gameId), getString(R.string.comment));
        } else {
            pagerAdapter.addItem(SearchResultFragment.newInstance("1"), getString(R.string.tab_game));
            pagerAdapter.addItem(SearchResultFragment.newInstance("101"), getString(R.string.tab_gift));
            pagerAdapter.addItem(SearchResultFragment.newInstance("701"), getString(R.string.tab_collection));
            pagerAdapter.addItem(SearchResultFragment.newInstance("801"), getString(R.string.other));
        }
        setupTabs();

        // A single tab hides the tab strip. A limit of 3 keeps all four pages of the default set
        // alive when switching.
        tabLayoutContainer.setVisibility(pagerAdapter.getCount() > 1 ? View.VISIBLE : View.GONE);
        viewPager.setOffscreenPageLimit(3);
        if (!isEmpty(searchType)) {
            // Picks the starting tab from the type. Extended mode maps "1"→0, "101"→1, "301"→2,
            // "201"→3; normal mode maps "1"→0, "101"→1, "201"→2; any other type starts at 0. For
            // example, type "201" opens index 3 in extended mode and index 2 otherwise.
            if (IndexConfig.getInstance().isExtendedTabMode()) {
                switch (searchType) {
                    case "301":
                        viewPager.setCurrentItem(2);
                        break;
                    case "201":
                        viewPager.setCurrentItem(3);
                        break;
                    case "101":
                        viewPager.setCurrentItem(1);
                        break;
                    case "1":
                        viewPager.setCurrentItem(0);
                        break;
                    default:
                        viewPager.setCurrentItem(0);
                }
            } else {
                switch (searchType) {
                    case "201":
                        viewPager.setCurrentItem(2);
                        break;
                    case "101":
                        viewPager.setCurrentItem(1);
                        break;
                    case "1":
                        viewPager.setCurrentItem(0);
                        break;
                    default:
                        viewPager.setCurrentItem(0);
                }
            }
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                KeyboardUtil.hideKeyboard(mActivity, etSearch);
                // Reverse of the starting-tab mapping: the selected index rewrites searchType, and
                // unknown indexes fall back to "1". In extended mode, selecting index 2 sets
                // "301".
                if (IndexConfig.getInstance().isExtendedTabMode()) {
                    switch (position) {
                        case 2:
                            searchType = "301";
                            break;
                        case 3:
                            searchType = "201";
                            break;
                        case 1:
                            searchType = "101";
                            break;
                        case 0:
                            searchType = "1";
                            break;
                        default:
                            searchType = "1";
                    }
                } else {
                    switch (position) {
                        case 2:
                            searchType = "201";
                            break;
                        case 1:
                            searchType = "101";
                            break;
                        case 0:
                            searchType = "1";
                            break;
                        default:
                            searchType = "1";
                    }
                }
                onTabPageChanged(position);
                if (sizeFilter.isShown()) {
                    sizeFilter.hide();
                }
                // Index 1 is the gift tab in the four-tab set, where sort and size controls are
                // hidden. Every other index shows both buttons again.
                btnOrder.setVisibility(position == 1 ? View.GONE : View.VISIBLE);
                btnSize.setVisibility(position == 1 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Runs the page-change hook once for the first page, because selecting the initial item
        // above happens before the listener is attached.
        onTabPageChanged(0);
    }

    public final boolean isSpecialSearchType() {
        // Types 401, 601 and 501 skip history, hot-search hints and the category tip, and use the
        // small tag layout.
        return "401".equals(searchType) || "601".equals(searchType) || "501".equals(searchType);
    }

    @Override
    public void finish() {
        // Hides the keyboard before the window closes so it does not stay open over the previous
        // screen.
        KeyboardUtil.hideKeyboard(mActivity, etSearch);
        super.finish();
    }

    public int getOrder() {
        return order;
    }

    public String getSizeId() {
        return sizeId;
    }

    public final void loadSearchResults(final String keyword) {
        // Drops the call if a request is in flight, a search was already submitted, or the screen
        // is in comment mode. Calls dropped during a request are recovered by the re-query after
        // the response.
        if (!loadingQuick && !searchSubmitted && !"501".equals(searchType)) {
            loadingQuick = true;
            layoutQuickSearch.setVisibility(View.VISIBLE);
            emptyLayout.startLoading(true);
            // Asks for page 1 with 15 title hints for the current keyword.
            GameApi.getInstance().getTitleHints(keyword, 1, 15, true, mActivity, new HttpCallback<JBeanGameList>() {
                @Override
                public void onOk(final JBeanGameList result) {
                    // A response for a closing activity is ignored, leaving loadingQuick set.
                    if (isFinishing()) {
                        return;
                    }
                    emptyLayout.onOk();
                    loadingQuick = false;
                    // The list is filled only if the user has not submitted or cleared the input
                    // meanwhile. Otherwise the quick layout is hidden below.
                    if (!searchSubmitted && !isEmpty(getInputText(etSearch))) {
                        // A gift card in the response becomes a list header; the header view is
                        // inflated once and reused. A missing card, or a card without a game,
                        // removes the header.
                        if (result.getData().getHide_card() == null) {
                            quickSearchAdapter.setHeaderViewHolder(null);
                        } else if (result.getData().getHide_card().getGame() != null) {
                            if (giftHeaderView == null) {
                                giftHeaderView = getLayoutInflater().inflate(R.layout.item_quick_search_gift_result, null, false);
                                giftHeaderView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                            }
                            BeanGame game = result.getData().getHide_card().getGame();
                            final JBeanGameList.DataBean.HideCard hideCard = result.getData().getHide_card();
                            ((TextView) giftHeaderView.findViewById(R.id.tvTitle)).setText(TextUtils.isEmpty(hideCard.getTitle()) ? "" : hideCard.getTitle());
                            ((TextView) giftHeaderView.findViewById(R.id.tvDescribe)).setText(TextUtils.isEmpty(hideCard.getCopywriting()) ? "" : hideCard.getCopywriting());
                            ImageLoader.loadUrlDefault(mActivity, game.getTitlepic(), (ImageView) giftHeaderView.findViewById(R.id.ivIcon));
                            // Taps within 500 ms of the previous tap are ignored. A tap opens the
                            // gift detail with the card id and its related card.
                            RxView.clicks(giftHeaderView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                                @Override
                                public void accept(Object o) throws Exception {
                                    GameGiftDetailActivity.start(mActivity, String.valueOf(result.getData().getHide_card().getCard_id()), null, hideCard.getRelated_card());
                                }
                            });
                            quickSearchAdapter.setHeaderViewHolder(new HMBaseViewHolder(giftHeaderView) {
                                @Override
                                public void onBind(int position) {
                                }
                            });
                            quickSearchAdapter.notifyDataSetChanged();
                        } else {
                            quickSearchAdapter.setHeaderViewHolder(null);
                        }
                        layoutQuickSearch.setVisibility(View.VISIBLE);
                        quickSearchAdapter.addItems(result.getData().getList(), true);
                        // the input may have changed while this request was running
                        String text = getInputText(etSearch);
                        // Example: a request for "ab" is running, the user types "abc" (that call
                        // was dropped by the guard), and the "ab" response arrives; "abc" differs,
                        // so hints are requested again for "abc".
                        if (!isEmpty(text) && !keyword.equals(text)) {
                            loadSearchResults(text);
                        }
                        return;
                    }
                    layoutQuickSearch.setVisibility(View.GONE);
                }

                @Override
                public void onNg(int code, String msg) {
                    if (isFinishing()) {
                        return;
                    }
                    emptyLayout.onOk();
                    loadingQuick = false;
                    // On failure the spinner stops, the in-flight flag is cleared and the quick
                    // list is hidden, so the next edit can query again.
                    if (layoutQuickSearch != null) {
                        layoutQuickSearch.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Both shorter overloads end in the four-argument start; a null or empty type or name adds no
     * extra, so initData falls back to type "1".
     */
    public static void start(final Activity context, final View openingView) {
        start(context, openingView, null);
    }

    public static void start(final Activity context, final View openingView, String type) {
        start(context, openingView, type, "");
    }

    /**
     * Opens the screen in comment mode ("501") for the given class and game id.
     */
    public static void startSearchComment(Activity context, final View openingView, int class_id, String gameId) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("type", "501");
        intent.putExtra("class_id", class_id);
        intent.putExtra("id", gameId);
        context.startActivity(intent);
    }

    public static void start(final Activity context, final View openingView, String type, String name) {
        Intent intent = new Intent(context, SearchActivity.class);
        if (!TextUtils.isEmpty(type)) {
            intent.putExtra("type", type);
        }
        if (!TextUtils.isEmpty(name)) {
            intent.putExtra("name", name);
        }
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // From sensor landscape, Back first restores portrait. If the video player's fullscreen
        // view is attached, it is removed and the player handles Back; nothing else runs.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {// 竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

            ViewGroup contentView = findViewById(android.R.id.content);
            View fullView = findViewById(JCVideoPlayer.FULLSCREEN_ID);
            if (fullView != null) {
                contentView.removeView(fullView);
                JCVideoPlayer.backPress();
                return;
            }
        }

        // Back is used in steps: first it closes an open size filter, then (outside comment mode)
        // it clears the input to leave the result page, and only then does it close the activity.
        if (sizeFilter.isShown()) {
            sizeFilter.hide();
            return;
        }

        if (layoutResult.isShown() && !searchType.equals("501")) {
            // Clearing the text runs the watcher's empty-input path, which shows the tag page
            // again.
            etSearch.setText("");
            setSearchButtonVisible(true);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLauncher.setStatusBarTransparent(mActivity, true);

        // Order matters: the input is wired first, then setupResultTabs creates resultFragment,
        // which switchPage(SHOW_TAG) needs for its video pause.
        setupSearchInput();

        setupResultTabs();
        loadSizeFilter();
        switchPage(SHOW_TAG);

        quickSearchAdapter = new QuickSearchAdapter(this);
        rvResult.setAdapter(quickSearchAdapter);

        // Passing false is forwarded to KeyboardUtil.requestInputFocus.
        KeyboardUtil.requestInputFocus(mActivity, etSearch, false);

        // All listed views share one listener throttled to 500 ms; any click first closes an open
        // size filter.
        ClickDebouncer.of(ivBack, ivQrCode, tvSearchTip, btnOrder, btnSize, btnDeleteSearch, btnSearch, etSearch).throttle(500).setOnClickListener(new ClickDebouncer.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sizeFilter.isShown()) {
                    sizeFilter.hide();
                }
                switch (view.getId()) {
                    case R.id.ivBack://返回
                        onBackPressed();
                        break;
                    case R.id.ivQrCode:// 扫二维码
                        QRCodeActivity.start(getContextActivity(SearchActivity.this));
                        break;
                    case R.id.etSearch: // 搜索框
                        ivQrCode.setVisibility(View.GONE);
                        setSearchButtonVisible(true);
                        if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                            btnDeleteSearch.setVisibility(View.VISIBLE);
                        }
                        break;
                    case R.id.btn_search://搜索按钮
                        submitSearch("1");
                        break;
                    case R.id.btnDeleteSearch: // 清除键
                        etSearch.setText("");
                        break;
                    case R.id.btnOrder: {// 排序
                        // Changing the sort only updates order and the button label; no new search
                        // is started here.
                        boolean selected = !btnOrder.isSelected();
                        order = selected ? 2 : 1;
                        btnOrder.setSelected(selected);
                        btnOrder.setText(getString(selected ? R.string.newest : R.string.default_str));
                    }
                    break;
                    case R.id.btnSize: {// 尺寸筛选
                        if (!sizeFilter.isShown()) {
                            sizeFilter.show();
                        }
                    }
                    break;
                    case R.id.tvSearchTip: {
                        // Without a stored category (see setSearchTag) the tip click does nothing.
                        if (getSelectedCate(SearchActivity.this) == null) return;
                        BtnBtGameListActivity.start(getHostActivity(SearchActivity.this), "0", getSelectedCate(SearchActivity.this).getTitle(), getSelectedCate(SearchActivity.this));
                    }
                    break;
                    default:
                        break;
                }
            }
        });

        sizeFilter.setOnSizeSelectedListener(new GameSizeFilterLayout.OnSizeSelectedListener() {
            @Override
            public void onShow() {
            }

            @Override
            public void onHide() {
            }

            @Override
            public void onSizeSelected(BeanIdTitle cate) {
                // Choosing a size stores its id, shows its title on the button and immediately
                // runs a search with source "1".
                sizeId = cate.getId();
                btnSize.setText(cate.getTitle());
                layoutQuickSearch.setVisibility(View.GONE);
                submitSearch("1");
            }
        });

        // INVISIBLE rather than GONE keeps the hidden tag layout's space in the layout.
        if (isSpecialSearchType()) {
            layoutLittleGameTag.setVisibility(View.VISIBLE);
            layoutGameTag.setVisibility(View.INVISIBLE);
        } else {
            layoutLittleGameTag.setVisibility(View.INVISIBLE);
            layoutGameTag.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the tag layout and the shared video media player before the activity is torn
        // down.
        searchTagLayout.release();
        JCMediaManager.instance().releaseMediaPlayer();
        super.onDestroy();
    }

    /**
     * Bus payload posted by submitSearch. Despite the field name, it carries the source code
     * passed to submitSearch ("1" or "3"), not the typed text.
     */
    public static class SearchEvent {
        public final String keyword;

        public SearchEvent(String keyword) {
            this.keyword = keyword;
        }

        public String getKeyword() {
            return keyword;
        }
    }

    public final void submitSearch(String type) {
        if (sizeFilter.isShown()) {
            sizeFilter.hide();
        }

        String keyword = getInputText(etSearch);
        // An empty input falls back to the hint, unless the hint is the empty-search string, in
        // which case a toast is shown and nothing is submitted. Special types go ahead with an
        // empty keyword.
        if (isEmpty(keyword) && !isSpecialSearchType()) {
            if ("501".equals(searchType)) {
                ToastUtil.showToast(mActivity, getResources().getString(R.string.toast_search_empty));
                return;
            } else {
                keyword = etSearch.getHint().toString();
                if (keyword.equals(getResources().getString(R.string.toast_search_empty))) {
                    ToastUtil.showToast(mActivity, getResources().getString(R.string.toast_search_empty));
                    return;
                } else {
                    // setText here runs the watcher (ignoreTextChange is false), which may start a
                    // hint request. setSearchText then rewrites the same text quietly and moves
                    // the cursor to the end.
                    etSearch.setText(etSearch.getHint());
                    setSearchText(etSearch.getHint().toString(), etSearch.getHint().length());
                }
            }
        }
        // Setting this before anything else finishes means any hint response still pending will
        // hide the quick list rather than show it.
        setSearchSubmitted(this, true);
        layoutQuickSearch.setVisibility(View.GONE);

        KeyboardUtil.hideKeyboard(mActivity, etSearch);

        // History is written before the page switch. updateSearchHistory skips special types and a
        // missing DAO.
        updateSearchHistory(keyword);
        switchPage(SHOW_RESULT);

        // The event goes out through the bus's sticky post, so the search source accompanies each
        // submission.
        RxBus.getInstance().postSticky(new SearchEvent(type));

        // Advances the hot-search rotation. The hint itself is reset to searchName or the
        // empty-search string, and only while a hot text exists.
        HotSearchHelper.nextHotSearchIndex();

        String newSearchHint = HotSearchHelper.getHotSearchText(mActivity);
        if (!TextUtils.isEmpty(newSearchHint) && !isSpecialSearchType()) {
            etSearch.setHint(TextUtils.isEmpty(searchName) ? getResources().getString(R.string.toast_search_empty) : searchName);
        }

        ivQrCode.setVisibility(View.GONE);
        setSearchButtonVisible(false);
    }

    public final void switchPage(int page) {
        if (page == SHOW_TAG) {
            // Comment mode never shows tags and returns early, so layoutResult's visibility is
            // left unchanged on this path.
            if ("501".equals(searchType)) {//评论
                searchTagLayout.setVisibility(View.GONE);
                return;
            } else {
                // The first listener is for hot words: it reports the click and leaves for the
                // main screen with that keyword. The second is for the other tags: it fills the
                // input quietly and submits with source "3".
                searchTagLayout.show(mActivity, new TagGroup.OnTagClickListener() {
                    @Override
                    public void onTagClick(View view, String tag) {
                        GameApi.getInstance().clickHotWord(tag, getBaseActivity(SearchActivity.this), null);
                        openMainWithKeyword(tag);
                    }
                }, new TagGroup.OnTagClickListener() {
                    @Override
                    public void onTagClick(View view, String tag) {
                        setSearchText(tag, -1);
                        submitSearch("3");
                    }
                });
                resultFragment.setVideoPause();
            }
        } else {
            searchTagLayout.setVisibility(View.GONE);
        }
        // Any page other than SHOW_RESULT leaves the result area INVISIBLE, keeping its space in
        // the layout.
        layoutResult.setVisibility(page == SHOW_RESULT ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Public entry for a programmatic search: empty keywords are ignored, and the text is set
     * without waking the watcher before submitting with source "1".
     */
    public void searchKeyword(String keyword) {
        if (isEmpty(keyword)) {
            return;
        }

        setSearchText(keyword, keyword.length());
        layoutQuickSearch.setVisibility(View.GONE);
        submitSearch("1");
    }

    public void setSearchTag(BeanGameCate selectedCate) {
        // The category is stored even when the tip is hidden, because the tip's click handler
        // reads it.
        this.selectedCate = selectedCate;
        if (selectedCate == null || isEmpty(selectedCate.getId()) || isSpecialSearchType()) {
            tvSearchTip.setVisibility(View.GONE);
            return;
        }

        // Fills the tip by putting the title into the view_games_with_tag format and highlighting
        // the title in color_ff9000; the view's visibility stays GONE here.
        tvSearchTip.setVisibility(View.GONE);
        String title = selectedCate.getTitle();
        String format = String.format(getString(R.string.view_games_with_tag), title);
        PriceTextHelper.highlight(tvSearchTip, format, title, R.color.color_ff9000);
    }

    public void updateSearchHistory(String keyword) {
        if (searchHistoryDao == null || isSpecialSearchType()) return;
        // Each save creates a row with a null id, the keyword and the current time in
        // milliseconds, and writes it with insertOrReplace.
        LBeanSearchHistory history = new LBeanSearchHistory(null, keyword, System.currentTimeMillis());
        searchHistoryDao.insertOrReplace(history);
    }

    public final void setSearchButtonVisible(boolean visible) {
        btnSearch.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Hiding the search button also gives the search bar a 20dp right margin and hides the
        // clear button; showing it sets the margin back to 0.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llSearch.getLayoutParams();
        if (visible) {
            params.rightMargin = 0;
        } else {
            params.rightMargin = DensityUtil.dp2px(20);
        }
        if (!visible) {
            btnDeleteSearch.setVisibility(View.GONE);
        }
    }

    public final void setSearchText(String text, int pos) {
        // Wrapping the edit in ignoreTextChange keeps afterTextChanged from loading hints or
        // switching pages. The pos argument is overwritten, so the cursor always goes to the end
        // of the text read back; for example, setSearchText(tag, -1) still puts the cursor after
        // the last character.
        ignoreTextChange = true;
        etSearch.setText(text);
        String keyword = getInputText(etSearch);
        pos = keyword.length();
        etSearch.setSelection(pos);
        ignoreTextChange = false;
    }

    public final void openMainWithKeyword(final String keyword) {
        // After a 100 ms delay on the main thread, it starts MainActivity and posts two bus
        // messages: a classify message with null, then code 10002 carrying the keyword.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                MainActivity.start(getPageActivity(SearchActivity.this), null);
                RxBus.getInstance().post(new RxBusClassifyMessage(null));
                RxBus.getInstance().post(new RxBusBaseMessage(10002, keyword));
            }
        }, 100);
    }

    /**
     * Hook invoked on every tab selection and once with 0 after the tabs are built; its body is
     * empty.
     */
    public final void onTabPageChanged(final int pagePosition) {

    }
}
