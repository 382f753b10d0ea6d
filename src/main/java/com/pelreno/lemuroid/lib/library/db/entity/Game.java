/*
 * A serializable record of one game's id, title and file path. getFileName keeps the path's last
 * part, so "/roms/a.nes" gives "a.nes".
 */
package com.pelreno.lemuroid.lib.library.db.entity;

import java.io.File;
import java.io.Serializable;

/**
 * A game file the emulator runs.
 */
public class Game implements Serializable {
    public final int id;
    public final String title;
    public final String filePath;

    public Game(int id, String title, String filePath) {
        this.id = id;
        this.title = title;
        this.filePath = filePath;
    }

    public String getFileName() {
        return new File(filePath).getName();
    }
}
