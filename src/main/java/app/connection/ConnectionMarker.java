/*
 * Marker interface that declares no members.
 */
package app.connection;

public interface ConnectionMarker {
}
