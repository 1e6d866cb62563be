// Stand-in for the app's backend: the shape of each answer, read from the app's own Retrofit interfaces.
package backend

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import kotlin.coroutines.Continuation
import kotlin.reflect.full.findAnnotation
import kotlin.reflect.full.primaryConstructor
import retrofit2.http.POST

/**
 * path -> the type of `data` that its caller reads (T of `Observable<HttpResult<T>>` or of a suspend
 * `BaseResponse<T>`), from the app's API interfaces that are on the class path, the first one naming
 * a path winning. [fill] writes a value of such a type as JSON: every field present (Moshi's Kotlin
 * adapter needs them), taken from `values` by JSON name or by the property's meaning, else empty.
 */
class Shapes(extraApis: List<Class<*>>) {

    private val dataTypes = HashMap<String, MutableSet<Type>>()

    init {
        val apis = extraApis + APIS.mapNotNull { runCatching { Class.forName(it) }.getOrNull() }
        for (api in apis) for (m in api.methods) {
            val path = m.getAnnotation(POST::class.java)?.value?.trimStart('/') ?: continue
            val last = m.genericParameterTypes.lastOrNull()
            var t = if (last is ParameterizedType && last.rawType == Continuation::class.java)
                unwrap(last.actualTypeArguments[0]) else m.genericReturnType
            if (t is ParameterizedType && rawClass(t).name.startsWith("io.reactivex")) t = unwrap(t.actualTypeArguments[0])
            dataTypes.getOrPut(path) { LinkedHashSet() } += (t as? ParameterizedType)?.actualTypeArguments?.get(0)?.let(::unwrap) ?: Any::class.java
        }
    }

    /**
     * The `data` of [path]: a value of each type that its callers read, merged, concrete types before Object
     * (a path declared twice, as login/gettelcode, answers the same whatever getMethods()' order).
     */
    fun answer(path: String, values: Map<String, Any?>, items: List<Map<String, Any?>>?): Any? =
        (dataTypes[path] ?: setOf(Any::class.java)).sortedBy { it == Any::class.java }.map { fill(it, values, items) }.reduce(::merge)

    /** [a], with [b]'s keys that it lacks, and [b]'s number, flag or text where [a] has only an empty text (another bean's key). */
    private fun merge(a: Any?, b: Any?): Any? = when {
        a is Map<*, *> && b is Map<*, *> -> LinkedHashMap(a).apply { b.forEach { (k, v) -> put(k, if (containsKey(k)) merge(get(k), v) else v) } }
        a is List<*> && b is List<*> -> if (a.size == b.size) a.zip(b, ::merge) else a.ifEmpty { b }
        a == "" && (b is Number || b is Boolean || b is String) -> b
        else -> a
    }

    /** [items]: the users that go into the first user-like list (by their values). */
    fun fill(type: Type, values: Map<String, Any?>, items: List<Map<String, Any?>>? = null, depth: Int = 0): Any? {
        val raw = rawClass(type)
        return when {
            raw == String::class.java || raw == CharSequence::class.java -> ""
            raw.isPrimitive && raw != Boolean::class.javaPrimitiveType || Number::class.java.isAssignableFrom(raw) -> 0
            raw == Boolean::class.javaPrimitiveType || raw == java.lang.Boolean::class.java -> false
            raw.isArray || Collection::class.java.isAssignableFrom(raw) -> {
                val element = if (raw.isArray) raw.componentType else (type as? ParameterizedType)?.actualTypeArguments?.get(0)?.let(::unwrap)
                if (items != null && element != null && isUserLike(rawClass(element))) items.map { fill(element, it, null, depth + 1) } else emptyList<Any>()
            }
            raw.isEnum -> raw.enumConstants.firstOrNull()?.toString()
            raw == Any::class.java || Map::class.java.isAssignableFrom(raw) -> values
            raw.name.startsWith("java.") -> emptyMap<String, Any>()
            depth > 4 -> null
            else -> {
                val out = LinkedHashMap<String, Any?>()
                var listFilled = items == null
                for (p in properties(raw)) {
                    val given = if (values.containsKey(p.json)) values[p.json] else values[meaning(p.name)]
                    out[p.json] = when {
                        given != null -> convert(given, rawClass(p.type))
                        isList(p.type) -> fill(p.type, values, items.takeUnless { listFilled }, depth + 1)
                            .also { if ((it as? List<*>)?.isNotEmpty() == true) listFilled = true }
                        p.nullable -> null
                        else -> fill(p.type, emptyMap(), null, depth + 1)
                    }
                }
                out
            }
        }
    }

    private class Prop(val name: String, val json: String, val type: Type, val nullable: Boolean)

