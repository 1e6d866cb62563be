/*
 * Keeps the last JSON string and its parsed object under one lock, so callers parse again only
 * when the string changes.
 */
package com.callenia.baselibrary.helper

/**
 * 线程安全的单条 JSON 缓存：
 * - 输入 JSON 字符串未变化时，直接返回上次解析好的对象，避免重复反序列化。
 * - 输入为空时，清空缓存并返回 null。
 */
class ConfigJsonCache {
    private var cachedJson: String? = null
    private var cachedValue: Any? = null

    @Synchronized
    fun get(json: String, parser: (String) -> Any?): Any? {
        if (json.isEmpty()) {
            cachedJson = null
            cachedValue = null
            return null
        }
        if (json == cachedJson) {
            return cachedValue
        }
        val parsed = parser(json)
        // A null parse result is not cached, so the same string is parsed again on the next call.
        if (parsed != null) {
            cachedJson = json
            cachedValue = parsed
        }
        return parsed
    }
}
