// Stand-in for the app's backend: the server's own configuration (home tabs, switches, catalogues, H5 menu),
// read at start from server.json beside this file (a test resource).
package backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.ToNumberPolicy
import com.google.gson.reflect.TypeToken

/**
 * The `data` values that the configuration gives each path, under the accounts' own (see [Reply]).
 * A key "path k=v" holds the values for the requests of that path whose key k is v (the goods of one pay type).
 * "{url}" in a value is this server's address.
 */
class Served(private val selfUrl: () -> String) {
    private val text = Served::class.java.getResource("/server.json")!!.readText()

    fun values(path: String, body: JsonObject): Map<String, Any?> {
        val all: Map<String, Map<String, Any?>> = GSON.fromJson(text.replace("{url}", selfUrl()), TYPE)
        val variant = all.keys.firstOrNull { key ->
            key.startsWith("$path ") && key.substringAfter(' ').split('=').let { (k, v) -> body.str(k) == v }
        }
        return all[variant ?: path].orEmpty()
    }

    private companion object {
        val GSON = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
        val TYPE = object : TypeToken<Map<String, Map<String, Any?>>>() {}.type
    }
}
