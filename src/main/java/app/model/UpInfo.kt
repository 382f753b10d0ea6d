/*
 * The no-argument constructor keeps upId as an empty string and isFocus at 0.
 */
package app.model

class UpInfo {
    var upId: String? = ""
    var isFocus: Int? = 0

    constructor()

    constructor(upId: String?, isFocus: Int?) {
        this.upId = upId
        this.isFocus = isFocus
    }
}
