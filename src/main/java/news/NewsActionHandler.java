package news;

import com.a3733.gamebox.bean.BeanNews;

/**
 * A page of a news item whose button asks for the item's reward.
 */
public interface NewsActionHandler {

    void submitRebateApply(BeanNews item);
}
