/*
 * Wraps one nullable game in a mutable field that the constructor sets.
 */
package app.model

import com.a3733.gamebox.bean.BeanGame

class GameHolder {
    var game: BeanGame? = null

    constructor(game: BeanGame?) {
        this.game = game
    }
}
