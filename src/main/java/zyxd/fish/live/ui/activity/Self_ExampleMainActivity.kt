/*
 * Shows one randomly chosen self-introduction, fetched for CacheData.mUserId from ApiService, and
 * fetches another each time the next button is tapped. The first request runs from initData. Each
 * request shows the loading dialog, and both the success and error paths hide it again.
 */
package zyxd.fish.live.ui.activity

import android.util.Log

import com.callenia.baselibrary.bean.UserId
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import com.zenvivik.jml.R

import kotlinx.android.synthetic.main.threexdjy_activity_self_example_main.*

import zyxd.fish.live.api.ApiService
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.utils.ToastUtil

class Self_ExampleMainActivity : BaseActivity() {
    override fun attachLayoutRes(): Int {
        return R.layout.threexdjy_activity_self_example_main
    }

    /**
     * Created on first use, so the Retrofit service is only built when the first request is made.
     */
    private val apiService: ApiService by lazy {
        RetrofitHelper.getApiService(ApiService::class.java)
    }

    override fun initView() {

        self_example_back.setOnClickListener {
            finish()
        }
        self_example_next.setOnClickListener {

            requestData()
        }

    }

    override fun initData() {

        requestData()

    }

    override fun start() {

    }




    /**
     * 加载数据
     */
    fun requestData() {

        showLoadingDialog()

        // Runs the call on an IO thread and delivers results on the main thread. Failed attempts
        // are resubscribed through RetryWithDelay, so the dialog stays up until a response or a
        // final error arrives.
        apiService.randomSelfIntroduce(UserId(CacheData.mUserId))
            .compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({
                Log.e("randomSelfIntroduce", it.toString())
                // A code of 0 fills the name, avatar, text and image, with the image taken from
                // data.location. Any other code only shows the server's message.
                if (it.code == 0) {

                    self_example_name.text = it.data.nickname
                    GlideUtilNew.load(
                        self_example_icon,
                        it.data.avatar
                    )
                    self_example_content.text = it.data.introduction
                    GlideUtilNew.load(
                        self_example_img,
                        it.data.location
                    )

                } else {
                    ToastUtil.showToast(it.msg)
                }
                hideLoadingDialog()

            }, {

                // Reached when an error gets past RetryWithDelay; it closes the dialog and shows
                // the throwable's message.
                hideLoadingDialog()
                ToastUtil.showToast(it.message)

            })

    }

}
