/*
 * Declares an empty final class with no members or behaviour.
 */
package app.placeholders;

public final class Marker04 {
}
