package app.account;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanStyleData;
import com.a3733.gamebox.bean.BeanTabData;
import com.a3733.gamebox.bean.JBeanIndexExtra;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import util.GsonHolder;

/**
 * The look of the main tabs' top bars, from the home config: unless the server asks for the white
 * theme, the tabs show their top background image with white titles and icons (and a dark status
 * bar); the style data can rename the bottom tabs.
 */
public class HomeTabStyler {

    public static final HomeTabStyler INSTANCE = new HomeTabStyler();
    private static final int DARK_TEXT = 0xFF333333;
    private static final int DIM_TEXT = 0xFF999999;

    public boolean topBg;
    public BeanStyleData styleData;

    public static HomeTabStyler getInstance() {
        return INSTANCE;
    }

    public void applyConfig(JBeanIndexExtra.ConfigsBean configs) {
        if (configs == null) {
            return;
        }
        topBg = configs.getWhiteTheme() != 1;
        if (!TextUtils.isEmpty(configs.getStyleData())) {
            styleData = GsonHolder.getGson().fromJson(configs.getStyleData(), BeanStyleData.class);
        }
    }

    public boolean hasTopBg() {
        return topBg;
    }

    /** Back to the plain look, as before any config (the main screen is closing). */
    public void reset() {
        topBg = false;
        styleData = null;
    }

    /** The top bar of a tab page: its background, its tab titles and the icons and texts on it. */
    public void bindTabViews(Activity activity, ImageView ivTopBarBg, TabLayout tabLayout, View... onBar) {
        if (ivTopBarBg != null) {
            ivTopBarBg.setVisibility(topBg ? View.VISIBLE : View.GONE);
        }
        if (tabLayout != null) {
            tabLayout.setTabTextColors(topBg ? 0xCCFFFFFF : DIM_TEXT, topBg ? Color.WHITE : DARK_TEXT);
            tabLayout.setSelectedTabIndicatorColor(topBg ? Color.WHITE : DARK_TEXT);
        }
        for (View view : onBar) {
            if (view instanceof ImageView) {
                applyMenuStyle(activity, (ImageView) view);
            } else if (view instanceof TextView) {
                ((TextView) view).setTextColor(topBg ? Color.WHITE : DARK_TEXT);
            }
        }
    }

    public void applyMenuStyle(Activity activity, ImageView icon) {
        if (icon == null) {
            return;
        }
        if (topBg) {
            icon.setColorFilter(Color.WHITE);
        } else {
            icon.clearColorFilter();
        }
    }

    /** Bottom tabs, in order, take the titles the style data gives them. */
    public void applyTabStyle(TextView... tabs) {
        List<BeanTabData> tabData = styleData == null ? null : styleData.getTab();
        if (tabData == null) {
            return;
        }
        for (int i = 0; i < tabs.length && i < tabData.size(); i++) {
            String title = tabData.get(i).getTitle();
            if (tabs[i] != null && !TextUtils.isEmpty(title)) {
                tabs[i].setText(title);
            }
        }
    }
}
