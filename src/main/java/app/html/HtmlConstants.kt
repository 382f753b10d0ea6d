/*
 * Defines one string key, named for HTML data, for shared use.
 */
package app.html

object HtmlConstants {
    const val HTML_DATA = "html_data"
}
