/*
 * Declares an empty final class with no members or behaviour.
 */
package app.markers;

public final class Marker03 {
}
