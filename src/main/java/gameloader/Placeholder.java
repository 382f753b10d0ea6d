/*
 * Declares an empty final class in the gameloader package, with no members.
 */
package gameloader;

public final class Placeholder {
}
