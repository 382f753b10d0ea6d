/*
 * Holds a position and an id; the no-argument constructor passes -1 and null.
 */
package app.model

class HomeTabRequestEvent {

    var pos: Int = -1
    val id: String?

    constructor() : this(-1, null)

    constructor(pos: Int, id: String?) {
        this.pos = pos
        this.id = id
    }
}
