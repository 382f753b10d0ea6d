/*
 * Runs the game search screen, with live title suggestions, a tag panel and tabbed results. Typing
 * goes through the text watcher to requestSearchResults, which keeps only one suggestion request
 * in flight and re-queries if the text changed meanwhile. performSearch saves the keyword to
 * history, switches to the result panel and posts a KeywordHolder on RxBus carrying a scope code.
 * The flags suppressWatcher, submitted and searching are shared between the watcher, the network
 * callbacks and the search calls, and they decide whether suggestions are fetched or shown.
 */
package com.a3733.gamebox.sjw.tabfragment.childfragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.melsavio.libraries.widget.TagGroup;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.QuickSearchSjwAdapter;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.bean.local.LBeanSearchHistory;
import com.a3733.gamebox.bean.local.LBeanSearchHistoryDao;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.etc.QRCodeActivity;
import com.a3733.gamebox.widget.SearchTagLayout;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import bus.RxBus;

import util.LogUtil;
import util.KeyboardUtil;

import api.GameApi;
import app.api.HttpCallback;

import app.account.DaoManager;

public class SearchSjwActivity extends BaseTabActivity {
    
    /**
     * Mode values for switchPanel: SHOW_TAG shows the tag panel and hides results, and SHOW_RESULT
     * hides the tags and shows results.
     */
    public static final int SHOW_TAG = 104;
    public static final int SHOW_RESULT = 103;

    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.btn_search)
    TextView btnSearch;
    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;
    @BindView(R.id.searchTagLayout)
    SearchTagLayout searchTagLayout;
    @BindView(R.id.layoutQuickSearch)
    View layoutQuickSearch;
    @BindView(R.id.rvResult)
    RecyclerView rvResult;
    @BindView(R.id.layoutResult)
    View layoutResult;

    /**
     * Tab selector, "1" for games and "101" for gifts; it starts from the intent extra and then
     * follows the selected page.
     */
    public String type;
    public LBeanSearchHistoryDao historyDao;
    public QuickSearchSjwAdapter quickSearchAdapter;
    /**
     * Set while setSearchText changes the field, so the watcher ignores that change.
     */
    public boolean suppressWatcher;
    /**
     * True after a submitted search until the user types non-empty text again; it blocks new
     * suggestion requests and hides replies that arrive late.
     */
    public boolean submitted;
    /**
     * Marks a suggestion request in flight; further text changes wait until the reply arrives.
     */
    public boolean searching;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initData() {
        // Null when the caller passed no type, which leaves the pager on its default tab.
        type = getIntent().getStringExtra("type");
        historyDao = DaoManager.getInstance().getDaoSession().getLBeanSearchHistoryDao();
    }

    @Override
    public void setupToolbar(Toolbar mToolbar) {
        mToolbar.setTitle("");
        super.setupToolbar(mToolbar);
    }

    public final void setupSearchInput() {
        etSearch.addTextChangedListener(createTextWatcher());
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                LogUtil.d(tag, "actionId=" + actionId + ", event=" + event);

                // Any editor action hides the suggestions, even one that goes on to return false.
                layoutQuickSearch.setVisibility(View.GONE);
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        performSearch("1");
                        return true;
                    case EditorInfo.IME_ACTION_UNSPECIFIED:
                        // With an unspecified action the event can be null when the soft
                        // keyboard's enter is pressed, so a null KeyEvent counts as enter.
                        if (event == null || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                            performSearch("1");
                        }
                        return true;
                    default:
                        // Returning false leaves other actions to the default handling.
                        return false;
                }
            }
        });
    }

    public final TextWatcher createTextWatcher() {
        return new TextWatcher() {
            public Handler handler = new Handler();
            public Runnable pendingRunnable;
            public boolean pendingFlag;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText calls the watcher synchronously, so programmatic changes are filtered
                // out here.
                if (suppressWatcher) {
                    return;
                }
                String keyword = s.toString().trim();
                // Clearing the field empties the suggestions and returns to the tag panel;
                // submitted is left as it was.
                if (isEmpty(keyword)) {
                    quickSearchAdapter.addItems(null, true);
                    layoutQuickSearch.setVisibility(View.GONE);
                    switchPanel(SHOW_TAG);
                    return;
                }
                // Editing after a submit turns suggestions back on.
                submitted = false;
                requestSearchResults(keyword);
            }

            public final void onSearchTextChanged(String keyword) {
            }
        };
    }

    /**
     * A negative cursor places it at the end of the text: with tag "abc" and -1, the selection
     * becomes 3.
     */
    public final void setSearchText(String text, int cursor) {
        suppressWatcher = true;
        etSearch.setText(text);
        int selection = cursor < 0 ? getInputText(etSearch).length() : cursor;
        etSearch.setSelection(selection);
        suppressWatcher = false;
    }

    /**
     * The scope is "1" from the button, the keyboard and searchKeyword, and "2" or "3" from the
     * two tag groups. Blank input does nothing.
     */
    public final void performSearch(String scope) {
        String keyword = getInputText(etSearch);
        if (isEmpty(keyword)) {
            return;
        }

        submitted = true;
        layoutQuickSearch.setVisibility(View.GONE);
        KeyboardUtil.hideKeyboard(mActivity, etSearch);

        // Each history row is stamped with the current time in milliseconds.
        LBeanSearchHistory searchHistory = new LBeanSearchHistory(null, keyword, System.currentTimeMillis());
        historyDao.insertOrReplace(searchHistory);

        switchPanel(SHOW_RESULT);
        // RxBus subscribers receive the scope code, wrapped in KeywordHolder.
        RxBus.getInstance().post(new KeywordHolder(scope));
    }

    public final void setupResultTabs() {
        // Tab order matters: index 0 is the games fragment ("1") and index 1 the gifts fragment
        // ("101"), matching both the type switch and onPageSelected.
        pagerAdapter.addItem(SearchSjwResultFragment.newInstance("1"), getString(R.string.tab_game));
        pagerAdapter.addItem(SearchSjwResultFragment.newInstance("101"), getString(R.string.tab_gift));
        setupTabs();
        // Any type other than "101" selects the games tab.
        if (!isEmpty(type)) {
            switch (type) {
                case "101":
                    viewPager.setCurrentItem(1);
                    break;
                case "1":
                default:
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
                // Keeps type in step with the visible tab.
                switch (position) {
                    case 1:
                        type = "101";
                        break;
                    case 0:
                    default:
                        type = "1";
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Example: typing "ab" sends a request; typing "abc" while it runs is dropped by the searching
     * guard. When the "ab" reply arrives, its hints are shown, the field now reads "abc", and a
     * new request follows, so the last text is always queried. It asks for page 1 with up to 15
     * hints.
     */
    public final void requestSearchResults(final String keyword) {
        if (searching || submitted) {
            return;
        }
        searching = true;
        GameApi.getInstance().getTitleHints(keyword, 1, 15, true,
                mActivity, new HttpCallback<JBeanGameList>() {
                    @Override
                    public void onOk(JBeanGameList jGameList) {
                        searching = false;
                        // If a search was submitted or the field was cleared while the request
                        // ran, the reply is discarded and the list is hidden.
                        if (!submitted && !isEmpty(getInputText(etSearch))) {
                            layoutQuickSearch.setVisibility(View.VISIBLE);
                            quickSearchAdapter.addItems(jGameList.getData().getList(), true);
                            String afterSearchText = getInputText(etSearch);
                            // the text changed while the request was running: query again
                            if (!isEmpty(afterSearchText) && !keyword.equals(afterSearchText)) {
                                requestSearchResults(afterSearchText);
                            }
                        } else {
                            layoutQuickSearch.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        // The flag is cleared on failure too, or no further suggestion requests
                        // would be sent.
                        searching = false;
                        if (layoutQuickSearch != null) {
                            layoutQuickSearch.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * SHOW_TAG rebuilds the tag panel with fresh listeners on every call. Any mode other than
     * SHOW_RESULT makes the result layout INVISIBLE rather than GONE.
     */
    public final void switchPanel(int mode) {
        if (mode == SHOW_TAG) {
            searchTagLayout.show(mActivity, new TagGroup.OnTagClickListener() {
                @Override
                public void onTagClick(View v, String tagName) {
                    setSearchText(tagName, -1);
                    performSearch("2");
                }
            }, new TagGroup.OnTagClickListener() {
                @Override
                public void onTagClick(View v, String tagName) {
                    setSearchText(tagName, -1);
                    performSearch("3");
                }
            });

        } else {
            searchTagLayout.setVisibility(View.GONE);
        }
        layoutResult.setVisibility(mode == SHOW_RESULT ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void finish() {
        // The keyboard is hidden before the activity closes.
        KeyboardUtil.hideKeyboard(mActivity, etSearch);
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must match the name used in start for the shared-element transition to pair the views.
        ViewCompat.setTransitionName(etSearch, "shared_element");

        setupSearchInput();
        setupResultTabs();
        switchPanel(SHOW_TAG);

        quickSearchAdapter = new QuickSearchSjwAdapter(this);
        rvResult.setAdapter(quickSearchAdapter);

        // throttleFirst keeps only the first click in each 500 ms window, so a double tap starts
        // one search.
        RxView.clicks(btnSearch)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        layoutQuickSearch.setVisibility(View.GONE);
                        performSearch("1");
                    }
                });

        RxView.clicks(ivQrCode)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        QRCodeActivity.start(mActivity);
                    }
                });
    }

    /**
     * Puts the keyword in the field with the cursor at its end, without triggering suggestions,
     * then runs a scope "1" search; an empty keyword is ignored.
     */
    public void searchKeyword(String keyword) {
        if (isEmpty(keyword)) {
            return;
        }

        setSearchText(keyword, keyword.length());
        layoutQuickSearch.setVisibility(View.GONE);
        performSearch("1");
    }

    /**
     * Event posted on RxBus; performSearch fills it with the scope code.
     */
    public static class KeywordHolder {
        public String keyword;

        public KeywordHolder(String keyword) {
            this.keyword = keyword;
        }

        public String getKeyword() {
            return keyword;
        }
    }

    public static void start(Activity activity, View sharedView) {
        start(activity, sharedView, null);
    }

    /**
     * The type extra is added only when non-empty. With a shared view, the launch animates it
     * under "shared_element"; otherwise the activity starts plainly.
     */
    public static void start(Activity activity, View sharedView, String type) {
        Intent intent = new Intent(activity, SearchSjwActivity.class);
        if (!TextUtils.isEmpty(type)) {
            intent.putExtra("type", type);
        }
        if (sharedView != null) {
            ActivityOptionsCompat options = ActivityOptionsCompat.
                    makeSceneTransitionAnimation(activity, sharedView, "shared_element");
            ContextCompat.startActivity(activity, intent, options.toBundle());
        } else {
            activity.startActivity(intent);
        }
    }
}
