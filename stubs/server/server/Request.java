// Stand-in for the app's backend: one deciphered request, with the stored data and the user its token names.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public class Request {

    public final StandInServer server;
    public final JsonObject data;
    public final Map<String, String> params;

    public Request(StandInServer server, Map<String, String> params) {
        this.server = server;
        this.data = server.data;
        this.params = params;
    }

    /** The parameter, or "" when the app did not send it. */
    public String param(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    /** A parameter the app ciphered with the server's public key (rsaEncrypt), deciphered; null if it can't be. */
    public String secret(String name) {
        try {
            return new String(server.rsaDecrypt(param(name)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** The stored user whose token the request carries, or null. */
    public JsonObject user() {
        JsonElement userId = data.getAsJsonObject("tokens").get(param("token"));
        return userId == null ? null : find("users", "user_id", userId.getAsString());
    }

    /** The first stored item of the list whose field has the value, or null. */
    public JsonObject find(String list, String field, String value) {
        for (JsonElement item : data.getAsJsonArray(list)) {
            JsonElement itemValue = item.getAsJsonObject().get(field);
            if (itemValue != null && !value.isEmpty() && itemValue.getAsString().equals(value)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** The stored items of the list whose field has the value. */
    public JsonArray filter(String list, String field, String value) {
        JsonArray items = new JsonArray();
        for (JsonElement item : data.getAsJsonArray(list)) {
            JsonElement itemValue = item.getAsJsonObject().get(field);
            if (itemValue != null && itemValue.getAsString().equals(value)) {
                items.add(item);
            }
        }
        return items;
    }

    /** The page the request asks for (page from 1, listRows items each, 20 when not sent) of a stored list. */
    public JsonArray page(JsonArray items) {
        int listRows = param("listRows").isEmpty() ? 20 : Integer.parseInt(param("listRows"));
        int from = (Math.max(1, param("page").isEmpty() ? 1 : Integer.parseInt(param("page"))) - 1) * listRows;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(items.size(), from + listRows); i++) {
            page.add(items.get(i));
        }
        return page;
    }
}
