package grouping;

import android.content.Context;

/**
 * What draws group headers over a list: its context, and the group whose header lies under a
 * point.
 */
public interface GroupHost {

    Context getContext();

    GroupItem findGroupItemUnder(int x, int y);
}
