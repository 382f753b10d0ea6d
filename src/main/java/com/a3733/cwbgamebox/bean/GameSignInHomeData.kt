package com.a3733.cwbgamebox.bean

data class GameSignInHomeData(
    val data: DataBean? = null) {

    data class DataBean(
        val act_info: Act_info? = null,
        val game_info: Game_info? = null,
        val sign_in_log: List<SignInLog>? = null) {

        data class Act_info(
            val end_time: Int = 0,
            val repair_gold: Int = 0,
            val start_time: Int = 0)

        data class Game_info(
            val id: String? = null)
    }
}
