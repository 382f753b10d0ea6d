package app.connection;

/**
 * Where a filter's rules come from.
 */
public interface FilterSource {
}
