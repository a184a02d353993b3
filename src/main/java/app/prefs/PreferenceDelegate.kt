/*
 * A property delegate that stores one value under key in the private SharedPreferences file "sp",
 * choosing the stored type from the runtime type of defaultValue. Reads use the matching getter
 * with defaultValue as fallback; writes use the matching putter and are committed with apply. A
 * null or unsupported default makes reads return the default and writes do nothing. The
 * preferences are fetched from the App instance on first access.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import com.lordara.poetry.App
import kotlin.reflect.KProperty

class PreferenceDelegate(
    private val key: String,
    private val defaultValue: Any?
) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        return when (defaultValue) {
            is Long -> preferences.getLong(key, defaultValue)
            is Int -> preferences.getInt(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            else -> defaultValue
        }
    }

    /**
     * The value is cast to the default's type, so a value of another type, or null, throws instead
     * of being written.
     */
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        with(preferences) {
            // The else branch returns before apply, so no edit is committed.
            when (defaultValue) {
                is Long -> edit().putLong(key, value as Long)
                is Int -> edit().putInt(key, value as Int)
                is Boolean -> edit().putBoolean(key, value as Boolean)
                is Float -> edit().putFloat(key, value as Float)
                is String -> edit().putString(key, value as String)
                else -> return
            }
        }.apply()
    }

    /** The forms that Java callers use, without thisRef. */
    fun getValue(property: KProperty<*>): Any? = getValue(null, property)

    fun setValue(property: KProperty<*>, value: Any?) = setValue(null, property, value)

    private object PreferencesProvider : () -> SharedPreferences {
        override fun invoke(): SharedPreferences {
            return App.companion.getInstance().getSharedPreferences("sp", Context.MODE_PRIVATE);
        }
    }

    /**
     * PreferencesProvider is a function returning SharedPreferences, so it serves directly as the
     * lazy initializer.
     */
    private val preferences by lazy(PreferencesProvider)
}
