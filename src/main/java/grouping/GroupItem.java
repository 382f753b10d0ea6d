package grouping;

import java.util.HashMap;
import java.util.Map;

/**
 * One group of a grouped list: the adapter position where the group starts, the values its header
 * shows, and extras the decoration keeps for it (such as the header's drawn rect).
 */
public class GroupItem {

    public final int position;
    public final Map<String, Object> data = new HashMap<>();
    public final Map<String, Object> extras = new HashMap<>();

    public GroupItem(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void put(String key, Object value) {
        data.put(key, value);
    }

    public Object get(String key) {
        return data.get(key);
    }

    public void putExtra(String key, Object value) {
        extras.put(key, value);
    }

    public Object getExtra(String key) {
        return extras.get(key);
    }
}
