package app.annotation

/**
 * Marks a property whose value is copied onto the script object of its owner (see
 * [com.syvonix.lib.applet.canvas2.binding.SpHelper]); binding = false leaves it out.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
annotation class FieldBinding(val binding: Boolean = true)
