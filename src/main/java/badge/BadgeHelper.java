package badge;

import android.content.Context;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * The number on the app's launcher icon (unread messages), where the launcher shows one.
 */
public class BadgeHelper {

    public static void setCount(Context context, int count) {
        ShortcutBadger.applyCount(context.getApplicationContext(), count);
    }

    public static void clear(Context context) {
        ShortcutBadger.removeCount(context.getApplicationContext());
    }
}
