/*
 * Defines two string keys, for show-search and show-filter flags.
 */
package app.filter

object FilterConstants {
    const val IS_SHOW_SEARCH = "is_show_search"
    const val IS_SHOW_FILTER = "is_show_filter"
}
