package com.dalsalor.yiyuan.utils

object NumberUtils {
    @JvmStatic
    fun toIntOrZero(value: Any?): Int {
        if (value == null) {
            return 0
        }
        return try {
            value.toString().toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    @JvmStatic
    fun isInt(value: Any): Boolean {
        return try {
            // Int is accepted directly; anything else counts only if its toString() parses as an
            // Int, so "12" is true and 12L is true, but 12.0 is false.
            if (value is Int) {
                true
            } else {
                value.toString().toInt()
                true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    @JvmStatic
    fun parseIntOrZero(value: Any): Int {
        return try {
            value.toString().toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    fun parseLongOrZero(value: Any): Long {
        return try {
            value.toString().toLong()
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
    }

    /** The value as an Int, 0 when it is null or not an integer (same as [toIntOrZero]). */
    @JvmStatic
    fun parseInt(value: Any?): Int = toIntOrZero(value)

    /** The value as a Long, 0 when it is null or not an integer. */
    @JvmStatic
    fun toLong(value: Any?): Long = if (value == null) 0L else parseLongOrZero(value)

    /** True for a non-empty text of digits with an optional leading minus. */
    @JvmStatic
    fun isNumber(text: String?): Boolean = !text.isNullOrEmpty() && text.matches(Regex("-?\\d+"))
}
