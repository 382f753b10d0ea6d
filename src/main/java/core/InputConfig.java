package core;

import java.io.File;

/**
 * One place games are read from.
 */
public class InputConfig {
    public final File directory;

    public InputConfig(File directory) {
        this.directory = directory;
    }
}
