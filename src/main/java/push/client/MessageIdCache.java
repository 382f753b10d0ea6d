/*
 * Detects duplicate push message ids per key, keeping the last 25 ids of each key in memory and in
 * the push_message_ids preferences as a comma-joined string. The queue for a key is loaded from
 * preferences on first use and saved after every new id. All of this runs under one static lock.
 */
package push.client;

import android.content.Context;
import android.content.SharedPreferences;

import com.xiaomi.push.service.XMPushService;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

import app.connection.StringUtils;

public class MessageIdCache {

    public static Object lock = new Object();
    public static Map<String, Queue<String>> queuesByKey = new HashMap<String, Queue<String>>();

    // Returns true if the id was already seen for this key; otherwise records it
    public static boolean checkAndAddMessageId(XMPushService service, String key, String messageId) {
        synchronized (lock) {
            SharedPreferences prefs = service.getSharedPreferences("push_message_ids", Context.MODE_PRIVATE);
            Queue<String> queue = queuesByKey.get(key);
            if (queue == null) {
                String encoded = prefs.getString(key, "");
                String[] ids = encoded.split(",");

                queue = new LinkedList<String>();
                for (String id : ids) {
                    queue.add(id);
                }
                queuesByKey.put(key, queue);

            }


            if (queue.contains(messageId)) {
                return true;
            }
            queue.add(messageId);
            // Caps the window at 25 ids. Adding a 26th id evicts the oldest, so an id that old
            // counts as new again.
            if (queue.size() > 25) {
                queue.poll();
            }
            String encoded = StringUtils.join(queue, ",");
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, encoded);
            editor.commit();
            return false;
        }
    }
}
