/*
 * Fetches a JSON list of domain entries, or falls back to the copy cached in CacheData3 when the
 * download fails, and publishes it as the shared item list. It then resolves each domain by DNS
 * and marks it usable only when the resolved IP appears in that entry's legal_ip. Finally it posts
 * an EventDomainState saying whether the current request domain is usable. init() does this work
 * on one background thread, guarded by isRequest, and finish() clears the flag and interrupts that
 * thread. The shared list holds the same item objects the worker flags, so the isUseful values set
 * during the DNS pass show through getDataList() and getUsefulDomainAsync().
 */
package zyxd.fish.live.manager

import android.text.TextUtils
import com.callenia.baselibrary.bean.ChangeNetInfo
import com.callenia.baselibrary.bean.ChangeNetItem
import com.callenia.baselibrary.callback.CallbackString
import com.callenia.baselibrary.event.EventDomainState
import com.callenia.baselibrary.utils.CacheData3
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.HttpDownloader
import com.callenia.baselibrary.utils.LogUtil
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.atomic.AtomicBoolean

object ChangeNetHelper {

    private var task: Thread? = null

    private var isRequest: AtomicBoolean = AtomicBoolean(false)

    private val itemList = ArrayList<ChangeNetItem>()

    private var changeNetInfo = ChangeNetInfo(null)

    fun init() {
        // Returns at once while a run is marked active, so two workers never fill the list at the
        // same time.
        if (isRequest.get()) return
        try {
            // Any earlier worker is interrupted and dropped before a new one replaces it.
            task?.let {
                it.interrupt()
                task = null
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        isRequest.set(true)//原子设置成true
        task = Thread {
            // The worker fills its own list; the shared list is replaced under its lock once the
            // new items are ready.
            val itemList = ArrayList<ChangeNetItem>()
            // A null result means the download failed, and the entries then come from the cache.
            val result = HttpDownloader().downloadFiles("https://oss.app.example/res/system/domain-node/prod/cfg.json")
            if (result == null) {//请求资源失败
                val cache = CacheData3.changeNetInfo
                if (TextUtils.isEmpty(cache)) {//缓存信息也为空
                    isRequest.set(false)
                    return@Thread
                }
                try {//存在缓存按照缓存执行
                    val cNetInfo = Gson().fromJson(cache, ChangeNetInfo::class.java)
                    // Cached items are used as they were stored, and formalDomain is not rebuilt
                    // for them.
                    if (cNetInfo.items != null && cNetInfo.items!!.size > 0) {
                        itemList.addAll(cNetInfo.items!!)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    isRequest.set(false)
                    return@Thread
                }
            } else {//以下为资源请求成功，使用当前资源
                try {
                    // The JSON is parsed as an untyped list, and each element is re-serialized and
                    // parsed again as a ChangeNetItem.
                    val list = Gson().fromJson(result, List::class.java)
                    // An empty download ends the worker without touching the shared list or the
                    // cache.
                    if (list == null || list.size <= 0) return@Thread
                    for (it in list) {
                        if (it == null) continue
                        if (ConfigValue.openLog()) {
                            LogUtil.print(
                                "changeNetHelper", "当前正在返回的数据信息啊网络切换：${
                                    Gson().toJson(it)
                                }"
                            )
                        }
                        val t = Gson().fromJson(Gson().toJson(it), ChangeNetItem::class.java)
                        t.formalDomain =
                            t.https_protocol_header + t.domain + File.separator
                        itemList.add(t)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    isRequest.set(false)
                    return@Thread
                }
                // Only a non-empty download overwrites the cached copy.
                if (itemList.size > 0) {//记录当前缓存资源
                    changeNetInfo.items = itemList
                    val cache = Gson().toJson(changeNetInfo)
                    CacheData3.changeNetInfo = cache
                }
            }
            // Replacing the list under its lock means getDataList() never copies a half-filled
            // list.
            synchronized(ChangeNetHelper.itemList) {
                ChangeNetHelper.itemList.clear()
                ChangeNetHelper.itemList.addAll(itemList)
            }
            if (itemList.size > 0) {
                val currentUrl = CacheData3.requestDomain
                var domainItem: ChangeNetItem? = null
                try {
                    // itemList is this worker's own list, so the DNS lookups iterate it directly.
                    for (item in itemList) {
                        if (ConfigValue.openLog()) {
                            LogUtil.print(
                                "changeNetHelper", "当前正在返回的数据信息啊网络切换：${item}.domain"
                            )
                        }
                        val destIp = analyseDomain(item.domain)
                        if (TextUtils.isEmpty(destIp) || !item.legal_ip.contains(destIp)) {
                            item.isUseful = false
                            // The current domain's entry is recorded whether or not it is usable.
                            if (TextUtils.equals(currentUrl, item.formalDomain)) {
                                domainItem = item
                            }
                            continue
                        }
                        item.isUseful = true
                        if (TextUtils.equals(currentUrl, item.formalDomain)) {
                            domainItem = item
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    return@Thread
                }
                // The event reports false only when the current domain is in the list and its
                // entry is unusable. A domain absent from the list counts as fine.
                if (domainItem == null || domainItem.isUseful) {
                    EventBus.getDefault().post(EventDomainState(true))
                } else {
                    EventBus.getDefault().post(EventDomainState(false))
                }
            } else {
                // With no items at all, the flag is cleared so that a later init() can try again.
                isRequest.set(false)
                return@Thread
            }
        }
        try {
            task?.start()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun getDataList(): List<ChangeNetItem> {
        // Callers get a copy, so they can iterate it while a worker replaces the shared list.
        return synchronized(itemList) { ArrayList(itemList) }
    }

    /**
     * The server check's domain, found off the main thread: [current] while its host resolves,
     * else the first domain of the list that init() found usable, else [current] again.
     */
    fun getUsefulDomainAsync(current: String, callback: CallbackString) {
        Thread {
            val host = current.substringAfter("://").substringBefore("/").substringBefore(":")
            val useful = if (analyseDomain(host).isNotEmpty()) current
            else getDataList().firstOrNull { it.isUseful }?.formalDomain ?: current
            callback.onBack(useful)
        }.start()
    }

    // 解析域名对应的IP，解析失败返回空串
    private fun analyseDomain(domain: String): String {
        var address = ""
        try {
            // getByName can block on a DNS lookup, which is why every caller here runs on a
            // background thread.
            address = InetAddress.getByName(domain).hostAddress
        } catch (e: UnknownHostException) {
            e.printStackTrace()
        }
        return address
    }

    fun finish() {
        try {
            // Clearing the flag lets the next init() start a fresh worker.
            isRequest.set(false)
            task?.interrupt()
            task = null
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
