package app.account;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The body of a request to the UC game store's data sync (interface.9game.cn/datasync/getdata):
 * a request id, the calling client (this device) and the data wanted (the list type, e.g. hot games).
 */
public class DataSyncRequest {

    public static final DataSyncRequest INSTANCE = new DataSyncRequest();

    public static DataSyncRequest getInstance() {
        return INSTANCE;
    }

    public JSONObject buildSyncRequest(int type) {
        JSONObject request = new JSONObject();
        try {
            request.put("id", System.currentTimeMillis());
            JSONObject client = new JSONObject();
            client.put("caller", "gamebox");
            client.put("ex", new JSONObject().put("deviceId", TrackingIoTracker.getInstance().getDeviceId()));
            request.put("client", client);
            request.put("data", new JSONObject().put("type", type));
        } catch (JSONException ignored) {
        }
        return request;
    }
}
