package app.connection;

/**
 * Forces a refresh of the host entry; it runs through ConnectionExecutor so the caller does not block
 * on it.
 */
public class InvalidateHostTask implements Runnable {
    public final AbstractConnection connection;
    public final String host;

    public InvalidateHostTask(AbstractConnection connection, String host){
        this.connection = connection;
        this.host = host;
    }

    @Override
    public void run() {
        HostManager.getInstance().getHostEntry(host, true);
    }
}
