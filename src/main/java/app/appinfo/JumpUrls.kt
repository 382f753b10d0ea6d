/*
 * Holds the base URL that game-detail jumps start from.
 */
package app.appinfo

object JumpUrls {
    /**
     * 跳转游戏详情
     */
    const val JUMP_DETAIL_URL = "https://m.gamebox.example/jump_detail/"
}
