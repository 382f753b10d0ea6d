package app.model

class PosHolder {

    /**
     * Non-null, so a position is always present once constructed.
     */
    var pos: Int = 0

    constructor(pos: Int) {
        this.pos = pos
    }
}
