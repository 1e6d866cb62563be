/*
 * Shows the details of one family red packet, identified by the redlogid intent extra. initData
 * makes the status bar transparent and reads the extras; initView uses the redlogid set there to
 * request the details, so initData must run first. The request runs on io and delivers on the main
 * thread through SchedulerUtils.ioToMain, retries through RetryWithDelay and is registered with
 * addDisposable. On code 0 the response fills the text views, the amount row, the image and the
 * detail list. Any other code shows the server message as a toast, and request errors are only
 * logged.
 */
package zyxd.fish.live.ui.family

import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.callenia.baselibrary.bean.FamilyImPageInfoReq
import com.callenia.baselibrary.utils.GlideEnum
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import com.zenvivik.jml.R
import kotlinx.android.synthetic.main.threexdjy_activity_family_red_pack_info.*
import zyxd.fish.live.adapter.RedPackAdapter
import zyxd.fish.live.api.ApiService
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.utils.ToastUtil

class FamilyRedPackInfoActivity : BaseActivity() {
    private var redlogid = ""
    private var type = "1"
    private val apiService: ApiService by lazy {
        RetrofitHelper.getApiService(
            ApiService::class.java
        )
    }

    override fun initData() {
        window.statusBarColor = Color.TRANSPARENT
        layout_item.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        // Kotlin's toString on a null extra yields the text "null" rather than throwing, so a
        // missing extra is sent as that string.
        redlogid = intent.getStringExtra("redlogid").toString()
        type = intent.getStringExtra("type").toString()
    }

    override fun initView() {
        Log.e("sendFamilyRedPackage", "a:" + CacheData.mUserId + "  b:" + redlogid)
        // Added to BaseActivity's subscriptions, which onDestroy disposes.
        addDisposable(apiService.getFamilyRedPackageDetails(FamilyImPageInfoReq(CacheData.mUserId, redlogid))
            .compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({
                Log.e("sendFamilyRedPackage", "${it.toString()}")
                if (it.code == 0) {
                    it.data.let {
                        redpack_text1.text = it.orderNo
                        redpack_text2.text = it.remark
                        redpack_text3.text = it.sender
                        // The amount row appears only when received is true, showing cost as text;
                        // otherwise it is hidden.
                        if (it.received) {
                            redpack_state_lin.visibility = View.VISIBLE
                            redpack_num.text = "" + it.cost
                        } else {
                            redpack_state_lin.visibility = View.GONE
                        }
                        GlideUtilNew.loadRound(
                            redpack_img,
                            it.blessing,
                            GlideEnum.ALL,
                            3
                        )
                        // The adapter and layout manager are set on each successful response, and
                        // the details are copied into a mutable list for the adapter.
                        redpack_list.adapter = RedPackAdapter(it.details.toMutableList())
                        redpack_list.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
                        // An empty details list hides the list area behind the empty block, whose
                        // two texts take avatarUrl and nickname.
                        if(it.details.size>0){
                            redpack_null_lin.visibility = View.GONE
                        }else{
                            redpack_null_lin.visibility = View.VISIBLE
                            redpack_null_text1.text = it.avatarUrl
                            redpack_null_text2.text = it.nickname
                        }
                    }
                } else {
                    ToastUtil.showToast(it.msg)
                }
            }, {
                // On failure only the message is logged, and the views keep their layout defaults.
                Log.e("sendFamilyRedPackage", "${it.message}")
            }))
        redpack_back.setOnClickListener { finish() }
    }

    override fun start() {

    }

    override fun attachLayoutRes(): Int {
        return R.layout.threexdjy_activity_family_red_pack_info
    }
}
