package nd

/** Small integer helpers for sizes, positions and colour channels. */
object MathUtils {
    @JvmStatic
    fun min(a: Int, b: Int): Int = kotlin.math.min(a, b)

    @JvmStatic
    fun max(a: Int, b: Int): Int = kotlin.math.max(a, b)

    /** The measured width, but no wider than limit. */
    @JvmStatic
    fun limitWidth(width: Int, limit: Int): Int = min(width, limit)

    /** position kept inside 0 until size (0 for an empty list). */
    @JvmStatic
    fun clamp(position: Int, size: Int): Int = position.coerceIn(0, max(size - 1, 0))
}
