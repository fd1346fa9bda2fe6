/*
 * Formats a non-null value by passing it through transform and then the pattern, using the default
 * locale; null gives an empty string.
 */
package app.format

import java.util.Locale

open class PatternFormatter<T : Any?>(
        private val pattern: String = "%s"
) : Formatter {

    override fun format(param: Any?): String {
        return param?.let {
            val value = transform(param as T)
            String.format(Locale.getDefault(), pattern, value) ?: ""
        } ?: ""
    }

    /**
     * The base version throws, so subclasses override it to supply the value.
     */
    protected open fun transform(param: T): Any {
        throw NullPointerException()
    }

}
