/*
 * Backs a delegated property with one SharedPreferences file that every instance shares. The type
 * of the default value chooses the typed getter on read and the typed putter on write. Lists and
 * other objects are stored as Gson JSON strings and parsed back on read. A missing or unparseable
 * value falls back to the default.
 */
package com.syvonix.lib.applet.utils

import android.content.Context
import com.google.gson.Gson
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in the applet SDK's SharedPreferences under a key: strings, numbers and booleans
 * as they are, anything else (lists, objects) as JSON. Reads give the default when nothing is stored.
 */
class PreferenceDelegate<T : Any>(
    context: Context,
    private val key: String,
    private val default: T
) : ReadWriteProperty<Any?, T> {

    /**
     * Using applicationContext keeps the delegate from holding on to an activity context.
     */
    private val preferences = context.applicationContext
        .getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = with(preferences) {
        // The branch follows the default's type, not the type of what is stored under the key.
        when (default) {
            is String -> getString(key, default)
            is Int -> getInt(key, default)
            is Long -> getLong(key, default)
            is Float -> getFloat(key, default)
            is Boolean -> getBoolean(key, default)
            is List<*> -> getString(key, null)?.let {
                // The list is parsed without its element type, so Gson gives its own types; a
                // stored List<Int> comes back as doubles.
                runCatching { GSON.fromJson(it, ArrayList::class.java) }.getOrNull()
            }
            else -> getString(key, null)?.let {
                runCatching { GSON.fromJson(it, default.javaClass) }.getOrNull()
            }
        } as T? ?: default
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val editor = preferences.edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            else -> editor.putString(key, GSON.toJson(value))
        }
        // apply writes to disk asynchronously, but the in-memory preferences already hold the new
        // value for the next read.
        editor.apply()
    }

    companion object {
        private const val PREFERENCES_NAME = "fin_applet_preferences"
        private val GSON = Gson()
    }
}
