/*
 * Reads and writes boolean flags in a private SharedPreferences file named "shared".
 */
package com.evrator.appreos.util

import android.content.Context

object Shared {

    private fun prefs(context: Context) = context.getSharedPreferences("shared", Context.MODE_PRIVATE)

    /**
     * apply() updates memory at once and writes to disk in the background, so a later getBoolean
     * already sees the value.
     */
    fun setBoolean(context: Context, key: String, value: Boolean) = prefs(context).edit().putBoolean(key, value).apply()

    /**
     * A key that was never set reads as false.
     */
    fun getBoolean(context: Context, key: String) = prefs(context).getBoolean(key, false)
}
