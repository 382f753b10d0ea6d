/*
 * Cycles through the configured hot-search keywords for a search hint, keeping the position in the
 * static hotSearchIndex that both methods share. nextHotSearchIndex advances the position, and
 * getHotSearchText reads the keyword at it.
 */
package app.util;

import android.content.Context;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanConfigHotSearch;

import java.util.List;

import app.account.IndexConfig;

public class HotSearchHelper {
    public static String hotSearchText = "";
    public static int hotSearchIndex = 0;

    public static int nextHotSearchIndex() {
        List<BeanConfigHotSearch> hotSearches = IndexConfig.getInstance().getHotSearches();
        // Pre-increments and wraps to 0, so with 3 keywords index 2 becomes 0.
        if(++hotSearchIndex >= hotSearches.size()) {
            hotSearchIndex = 0;
        }
        return hotSearchIndex;
    }

    public static String getHotSearchText(Context context) {
        // The localized default hint is returned whenever the list is empty or the index is out of
        // range.
        hotSearchText = context.getString(R.string.search_the_game_you_want_to_play);
        List<BeanConfigHotSearch> hotSearches = IndexConfig.getInstance().getHotSearches();
        if(hotSearches == null || hotSearches.isEmpty()) {
            return hotSearchText;
        }
        if(hotSearchIndex < 0 || hotSearchIndex >= hotSearches.size()) {
            return hotSearchText;
        }
        hotSearchText = hotSearches.get(hotSearchIndex).getKeyword();
        return hotSearchText;
    }
}
