/*
 * Serves page URLs from a cached HtmlInfo, parsed from JSON stored under KEY_HTML. Every getter
 * calls init first, which parses the stored JSON only while htmlInfo is null. If it is still null
 * afterwards, init posts an EventInitTask for InitTaskType.HTML and the getter returns null.
 */
package com.callenia.baselibrary.utils

import android.text.TextUtils
import com.callenia.baselibrary.bean.HtmlInfo
import com.callenia.baselibrary.em.InitTaskType
import com.callenia.baselibrary.event.EventInitTask
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus

object HtmlHelper {

    var htmlInfo: HtmlInfo? = null

    private fun init() {
        try {
            if (htmlInfo == null) {
                val htmlStr = SpUtils2.getString(SpKey.KEY_HTML)
                if (!TextUtils.isEmpty(htmlStr)) {
                    htmlInfo = Gson().fromJson(htmlStr, HtmlInfo::class.java)
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

        // Runs on every getter call that finds no data, so repeated calls post repeated events.
        if(htmlInfo==null){
            EventBus.getDefault().post(EventInitTask(InitTaskType.HTML))
        }
    }

    fun loginOut(){
        // Clearing both memory and the stored JSON makes the next getter post the init event.
        htmlInfo=null
        SpUtils2.putString(SpKey.KEY_HTML, "")
    }

    /**
     * Drops the in-memory copy so the stored JSON is parsed again.
     */
    fun resetInit(){
        htmlInfo=null
        init()
    }




    //获取首充 商品详情地址
    fun getFirstRechargeUrl():String?{
        init()
        if(htmlInfo!=null){
            return htmlInfo?.firstPayGoodsUrl
        }
        return null
    }

    fun getVideoCardUrl():String?{
        init()
        if(htmlInfo!=null){
            return htmlInfo?.itemPackageUrl
        }
        return null
    }

    fun getIntimacyUrl():String?{
        init()
        if(htmlInfo!=null){
            return htmlInfo?.IntimacyH5
        }
        return null
    }

    fun getUserDressUrl():String?{
        init()
        if(htmlInfo!=null){
            return htmlInfo?.DressOfMy
        }
        return null
    }





}
