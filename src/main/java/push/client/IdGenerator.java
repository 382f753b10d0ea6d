/*
 * Builds client ids as a prefix plus a counter that starts at 0. The prefix comes from
 * StringUtils.randomString(4) on first use and is kept in a static field, so prefix X gives X0,
 * X1, X2.
 */
package push.client;

import android.text.TextUtils;

import app.connection.StringUtils;

public class IdGenerator {
    public static String prefix;
    public static long nextId;

    static {
        prefix = "";
        nextId = 0;
    }

    /*
     生成客户端id的方法
    */
    public static String nextId() {
        if (TextUtils.isEmpty(prefix)) {
            prefix = StringUtils.randomString(4);
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(prefix);
        // The old counter value is appended, so the first id ends in 0.
        long id = nextId;
        nextId = 1 + id;
        stringBuilder.append(id);
        return stringBuilder.toString();
    }
}
