/*
 * The no-argument constructor leaves position at 0, while the other constructor may set it to
 * null.
 */
package app.model

class PositionHolder {

    var position: Int? = 0

    constructor()

    constructor(position: Int?) {
        this.position = position
    }
}
