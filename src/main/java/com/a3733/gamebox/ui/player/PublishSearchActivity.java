/*
 * Runs a search screen with two modes: while the user types, it shows live title hints in a
 * quick-search list, and once a keyword is submitted it shows full results in a single-tab pager.
 * Typing flows through the text watcher into requestSearchGames, which lets only one hint request
 * run at a time and queries again if the text changed while it waited. Submitting hides the hints,
 * shows the result layout and posts a SearchKeywordEvent on RxBus, which the result fragment picks
 * up. The flags searching, keywordSubmitted and suppressTextWatcher are shared by the watcher, the
 * submit path and the network callbacks.
 */
package com.a3733.gamebox.ui.player;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.melsavio.libraries.widget.HMEmptyLayout;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.QuickSearchAdapter;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.etc.QRCodeActivity;
import com.google.android.material.tabs.TabLayout;

import api.GameApi;
import app.api.HttpCallback;

import bus.RxBus;

import common.ClickDebouncer;
import util.KeyboardUtil;
import util.LogUtil;

public class PublishSearchActivity extends BaseTabActivity {

    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.btnDeleteSearch)
    ImageView btnDeleteSearch;

    @BindView(R.id.layoutQuickSearch)
    View layoutQuickSearch;
    @BindView(R.id.rvResult)
    RecyclerView rvResult;
    @BindView(R.id.emptyLayout)
    HMEmptyLayout emptyLayout;

    @BindView(R.id.layoutResult)
    View layoutResult;

    public QuickSearchAdapter quickSearchAdapter;

    /**
     * showPage makes layoutResult visible only for SHOW_RESULT; any other value, SHOW_TAG
     * included, makes it invisible.
     */
    public static final int SHOW_RESULT = 0x67;
    public static final int SHOW_TAG = 0x68;

    public String searchType;
    /**
     * True while a hint request is in flight, so edits made during that time start no second
     * request.
     */
    public boolean searching;
    /**
     * Set on submit and cleared by any non-empty edit; while it is set, hint requests are skipped
     * and late hint responses hide the list.
     */
    public boolean keywordSubmitted;
    /**
     * Set only for the span of setKeywordText, so that text filled in by code does not start a
     * hint request.
     */
    public boolean suppressTextWatcher;

    /**
     * Intent extra key; the flag read from it is handed to both the result fragment and the
     * quick-search adapter.
     */
    public static String HAS_DRAFT = "isHasDraft";
    public boolean hasDraft;

    @Override
    public int getLayoutId() {
        return R.layout.activity_player_publish_search;
    }

    @Override
    public void initData() {
        // start() never puts a "type" extra, so on that path this is null and initTabs skips its
        // switch.
        searchType = getIntent().getStringExtra("type");
        hasDraft = getIntent().getBooleanExtra(HAS_DRAFT, false);
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("");
        super.setupToolbar(toolbar);
    }

    public final void initSearchViews() {
        btnDeleteSearch.setVisibility(isEmpty(getInputText(etSearch)) ? View.GONE : View.VISIBLE);
        etSearch.addTextChangedListener(createTextWatcher());
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                LogUtil.d(tag, "actionId=" + actionId + ", event=" + event);
                layoutQuickSearch.setVisibility(View.GONE);
                // Every editor action hides the hint list before it is checked. Both a hardware
                // Enter (reported as IME_NULL with a key event) and the IME search action submit.
                // Both return true, which consumes the action.
                switch (actionId) {
                    case EditorInfo.IME_NULL:
                        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                            submitKeyword("1");
                        }
                        return true;
                    case EditorInfo.IME_ACTION_SEARCH:
                        submitKeyword("1");
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    public final TextWatcher createTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs even while suppressTextWatcher is set, so the delete button still tracks
                // text filled in by code.
                btnDeleteSearch.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (suppressTextWatcher) {
                    return;
                }

                String temp = s.toString().trim();
                // Emptiness is judged after trimming, so "   " clears the hints and falls back to
                // the tag page just like an empty box.
                if (isEmpty(temp)) {
                    quickSearchAdapter.addItems(null, true);
                    layoutQuickSearch.setVisibility(View.GONE);
                    showPage(SHOW_TAG);
                } else {
                    // Any real edit after a submit reopens hint mode, so hints show again for the
                    // new text.
                    keywordSubmitted = false;
                    requestSearchGames(temp);
                }
            }
        };
    }

    public final void setKeywordText(String keyword, int currentIndex) {
        // Raising the flag around setText makes afterTextChanged return early. The cursor is then
        // placed at the end of the new text.
        suppressTextWatcher = true;
        etSearch.setText(keyword);
        int textLength = getInputText(etSearch).length();
        etSearch.setSelection(textLength);
        suppressTextWatcher = false;
    }

    /**
     * An empty box does nothing. The posted value reaches the result fragment as the source
     * argument of its search request; the fragment reads the keyword itself from etSearch.
     */
    public final void submitKeyword(String displayedKeyword) {
        if (isEmpty(getInputText(etSearch))) {
            return;
        }
        keywordSubmitted = true;
        layoutQuickSearch.setVisibility(View.GONE);
        KeyboardUtil.hideKeyboard(mActivity, etSearch);
        showPage(SHOW_RESULT);
        RxBus.getInstance().post(new SearchKeywordEvent(displayedKeyword));
    }

    public final void initTabs() {
        // Only one tab is added, the game results with search type "1", so the pager always has
        // exactly one page.
        pagerAdapter.addItem(PublishSearchResultFragment.newInstance("1", hasDraft), getString(R.string.tab_game));
        setupTabs();

        viewPager.setOffscreenPageLimit(1);
        if (!isEmpty(searchType)) {
            switch (searchType) {
                case "1":
                    viewPager.setCurrentItem(0);
                    break;
            }
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // searchType is set back to "1" only when page 0 is selected; the tab scaling
                // follows every selection.
                if (position == 0) PublishSearchActivity.this.searchType = "1";
                scaleTabs(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        scaleTabs(0);
    }


    // 搜索输入框相关操作

    public final void requestSearchGames(String keyword) {
        // Skipped while a request is pending or a keyword is submitted; the callback below catches
        // up on text typed in the meantime.
        if (searching || keywordSubmitted) {
            return;
        }
        searching = true;
        layoutQuickSearch.setVisibility(View.VISIBLE);
        emptyLayout.startLoading(true);
        GameApi.getInstance()
                .getTitleHints(keyword, 1, 15,
                        true, mActivity, new HttpCallback<JBeanGameList>() {
                            @Override
                            public void onOk(JBeanGameList jBeanGameList) {
                                if (isFinishing()) return;
                                emptyLayout.onOk();

                                searching = false;
                                // If the user submitted or cleared the box while the request was
                                // in flight, the hints are thrown away.
                                if (keywordSubmitted || isEmpty(getInputText(etSearch))) {
                                    layoutQuickSearch.setVisibility(View.GONE);
                                    return;
                                }
                                layoutQuickSearch.setVisibility(View.VISIBLE);
                                quickSearchAdapter.addItems(jBeanGameList.getData().getList(), true);
                                String currentText = getInputText(etSearch);
                                // Catch-up step: if hints for "ab" arrive while the box already
                                // holds "abc", a new request for "abc" is sent. It passes the
                                // guard because searching was just reset.
                                if (!isEmpty(currentText) && !keyword.equals(currentText)) {
                                    requestSearchGames(currentText);
                                }
                            }

                            @Override
                            public void onNg(int code, String msg) {
                                if (isFinishing()) return;
                                emptyLayout.onOk();

                                // Resetting the flag on failure lets the next edit query again.
                                searching = false;
                                if (layoutQuickSearch != null) {
                                    layoutQuickSearch.setVisibility(View.GONE);
                                }
                            }
                        });
    }

    /**
     * Enlarges the selected tab to 1.2 times its size and sets all other tabs back to 1.
     */
    public final void scaleTabs(int position) {
        if (tabLayout == null) return;
        int tabCount = tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            if (tabAt != null) {
                View view = tabAt.view;
                view.setScaleX(position == i ? 1.2f : 1f);
                view.setScaleY(position == i ? 1.2f : 1f);
            }
        }
    }

    @Override
    public void finish() {
        // Hides the keyboard before the window goes away, whatever path calls finish().
        KeyboardUtil.hideKeyboard(mActivity, etSearch);
        super.finish();
    }

    public final void showPage(int page) {
        // INVISIBLE rather than GONE, so the result area keeps its space in the layout.
        layoutResult.setVisibility(page == SHOW_RESULT ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // While results are on screen, Back clears the box through the delete button. Through the
        // text watcher this returns the screen to the tag page instead of closing it.
        if (layoutResult.isShown()) {
            btnDeleteSearch.performClick();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views and tabs are set up before the adapter is created; the watcher only touches
        // quickSearchAdapter once the text changes.
        initSearchViews();
        initTabs();
        showPage(SHOW_TAG);

        quickSearchAdapter = new QuickSearchAdapter(this, hasDraft);
        rvResult.setAdapter(quickSearchAdapter);

        // The QR and delete buttons share one listener, throttled with a 500 ms window.
        ClickDebouncer.of(
                ivQrCode,
                btnDeleteSearch
        ).throttle(500L).setOnClickListener(new ClickDebouncer.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btnDeleteSearch:
                        // Clearing the text goes through the watcher, which empties and hides the
                        // hints and shows the tag page.
                        etSearch.setText("");
                        break;
                    case R.id.ivQrCode:
                        QRCodeActivity.start(mActivity);
                        break;
                }
            }
        });

        KeyboardUtil.showKeyboard(mActivity, etSearch);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Entry point for a ready-made keyword: it fills the box without starting hint requests, then
     * submits straight away.
     */
    public void searchKeyword(String keyword) {
        if (isEmpty(keyword)) {
            return;
        }
        setKeywordText(keyword, keyword.length());
        layoutQuickSearch.setVisibility(View.GONE);
        submitKeyword("1");
    }

    public static void start(Activity activity) {
        // Opens the screen with no draft flag.
        start(activity, false);
    }

    public static void start(Activity activity, boolean hasDraft) {
        Intent starter = new Intent(activity, PublishSearchActivity.class);
        starter.putExtra(HAS_DRAFT, hasDraft);
        activity.startActivity(starter);
    }

    /**
     * RxBus message posted on each submit. The fragment uses its value as the source argument of a
     * reload.
     */
    public static class SearchKeywordEvent {

        public String keyword;

        public SearchKeywordEvent(String keyword) {
            this.keyword = keyword;
        }

        public String getKeyword() {
            return keyword;
        }
    }

}
