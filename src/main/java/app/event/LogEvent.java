/*
 * Log event: the base JSON of id, tag and time, plus its content.
 */
package app.event;

import org.json.JSONException;
import org.json.JSONObject;

public class LogEvent extends BaseEvent {
    public String content;

    @Override
    public JSONObject toJson() throws JSONException {
        return super.toJson().put("content", content);
    }
}
