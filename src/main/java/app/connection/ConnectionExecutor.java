package app.connection;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One background thread for small connection chores.
 */
public class ConnectionExecutor {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void submit(Runnable task) {
        executor.execute(task);
    }
}
