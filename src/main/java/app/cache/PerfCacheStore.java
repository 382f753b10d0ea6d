/*
 * Aggregates performance events in a two-level map, first by id and tag and then by a per-metric
 * key, and merges repeated metrics by summing their counts and sums. flush writes each id-and-tag
 * group through PerfCacheFile into the first available of up to 20 numbered files under the "perf"
 * folder. uploadPending moves that folder to "perfUploading", reads each file back and passes its
 * lines to CacheFileUtil for upload.
 */
package app.cache;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import logging.Logger;

import app.event.PerfEvent;
import app.event.BaseEvent;

import app.connection.CacheFileUtil;

public class PerfCacheStore implements PerfCacheCodec {

    public Context context;

    /**
     * The outer key comes from buildKey and the inner key from PerfCacheFile.getKey. The map is
     * supplied by setPerfCache, and addEvent and flush do nothing while it is null.
     */
    public HashMap<String, HashMap<String, BaseEvent>> perfCache;

    public PerfCacheStore(Context context) {
        this.context = context;
    }

    public static String buildKey(BaseEvent event) {
        return String.valueOf(event.id) + "#" + event.tag;
    }

    public final String getPerfFilePath(BaseEvent event) {
        String fileName = "";
        int id = event.id;
        String tag = event.tag;
        // The file name is id#tag only for a positive id and a non-empty tag. Otherwise the name
        // is empty, and the returned path is the folder itself.
        if (id > 0 && !TextUtils.isEmpty(tag)) {
            fileName = String.valueOf(id) + "#" + tag;
        }
        File folder = this.context.getExternalFilesDir("perf");
        String path = null;
        if (folder == null) {
            Logger.warn("cannot get folder when to write perf");
        } else {
            if (!folder.exists()) {
                folder.mkdirs();
            }
            path = new File(folder, fileName).getAbsolutePath();
        }
        return path;
    }

    @Override
    public void setPerfCache(HashMap<String, HashMap<String, BaseEvent>> map) {
        this.perfCache = map;
    }

    @Override
    public void addEvent(BaseEvent event) {
        if (!(event instanceof PerfEvent)) {
            return;
        }
        if (this.perfCache == null) {
            return;
        }
        PerfEvent perfEvent = (PerfEvent) event;
        String groupKey = buildKey(perfEvent);
        String itemKey = PerfCacheFile.getKey(perfEvent);
        HashMap<String, BaseEvent> group = this.perfCache.get(groupKey);
        if (group == null) {
            group = new HashMap<>();
        }
        // 相同指标累加计数与总和
        PerfEvent existing = (PerfEvent) group.get(itemKey);
        // The incoming event takes on the stored event's totals and replaces it. For example,
        // stored count 2 and sum 30 plus incoming count 1 and sum 10 leaves the incoming event in
        // the map with count 3 and sum 40.
        if (existing != null) {
            perfEvent.count += existing.count;
            perfEvent.sum += existing.sum;
        }
        group.put(itemKey, perfEvent);
        this.perfCache.put(groupKey, group);
    }

    public void writeEvents(List<String> lists) {
        CacheFileUtil.uploadLines(this.context, lists);
    }

    public void writeBatch(BaseEvent[] baseEvent) {
        // All events in a group share the same id and tag, so the first event decides the file.
        String path = getPerfFileName(baseEvent[0]);
        if (TextUtils.isEmpty(path)) {
            return;
        }
        PerfCacheFile.write(path, baseEvent);
    }

    public final String getPerfFileName(BaseEvent event) {
        String basePath = getPerfFilePath(event);
        if (TextUtils.isEmpty(basePath)) {
            return null;
        }
        String resultFile = null;
        // Suffixes 0 to 19 are appended directly, as in ".../perf/12#net0", and the first path
        // CacheFileUtil.isAvailable accepts is used. If none is accepted, the batch is not
        // written.
        for (int i = 0; i < 20; i++) {
            String file = basePath + i;
            if (CacheFileUtil.isAvailable(this.context, file)) {
                resultFile = file;
                break;
            }
        }
        return resultFile;
    }

    @Override
    public void uploadPending() {
        CacheFileUtil.moveFolder(this.context, "perf", "perfUploading");
        File[] files = CacheFileUtil.listFiles(this.context, "perfUploading");
        if (files != null && files.length > 0) {
            for (File eventFile : files) {
                if (eventFile != null) {
                    List<String> lines = PerfCacheFile.read(this.context, eventFile.getAbsolutePath());
                    // The file is deleted before its lines are uploaded, and no lock is taken
                    // while reading it.
                    eventFile.delete();
                    writeEvents(lines);
                }
            }
        }
    }

    @Override
    public void flush() {
        if (this.perfCache == null) {
            return;
        }
        // Each group becomes one batch, and the map is cleared afterwards whether or not any write
        // succeeded.
        if (this.perfCache.size() > 0) {
            Iterator<String> keyIterator = this.perfCache.keySet().iterator();

            while (keyIterator.hasNext()) {
                HashMap<String, BaseEvent> group = this.perfCache.get(keyIterator.next());
                if (group != null && group.size() > 0) {
                    BaseEvent[] eventArray = new BaseEvent[group.size()];
                    group.values().toArray(eventArray);
                    writeBatch(eventArray);
                }
            }
        }
        this.perfCache.clear();
    }
}
