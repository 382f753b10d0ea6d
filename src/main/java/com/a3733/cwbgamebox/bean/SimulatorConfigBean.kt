/*
 * Models the server data for a simulator game: a wrapper around game info, cheat settings and
 * emulator configuration. All of these are Serializable. CheatDataBean wraps a single cheat and
 * extends JBeanBase. SimulatorTagBean is a selectable tag for SelectManager.
 */
package com.a3733.cwbgamebox.bean

import com.a3733.gamebox.bean.JBeanBase
import java.io.Serializable
import select.SelectManager
import androidx.databinding.Bindable

data class SimulatorConfigBean(
        val data: DataBean?
) : Serializable {

    data class DataBean(
            val is_favorite: Boolean = false,
            val countdown: Long = 2000L,
            val simulator_info: InfoBean?,//模拟器游戏数据
            val simulator_cheat: CheatConfigBean?,//模拟器作弊数据
            val simulator_config: ConfigBean?//模拟器配置数据
    ) : Serializable

    data class InfoBean(
            val id: Int = 0
            , val game_id: String? = null //游戏id
            , val type: String? = null //模拟器类型
            , val down_filename: String? = null
            , val type_dir: String? = null
            , val roll_text: List<String>? = ArrayList()
            , val info_exterior: List<GameDetailInfo>? = ArrayList()
            , val info_internal: List<GameDetailInfo>? = ArrayList()
    ) : Serializable

    data class ConfigBean(
            val title: String?,
            val icon: String?,
            val core_arm_url: String?,
            val core_arm64_url: String?,
            val psp_resources_url: String?
    ) : Serializable

    /**
     * The cheat lists are mutable, so callers can change them in place. They default to empty
     * lists but may still be null.
     */
    data class CheatConfigBean(
            val cheat_file_url: String? = null,
            val cheat_file_md5: String? = null,
            val cheat_file_status: Int = 0,
            val vip_cheats: MutableList<CheatBean>? = ArrayList(),
            val user_cheats: MutableList<CheatBean>? = ArrayList()
    ) : Serializable

    data class CheatBean(
            val id: Int = 0,
            val status: Int = 0,
            val title: String? = null,
            val code: String? = null,
            val desc: String? = null
    ) : Serializable

    data class CheatDataBean(
            val data: CheatBean?
    ) : JBeanBase(), Serializable


    /**
     * Equality uses only content, since isSelected and margin are declared in the body.
     */
    data class SimulatorTagBean(
            val content: String?
    ) : SelectManager.Selectable {
        @JvmField
        @Bindable
        var isSelected = false
        var margin = 0

        override fun isSelected(): Boolean = isSelected

        override fun setSelected(selected: Boolean) {
            isSelected = selected
        }
    }

}
