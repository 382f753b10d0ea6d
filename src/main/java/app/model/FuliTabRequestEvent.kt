/*
 * Declares an empty class; instances hold no state beyond their type.
 */
package app.model

class FuliTabRequestEvent {

}
