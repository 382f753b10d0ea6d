package service;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The background thread the emulator's services run on.
 */
public class AppService {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
}
