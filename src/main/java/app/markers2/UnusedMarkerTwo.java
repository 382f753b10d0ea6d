/*
 * Declares an empty final class with no members beyond the default constructor.
 */
package app.markers2;

public final class UnusedMarkerTwo {
}
