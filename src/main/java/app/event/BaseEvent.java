package app.event;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A client report event: its id, a tag and the time it happened; getJson is its stored form.
 */
public abstract class BaseEvent {
    public int id;
    public String tag;
    public long time = System.currentTimeMillis();

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("id", id).put("tag", tag).put("time", time);
    }

    public String getJson() {
        try {
            return toJson().toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
