/*
 * Appends events as JSON lines to a file and reads them back as a list of lines, logging I/O
 * errors instead of throwing them. getKey groups perf events by their name.
 */
package app.cache;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.event.BaseEvent;
import app.event.PerfEvent;
import logging.Logger;

/**
 * Perf events are stored one JSON line each.
 */
public class PerfCacheFile {
    public static String getKey(PerfEvent event) {
        return event.name;
    }

    public static void write(String path, BaseEvent[] events) {
        // Append mode is on, so each call adds to the records already there, and null array
        // entries are skipped.
        try (FileWriter writer = new FileWriter(path, true)) {
            for (BaseEvent event : events) {
                if (event != null) {
                    writer.write(event.getJson() + "\n");
                }
            }
        } catch (IOException e) {
            Logger.error(e);
        }
    }

    public static List<String> read(Context context, String path) {
        try {
            // On any IOException the method returns an empty list, so a caller cannot tell a
            // missing file from an empty one.
            return Files.readAllLines(new File(path).toPath(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Logger.error(e);
            return new ArrayList<>();
        }
    }
}
