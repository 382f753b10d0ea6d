package app.connection;

/**
 * Host and port of the push server; the system property gamebox.push ("HOST:PORT") points the
 * client at another server, as gamebox.server does for the API.
 */
public class ConnectionConfig {
    public static final String SERVER_SETTING = "gamebox.push";
    public static final String DEFAULT_HOST = "push.platform.example:5222";

    public final String host;
    public final int port;

    public ConnectionConfig(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public static String getDefaultHost() {
        return System.getProperty(SERVER_SETTING, DEFAULT_HOST);
    }

    public static ConnectionConfig fromDefault() {
        HostAddress address = HostAddress.parse(getDefaultHost(), 5222);
        return new ConnectionConfig(address.getHost(), address.getPort());
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }
}
