/*
 * Declares a single contract that turns any value, including null, into text.
 */
package app.format

interface Formatter {
    fun format(param: Any?): String
}
