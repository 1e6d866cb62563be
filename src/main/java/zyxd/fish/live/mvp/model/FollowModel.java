/*
 * Builds the network observables for posting a Follow bean and for fetching the home follow list.
 * Each static method hands its request bean to the RetrofitHelper service and composes the result
 * with RxSchedulers.ioToMain(). It then returns the observable to the caller, which subscribes to
 * it.
 */
package zyxd.fish.live.mvp.model;

import c.f.b.h;

import com.callenia.baselibrary.base.BaseModel;
import com.callenia.baselibrary.bean.AnchorList;
import com.callenia.baselibrary.bean.Follow;
import com.callenia.baselibrary.bean.HomeFollow;
import com.callenia.baselibrary.bean.HttpResult;

import io.b.e_2;
import io.b.g_2;

import zyxd.fish.live.net.RetrofitHelper;
import zyxd.fish.live.net.scheduler.RxSchedulers;

public final class FollowModel extends BaseModel {
    public static e_2<HttpResult<Object>> follow(Follow follow) {
        h.b(follow, "follow");
        e_2<HttpResult<Object>> observable = RetrofitHelper.instance.service().postFollow(follow).a((g_2) RxSchedulers.ioToMain());
        h.a(observable, "RetrofitHelper.service()\u2026chedulerUtils.ioToMain())");
        return observable;
    }
    /**
     * FollowPresenter.requestHomeFollow reaches this through its model instance and maps the
     * result with ResultMapper before subscribing.
     */
    public static e_2<HttpResult<AnchorList>> homeFollow(HomeFollow homeFollow) {
        h.b(homeFollow, "homeFollow");
        e_2<HttpResult<AnchorList>> observable = RetrofitHelper.instance.service().getHomeFollowList(homeFollow).a((g_2) RxSchedulers.ioToMain());
        h.a(observable, "RetrofitHelper.service()\u2026chedulerUtils.ioToMain())");
        return observable;
    }
}
