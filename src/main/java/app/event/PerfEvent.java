package app.event;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A measured value: how many times it was taken and their sum.
 */
public class PerfEvent extends BaseEvent {
    public String name;
    public long count;
    public long sum;

    @Override
    public JSONObject toJson() throws JSONException {
        return super.toJson().put("name", name).put("count", count).put("sum", sum);
    }
}
