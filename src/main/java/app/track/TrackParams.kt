/*
 * Parameter key strings for tracking, mostly short codes, plus keys for a game name and a
 * from-sandbox flag.
 */
package app.track

object TrackParams {
    const val PARAM_PN = "pn"
    const val PARAM_INL = "inl"
    const val PARAM_AC = "ac"
    const val PARAM_WU = "wu"
    const val PARAM_EI = "ei"

    const val PARAM_T = "t"


    const val PARAM_CI = "ci"

    const val PARAM_TI = "ti"

    const val PARAM_HI = "hi"

    /**
     * 游戏名称
     */
    const val GAME_NAME = "gameName"

    const val FROM_SANDBOX = "fromSandbox"
}
