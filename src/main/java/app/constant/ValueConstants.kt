/*
 * Central holder for shared constants; it defines one code string.
 */
package app.constant

/**
 * 定义常量工具类，统一常量的存储
 */
object ValueConstants {
    const val CODE = "25"


}
