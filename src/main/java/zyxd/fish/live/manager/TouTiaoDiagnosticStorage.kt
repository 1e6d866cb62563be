/*
 * Abstracts key-value storage of string and boolean values, where each read supplies its own
 * fallback default.
 */
package zyxd.fish.live.manager

interface TouTiaoDiagnosticStorage {
    fun getString(key: String, defaultValue: String): String?
    fun putString(key: String, value: String)
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun putBoolean(key: String, value: Boolean)
}
