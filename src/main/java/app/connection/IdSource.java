package app.connection;

/**
 * The ids one vendor's id service gives.
 */
public interface IdSource extends DeviceIdProvider {
}
