/*
 * Adds to the event cache and uploader contracts a setter for the two-level performance-event map.
 */
package app.cache;

import java.util.HashMap;

import app.event.BaseEvent;

public interface PerfCacheCodec extends EventCache, EventUploader {

    public abstract void setPerfCache(HashMap<String, HashMap<String, BaseEvent>> map);
}
