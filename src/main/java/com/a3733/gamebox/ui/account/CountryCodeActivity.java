/*
 * Shows a letter-indexed list of countries and hands the chosen one back to a caller-supplied
 * callback. start stores the callback in a static field and launches the screen; chooseCountry
 * invokes it, finishes the screen and clears the field. onCreate builds the adapter and listeners
 * first, then loads the bundled country.json asset. The asset is parsed with Gson, sorted and put
 * into the list. The letter side bar and the list stay in step both ways: tapping a letter scrolls
 * the list, and scrolling the list highlights the letter of the top item.
 */
package com.a3733.gamebox.ui.account;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.CountryCodeAdapter;
import com.a3733.gamebox.bean.BeanCountry;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.widget.LetterSideBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import util.ActivityLauncher;
import util.GsonHolder;

/**
 * 国家列表
 */
public class CountryCodeActivity extends BaseRecyclerActivity {

    @BindView(R.id.letterSideBar)
    LetterSideBar letterSideBar;
    @BindView(R.id.tvShowCountry)
    TextView tvShowCountry;//显示所选字母

    public CountryCodeAdapter adapter;

    public List<BeanCountry> countries;

    /**
     * Static so the caller can supply it before the activity exists; a later start call replaces
     * an earlier callback that was never used.
     */
    public static CountryChooseCallback callback;

