/*
 * Merges cookie strings into one semicolon-joined string with duplicate parts removed, and stores
 * a cookie string through Preference delegates keyed by url and by domain.
 */
package com.callenia.baselibrary.utils

object HttpConstant{

    /**
     * 合并cookie  并将多个cookie进行编码处理
     *
     * @param cookies
     * @return
     */
    fun encodeCookie(cookies: List<String>): String {
        val sb = StringBuilder()
        // Parts are compared exactly and not trimmed, so "a=1" and " a=1" both survive; HashSet
        // gives no fixed output order. Example: ["a=1;b=2", "a=1"] yields "a=1;b=2" or "b=2;a=1".
        val set = HashSet<String>()
        cookies
            .map { cookie ->
                cookie.split(";".toRegex())
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            }
            .forEach { cookieArray ->
                cookieArray
                    .filter { !set.contains(it) }
                    .forEach { set.add(it) }
            }
        val iterator = set.iterator()
        while (iterator.hasNext()) {
            val cookie = iterator.next()
            sb.append(cookie).append(";")
        }
        // Removes the trailing semicolon added after the last part.
        val last = sb.lastIndexOf(";")
        if (sb.length - 1 == last) {
            sb.deleteCharAt(last)
        }
        return sb.toString()
    }

    /**
     * 将cookie sp保存
     *
     * @param url     sp key
     * @param domain  sp key
     * @param cookies cookie
     */
    fun saveCookie(url: String?, domain: String?, cookies: String) {
        if (url == null) return
        // url is the key and cookies the default; the assignment writes it. A null domain still
        // keeps the url entry.
        var spUrl: String by Preference(url, cookies)
        spUrl = cookies
        if (domain == null) return
        var spDomain: String by Preference(domain, cookies)
        spDomain = cookies
    }

}
