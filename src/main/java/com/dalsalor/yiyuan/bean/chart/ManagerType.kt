/*
 * Turns the admin type stored in a team member's extension data into one of three manager levels,
 * each with a label and a gradient background. parseManagerType reads the nested userIdeData map,
 * then its adminType entry.
 */
package com.dalsalor.yiyuan.bean.chart

import androidx.annotation.DrawableRes

import com.norteria.kapaiougdt00.R

enum class ManagerType(val type: Int, val desc: String, @DrawableRes val bgRes: Int) {
    Intern(1, "实习管理员", R.drawable.shape_gradient_5ea7f89_to_95d4f7),

    Official(2, "正式管理员", R.drawable.shape_gradient_8a56d8_to_b0affb),

    Senior(3, "资深管理员", R.drawable.shape_gradient_ea4a68_to_fa9cae);

    companion object {
        /**
         * The as? cast does not check generic types, so any HashMap passes, and input that is not
         * a map gives null.
         */
        private fun convertToMap(any: Any?): HashMap<String, Any>? {
            return try {
                any as? HashMap<String, Any>
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        fun parseManagerType(memberExtension: Any?): ManagerType? {
            val adminType = convertToMap(memberExtension)?.let { map ->
                convertToMap(map["userIdeData"])?.let { it["adminType"] }
            }
            // Only Int values 1 to 3 match, so a missing key, a Long 1 or a string "1" all give
            // null.
            return when (adminType) {
                1 -> Intern
                2 -> Official
                3 -> Senior
                else -> null
            }
        }
    }
}
