/*
 * Parses "host:port" strings into a mutable host and port pair, falling back to a default port,
 * and can turn the result into an InetSocketAddress.
 */
package app.connection;

import java.net.InetSocketAddress;

public final class HostAddress {
    public String host;
    public int port;

    public HostAddress(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public int getPort() {
        return port;
    }

    public String getHost() {
        return host;
    }

    public static InetSocketAddress toInetSocketAddress(String hostPort, int defaultPort) {
        HostAddress result = parse(hostPort, defaultPort);
        return new InetSocketAddress(result.getHost(), result.getPort());
    }

    /**
     * Parse and create a {@link HostAddress} from a string host and port.
     */
    public static HostAddress parse(String hostPort, int defaultPort) {
        String host = hostPort;
        int port = defaultPort;

        // The last colon splits the text: "example.com:8080" gives host "example.com" and port
        // 8080.
        int colonIndex = hostPort.lastIndexOf(":");
        if (colonIndex != -1) {
            host = hostPort.substring(0, colonIndex);
            try {
                int p = Integer.parseInt(hostPort.substring(colonIndex + 1));
                // A zero, negative or non-numeric port such as "host:abc" keeps defaultPort.
                if (p > 0) {
                    port = p;
                }
            } catch (NumberFormatException e) {
                // ignore, keep default port
            }
        }

        return new HostAddress(host, port);
    }

    @Override
    public String toString() {
        // A non-positive port is omitted, so only the host is printed.
        return port > 0 ? (host + ":" + port) : host;
    }
}
