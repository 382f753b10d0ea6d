/*
 * Declares an empty final class with no members or behaviour.
 */
package app.stubs;

public final class Stub24 {
}