    @Override
    public int getLayoutId() {
        return R.layout.activity_country_code;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.select_country_or_region);
        super.setupToolbar(toolbar);
    }

    public static void start(Context context, CountryChooseCallback callback) {
        CountryCodeActivity.callback = callback;
        ActivityLauncher.start(context, CountryCodeActivity.class);
    }

    public interface CountryChooseCallback {
        void onPicked(BeanCountry country);
    }

    /**
     * The field is cleared after finishing so it holds no caller reference once a choice is made;
     * with no callback set the screen simply closes.
     */
    public void chooseCountry(BeanCountry bean) {
        if (callback != null) {
            callback.onPicked(bean);
        }
        finish();
        callback = null;
    }

    /**
     * Must run before loadCountryList, which fills the adapter created here.
     */
    public final void initUI() {
        adapter = new CountryCodeAdapter(mActivity);
        recyclerView.setAdapter(adapter);
        recyclerView.setAutoScrollToTop(false);

        letterSideBar.setOnLetterChangedListener(new LetterSideBar.OnLetterChangedListener() {
            @Override//点击侧边字母栏
            public void onLetterChanged(String letter) {
                tvShowCountry.setText(letter);
                // A linear scan finds the first country whose pinyin starts with the tapped
                // letter, with the pinyin side uppercased: pinyin "abc" gives "A". Because
                // endsWith is used, a letter label matches when its last character equals that
                // letter. Entries with empty pinyin are skipped.
                for (int i = 0; i < countries.size(); i++) {//遍历所有国家数据，得到首字母与点击侧边字母相同的第一个国家然后将其滚动到列表首位
                    BeanCountry country = countries.get(i);
                    if (country != null) {
                        String countryPinYin = country.getCountryPinYin();
                        if (isEmpty(countryPinYin) || isEmpty(letter)) {
                            continue;
                        }
                        CharSequence lastCountryPinYin = countryPinYin.subSequence(0, 1);
                        String lastCountryPinYinStr = lastCountryPinYin.toString().toUpperCase();
                        if (letter.endsWith(lastCountryPinYinStr)) {
                            recyclerView.scrollToPosition(i);
                            LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                            // An offset of 0 pins the match to the very top, whereas
                            // scrollToPosition alone only brings it into view somewhere on screen.
                            mLayoutManager.scrollToPositionWithOffset(i, 0);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onStateChanged(int state) {
                // States 0 and 2 show the letter overlay at once; state 1 hides it 500 ms later.
                // The null checks cover the view being gone by the time the delayed task runs.
                switch (state) {
                    case 0:
                        if (tvShowCountry != null) tvShowCountry.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        if (tvShowCountry != null) {
                            tvShowCountry.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (tvShowCountry != null)
                                        tvShowCountry.setVisibility(View.GONE);
                                }
                            }, 500);
                        }
                        break;
                    case 2:
                        if (tvShowCountry != null) {
                            tvShowCountry.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {//控制右边字母导航栏跟随recyclerView的滚动高亮不同的字母
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();//获取布局管理器
                if (layoutManager instanceof LinearLayoutManager) {//判断布局是否是线性布局的实例对象
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;//强转成线性布局对象
                    // The uppercased first pinyin character of the topmost visible item is what
                    // the side bar highlights, the same rule onLetterChanged uses to match
                    // letters.
                    int position = linearLayoutManager.findFirstVisibleItemPosition();//获取当前滚到顶部的实例的索引
                    BeanCountry itemByPosition = adapter.getItem(position);//然后就可以通过索引得到实例对象
                    if (itemByPosition != null) {
                        String countryPinYin = itemByPosition.getCountryPinYin();
                        // An item with empty pinyin leaves the side bar's current highlight
                        // unchanged.
                        if (isEmpty(countryPinYin)) return;
                        CharSequence lastCountryPinYin = countryPinYin.subSequence(0, 1);
                        String lastCountryPinYinStr = lastCountryPinYin.toString().toUpperCase();

                        letterSideBar.setUserScrollIndex(lastCountryPinYinStr);//最后移动右边的字母导航栏
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUI();
        loadCountryList();
    }

    /**
     * Reads the whole asset into memory in 50 KB chunks, decodes it as UTF-8 and parses it as a
     * list of BeanCountry. Both streams are closed in finally whether or not the read failed.
     */
    public final void loadCountryList() {
        Gson gson = GsonHolder.getGson();
        String json = null;

        InputStream inputStream = null;
        ByteArrayOutputStream bos = null;
        try {//读取json文件
            inputStream = getResources().getAssets().open("country.json");
            bos = new ByteArrayOutputStream(); // 用于缓存读取到的数据
            byte[] buf = new byte[1024 * 50];
            int len = 0;
            while ((len = inputStream.read(buf)) != -1) {
                bos.write(buf, 0, len);
            }
            json = bos.toString("utf-8");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // A read failure leaves json null, so the method returns without touching the list or the
        // refresh state.
        if (json == null) return;

        countries = gson.fromJson(json, new TypeToken<List<BeanCountry>>() {}.getType());
        // Entries whose Chinese name starts with the china string sort first, ordered by country
        // code. Their pinyin is replaced by the hot label, so they group under that label in the
        // side bar and in letter lookup. All other entries sort by pinyin. Example: two such
        // entries with codes 3 and 12 compare as 3 - 12 = -9, so code 3 comes first.
        Collections.sort(countries, new Comparator<BeanCountry>() {  //以中国开头的国家排在最前并按区号排序
            @Override
            public int compare(BeanCountry c1, BeanCountry c2) {
                String hot = getString(R.string.hot1);
                String china = getString(R.string.china);

                if (c1.getZhCountry().startsWith(china) && c2.getZhCountry().startsWith(china)) {
                    c1.setCountryPinYin(hot);
                    c2.setCountryPinYin(hot);
                    return c1.getCountryCode() - c2.getCountryCode();
                }
                if (c1.getZhCountry().startsWith(china)) {
                    c1.setCountryPinYin(hot);
                    return Integer.MIN_VALUE;
                }
                if (c2.getZhCountry().startsWith(china)) {
                    c2.setCountryPinYin(hot);
                    return Integer.MAX_VALUE;
                }
                return c1.getCountryPinYin().compareTo(c2.getCountryPinYin());
            }
        });

        // Pull-to-refresh is turned off because the list comes from a local asset rather than the
        // network.
        swipeRefreshLayout.setEnabled(false);
        // true replaces the adapter's contents, so calling loadCountryList again reloads the list instead
        // of adding duplicates.
        adapter.addItems(countries, true);
        recyclerView.onOk(false, "");
    }

    /** onCreate loads the list. */
    @Override
    public boolean isAutoRefreshFirstTime() {
        return false;
    }

    @Override
    public void onRefresh() {
        loadCountryList();
    }

    @Override
    public void onLoadMore() {
        loadCountryList();
    }
}
