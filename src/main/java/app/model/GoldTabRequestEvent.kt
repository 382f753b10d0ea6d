/*
 * An empty class with no state, so every instance is interchangeable.
 */
package app.model

class GoldTabRequestEvent {

}
