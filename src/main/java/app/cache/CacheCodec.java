/*
 * Adds to the event cache and uploader contracts a setter for the grouped event map and
 * conversions between strings and cache bytes.
 */
package app.cache;

import java.util.ArrayList;
import java.util.HashMap;

import app.event.BaseEvent;

public interface CacheCodec extends EventCache, EventUploader {

    public abstract void setCache(HashMap<String, ArrayList<BaseEvent>> map);

    public abstract String decodeBytes(byte[] data);

    public abstract byte[] encodeString(String text);
}
