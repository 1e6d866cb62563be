/*
 * Countdown timer that steps through a HelloCfgList. At each finish it builds a refreshVideoEffect
 * request through HomeModel for the current user and adds the resulting Disposable to the
 * presenter. It then advances the shared index. While entries remain, it splits the next entry
 * into two numbers, derives the next duration from getNum2 and passes it to start; otherwise it
 * cancels. The Ref holders are shared with the creator, which sees every update.
 */
package zyxd.fish.live.ui.activity

import android.util.Log

import com.callenia.baselibrary.bean.HelloCfg
import com.callenia.baselibrary.bean.HelloCfgList
import com.callenia.baselibrary.bean.Test

import io.reactivex.disposables.Disposable

import kotlin.jvm.internal.Ref

import zyxd.fish.live.session.UserSession
import zyxd.fish.live.network.mapper.ResultMapper
import zyxd.fish.live.mvp.model.HomeModel
import zyxd.fish.live.mvp.presenter.HomePresenterOnError
import zyxd.fish.live.mvp.presenter.HomePresenterOnNext
import zyxd.fish.live.utils.SafeCountDownTimer

class HomeActivityVideoEffectTimer(
    private val homeActivity: HomeActivity,
    private val i: Ref.IntRef,
    private val te: HelloCfgList,
    private val str1: Ref.ObjectRef<String>,
    private val str2: Ref.ObjectRef<String>,
    private val str3: Ref.LongRef,
    l: Long,
    l1: Long) :
    SafeCountDownTimer(l, l1) {
    override fun onTick(l: Long) {}
    override fun onFinish() {
        val homePresenter = homeActivity.mPresenter
        val test = Test(
            UserSession.getUserId())
        Log.i("getrefreshVideoEffect", test.toString())
        // The view-attachment check runs before the request is built and subscribed.
        homePresenter!!.checkViewAttached()
        val dispose: Disposable = HomeModel.refreshVideoEffect(test)
            .a(ResultMapper())
            .a(
                HomePresenterOnNext(homePresenter),
                HomePresenterOnError(homePresenter)
            )
        homePresenter.addSubscription(dispose)
        // The index is incremented before the bounds check. Example: with 3 entries and i starting
        // at 0, the first two finishes load entries 1 and 2, and the third still sends a refresh,
        // then cancels.
        i.element++
        if (i.element < te.a.size) {
            str1.element =
                (te.a.get(i.element) as HelloCfg).a.substring(
                    0,
                    (te.a.get(i.element) as HelloCfg).a
                        .indexOf("")
                )
            str2.element =
                (te.a.get(i.element) as HelloCfg).a.substring(
                    str1.element!!.length + 1,
                    (te.a.get(i.element) as HelloCfg).a.length
                )
            // getNum2 takes str2, then str1, as ints, and its result is scaled by 1000, so a
            // result of 5 gives 5000.
            str3.element = homeActivity.getNum2(
                str2.element!!.toInt(),
                str1.element!!.toInt()
            ) * 1000L
            Log.e("getVideoEffectCfgnum", str3.element.toString() + "")
            start(str3.element)
        } else {
            // Past the last entry, the timer is cancelled instead of started again.
            this.cancel()
        }
    }
}