    private fun properties(raw: Class<*>): List<Prop> {
        val ctor = runCatching { raw.kotlin.primaryConstructor?.parameters }.getOrNull().orEmpty()
        val fields = generateSequence(raw) { it.superclass }.takeWhile { it != Any::class.java }
            .flatMap { it.declaredFields.asSequence() }
            .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && !it.isSynthetic }
        return fields.map { f: Field ->
            val param = ctor.firstOrNull { it.name == f.name }
            val json = f.getAnnotation(SerializedName::class.java)?.value ?: f.getAnnotation(Json::class.java)?.name
                ?: param?.findAnnotation<Json>()?.name ?: f.name
            Prop(f.name, json, f.genericType, param?.type?.isMarkedNullable ?: false)
        }.toList()
    }

    private fun isUserLike(c: Class<*>) = !c.name.startsWith("java.") &&
        runCatching { properties(c).any { meaning(it.name) == "userId" || meaning(it.name) == "nickname" } }.getOrDefault(false)

    private fun isList(t: Type) = rawClass(t).let { it.isArray || Collection::class.java.isAssignableFrom(it) }

    private fun convert(v: Any, to: Class<*>): Any? = when {
        to == String::class.java -> v.toString()
        to == Boolean::class.javaPrimitiveType || to == java.lang.Boolean::class.java ->
            v == true || (v as? Number)?.toInt() == 1
        to.isPrimitive || Number::class.java.isAssignableFrom(to) -> when (v) {
            is Number -> v
            is Boolean -> if (v) 1 else 0
            else -> v.toString().toLongOrNull() ?: 0
        }
        // A bean given in part (PersonaRespond's base): its other fields present too, as every answer's.
        v is Map<*, *> && !to.name.startsWith("java.") && to != Any::class.java -> fill(to, v.entries.associate { "${it.key}" to it.value })
        else -> v
    }

    companion object {
        /** The app's Retrofit interfaces (JOBS.md §3, and FunctionApiService); those not built yet are skipped. */
        val APIS = listOf(
            "zyxd.fish.live.api.ApiService",
            "com.callenia.baselibrary.utils.http.api.ApiServiceNew",
            "com.daltavia.module_chatroom.api.ChatRoomApiService",
            "com.daltavia.pins_chatroom.api.ChatRoomPinsApiService",
            "com.daltavia.module_fate.api.FateApiService",
            "com.daltavia.pins_conversation.api.ConversationApiService",
            "com.daltavia.pins_mine.api.MinePinsApiService",
            "com.daltavia.pins_appconfig.api.AppConfigPinsApiService",
            "com.daltavia.module_riches.api.RichesApiService",
            "com.daltavia.module_goddess.api.GoddessApiService",
            "com.daltavia.module_authed.api.AuthedApiService",
            "com.daltavia.pins_account.api.AccountPinsApiService",
            "com.daltavia.pins_common.api.CommonService",
            "com.daltavia.pins_gift.api.GiftPinsApiService",
            "com.daltavia.module_live.api.LiveApiService",
            "com.daltavia.pins_rtc.api.MusicPlayApiService",
            "com.daltavia.module_message.api.MessageApiService",
            "com.daltavia.module_mine.api.MineApiService",
            "com.daltavia.pins_upload.api.UploadApiService",
            "zyxd.fish.live.function.http.FunctionApiService",
        )

        private val MEANINGS = mapOf(
            "userId" to listOf("userid", "uid", "id", "touserid", "targetid", "friendid", "itemid"),
            "nickname" to listOf("nickname", "nick", "name", "username", "title"),
            "avatar" to listOf("avatar", "avatarurl", "useravatar", "icon", "iconurl", "head", "headurl", "headimg", "coverurl"),
            "sex" to listOf("sex", "gender", "usersex"),
            "age" to listOf("age", "userage"),
            "birthday" to listOf("birthday", "birth"),
            "phone" to listOf("phone", "phonenum", "mobile", "tel"),
            "token" to listOf("token"),
            "signature" to listOf("signature", "sign"),
            "follow" to listOf("follow", "isfollow", "isfollowed", "followstate"),
        ).flatMap { (m, names) -> names.map { it to m } }.toMap()

        /** A property's meaning, from its name (the JSON keys are single letters). */
        fun meaning(name: String): String = MEANINGS[name.lowercase()] ?: name

        private fun unwrap(t: Type): Type = if (t is WildcardType) (t.lowerBounds.firstOrNull() ?: t.upperBounds[0]) else t

        private fun rawClass(t: Type): Class<*> = when (t) {
            is Class<*> -> t
            is ParameterizedType -> t.rawType as Class<*>
            is WildcardType -> rawClass(unwrap(t))
            else -> Any::class.java
        }
    }
}
