/*
 * Action strings, a tag key and two type codes for screen recording.
 */
package app.record

object RecordConstants {
    const val START_ACTION = "screen_record_start"
    const val SHOW_ACTION = "screen_record_show"
    const val START_TAG = "start_tag"
    const val TYPE_FIRST = 1
    const val TYPE_SECOND = 2
}
