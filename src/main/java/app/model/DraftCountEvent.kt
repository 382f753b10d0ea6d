package app.model

class DraftCountEvent {

    /**
     * Non-null, so a count is always present once constructed.
     */
    var count: Int = 0

    constructor(count: Int) {
        this.count = count
    }
}
