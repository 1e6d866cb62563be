// Stand-in for WeChat's entry page (see HostWeChat), which the WeChat SDK opens with an app's request. A login
// request (SendAuth) is answered at once with a code for the signed-in user, as WeChat does for an app that the user
// has allowed, to the app's <package>.wxapi.WXEntryActivity; a pay request is answered unpaid (no wallet here) to its
// WXPayEntryActivity. Other requests show nothing and get no answer. Answers travel as WeChat's do: the SDK's
// message channel, marked as from WeChat.
package com.tencent.mm.plugin.base.stub

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.os.Bundle
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import com.zenvivik.jml.host.HostWeChat

class WXEntryActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val request = intent.extras ?: Bundle()
        val app = intent.getStringExtra("_mmessage_appPackage").orEmpty()
        val appId = Uri.parse(intent.getStringExtra("_mmessage_content").orEmpty()).getQueryParameter("appid")
        val answer = Bundle()
        val entry = when (request.getInt("_wxapi_command_type")) {
            ConstantsAPI.COMMAND_SENDAUTH -> {
                val req = SendAuth.Req(request)
                SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = HostWeChat.code(); state = req.state; transaction = req.transaction }.toBundle(answer)
                println("-- WeChat: $app ($appId) signs in ${HostWeChat.user}")
                ".wxapi.WXEntryActivity"
            }
            ConstantsAPI.COMMAND_PAY_BY_WX -> {
                val req = PayReq().apply { fromBundle(request) }
                PayResp().apply { errCode = BaseResp.ErrCode.ERR_COMM; errStr = "支付未开通"; prepayId = req.prepayId; extData = req.extData; transaction = req.transaction }.toBundle(answer)
                println("-- WeChat: $app asks to pay, not paid")
                ".wxapi.WXPayEntryActivity"
            }
            else -> null
        }
        if (entry != null && app.isNotEmpty()) {
            answer.putString("wx_token_key", "com.tencent.mm.openapi.token")
            MMessageActV2.send(AsWeChat(this), MMessageActV2.Args().apply {
                targetPkgName = app
                targetClassName = app + entry
                content = "weixin://sendresp?appid=$appId"
                bundle = answer
            })
        }
        finish()
    }

    /** WeChat's own context: what it sends is marked with its package. */
    private class AsWeChat(base: Context) : ContextWrapper(base) {
        override fun getPackageName(): String = HostWeChat.PACKAGE
    }
}
