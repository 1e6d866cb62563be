/*
 * Tracks device connectivity through three lazily created singletons: a cached availability flag,
 * a network-type value and a broadcast receiver. checkNetworkAvailable queries ConnectivityManager
 * and writes its result into the flag, which isNetworkConnected only reads, so the flag keeps its
 * initial true until a check runs. getConnectedNetType runs that check, classifies the active
 * network as Wi-Fi or a mobile generation, and writes the result to mNetTypeLiveData.
 * registerNetStatusReceiver attaches the receiver to connectivity-change broadcasts on the
 * ArmsUtils context.
 */
package com.daltavia.frame.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import com.daltavia.frame.livedata.MutableResult
import com.daltavia.frame.network.NetChangeReceiver
import com.daltavia.frame.network.NetType
import kotlinx.coroutines.flow.MutableStateFlow

object NetWorkStateUtil {
    /**
     * Created once on first use, so every registration passes the same receiver instance.
     */
    private val networkChangeReceiver by lazy {
        NetChangeReceiver()
    }
    private val mNetTypeLiveData by lazy {
        MutableResult<NetType>()
    }
    /**
     * Starts as true, so isNetworkConnected reports connected before any checkNetworkAvailable
     * call has run.
     */
    private val _netAvailableFlow by lazy { MutableStateFlow<Boolean>(true) }


    @SuppressLint("MissingPermission")
    fun registerNetStatusReceiver() {
        try {
            //注册监听
            val intentFilter = IntentFilter()
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            // An exception during registration is printed and swallowed, leaving no receiver
            // attached.
            ArmsUtils.getContext().registerReceiver(networkChangeReceiver, intentFilter)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 判断当前有没有网络连接
     */
    fun isNetworkConnected(): Boolean {
        // Returns the last stored result without querying the system; call checkNetworkAvailable
        // to refresh it.
        return _netAvailableFlow.value
    }

    fun checkNetworkAvailable(): Boolean {
        var isNetworkAvailable = false
        try {
            val connectivityManager = getNetConnectivityManager()
            // No active network or no capabilities leaves the result false; only
            // NET_CAPABILITY_INTERNET is checked, not NET_CAPABILITY_VALIDATED.
            val network = connectivityManager.activeNetwork
            network?.apply {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                networkCapabilities?.apply {
                    isNetworkAvailable = hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            isNetworkAvailable = false
        }
        // Every call, including one that threw, overwrites the shared flag, so this also changes
        // what isNetworkConnected returns.
        _netAvailableFlow.value = isNetworkAvailable
        return isNetworkAvailable
    }

    @SuppressLint("MissingPermission")
    fun getConnectedNetType() {

        //判断是否连接
        var netType = NetType.NET_NONE
        try {
            val activeNetworkInfo = getNetConnectivityManager().activeNetworkInfo
            // checkNetworkAvailable both supplies the result here and refreshes the cached flag;
            // if either check fails or anything throws, NET_NONE is published.
            if (activeNetworkInfo != null && checkNetworkAvailable()) {
                // Any type other than TYPE_WIFI falls into the mobile branch and is classified by
                // its subtype.
                netType = if (ConnectivityManager.TYPE_WIFI == activeNetworkInfo.type) {
                    //wifi
                    NetType.NET_WIFI
                } else {
                    //mobile延伸很多中
                    val simType = activeNetworkInfo.subtype
                    val simTypeName = activeNetworkInfo.subtypeName
                    getMobileNetType(simType, simTypeName)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //通知
        mNetTypeLiveData.value = netType
    }

    /**
     * Maps a TelephonyManager subtype constant to a generation; for example NETWORK_TYPE_LTE gives
     * NET_4G and NETWORK_TYPE_EDGE gives NET_2G.
     */
    private fun getMobileNetType(simType: Int, simTypeName: String): NetType {
        var netType: NetType
        when (simType) {
            TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_IDEN,
            TelephonyManager.NETWORK_TYPE_GPRS -> {
                //2g
                netType = NetType.NET_2G
            }
            TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_UMTS,
            TelephonyManager.NETWORK_TYPE_EVDO_B -> {
                //3g
                netType = NetType.NET_3G
            }
            TelephonyManager.NETWORK_TYPE_LTE -> {
                //4g
                netType = NetType.NET_4G
            }
            TelephonyManager.NETWORK_TYPE_NR -> {
                //5g
                netType = NetType.NET_5G
            }
            else ->
                netType = if (simTypeName.isEmpty()) {
                    NetType.NET_UNKNOW
                } else if (simTypeName.equals("TD-SCDMA", ignoreCase = true) || simTypeName.equals("WCDMA", ignoreCase = true) || simTypeName.equals("CDMA2000", ignoreCase = true)) {
                    NetType.NET_3G
                } else {
                    NetType.NET_UNKNOW
                }
        }
        return netType
    }

    /**
     * Looked up afresh on each call; both callers run it inside try blocks, so a failed lookup or
     * cast is caught there.
     */
    private fun getNetConnectivityManager() =
        ArmsUtils.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

}
