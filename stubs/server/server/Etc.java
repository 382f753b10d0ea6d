// Stand-in for the app's backend: the settings pages' endpoints (about us), from data.json.
package server;

import com.google.gson.JsonObject;

import static server.StandInServer.ok;

public class Etc {

    /** api/common/aboutUs: the stored texts of the about page. */
    public static JsonObject aboutUs(Request request) {
        return ok(request.data.get("about_us"), "");
    }
}
