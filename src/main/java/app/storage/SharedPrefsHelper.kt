package app.storage

import android.content.Context
import android.content.SharedPreferences

/** Opens the app's preference files for the stores of this package. */
object SharedPrefsHelper {

    @JvmStatic
    fun getSharedPreferences(context: Context, name: String, mode: Int): SharedPreferences =
        context.getSharedPreferences(name, mode)
}
