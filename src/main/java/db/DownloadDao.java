package db;

import android.content.Context;
import android.content.SharedPreferences;

import com.a3733.gamebox.okserver.download.DownloadInfo;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The saved download tasks, one JSON record per task key, so the download list outlives the
 * process. A task's listener and request are not saved.
 */
public class DownloadDao {

    public static final DownloadDao INSTANCE = new DownloadDao();

    private static final String PREFS = "download_tasks";

    private final Gson gson = new Gson();

    private SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Saves the task, replacing its earlier record. */
    public void update(DownloadInfo info) {
        if (info == null || info.getTaskKey() == null) {
            return;
        }
        prefs().edit().putString(info.getTaskKey(), gson.toJson(info)).apply();
    }

    public void delete(String taskKey) {
        prefs().edit().remove(taskKey).apply();
    }

    /** Every saved task, oldest first. */
    public List<DownloadInfo> getAll() {
        List<DownloadInfo> list = new ArrayList<>();
        for (Map.Entry<String, ?> entry : prefs().getAll().entrySet()) {
            try {
                DownloadInfo info = gson.fromJson(String.valueOf(entry.getValue()), DownloadInfo.class);
                if (info != null) {
                    list.add(info);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        list.sort((a, b) -> Long.compare(a.getCreateTime(), b.getCreateTime()));
        return list;
    }
}
