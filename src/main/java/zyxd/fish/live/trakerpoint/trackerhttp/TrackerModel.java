/*
 * Builds the point upload call: uploadPoint hands the PointUpload to the Retrofit service from
 * RetrofitHelper. It then passes the returned e_2 through its a method, with the
 * RxSchedulers.ioToMain() result, and returns that.
 */
package zyxd.fish.live.trakerpoint.trackerhttp;

import com.callenia.baselibrary.base.BaseModel;
import com.callenia.baselibrary.bean.HttpResult;
import com.callenia.baselibrary.bean.PointUpload;

import io.b.e_2;
import io.b.g_2;

import zyxd.fish.live.network.RetrofitHelper;
import zyxd.fish.live.network.rx.RxSchedulers;

public final class TrackerModel extends BaseModel {

    public static e_2<HttpResult<Object>> uploadPoint(PointUpload pointUpload) {
        e_2<HttpResult<Object>> uploadPoint = RetrofitHelper.service().uploadPoint(pointUpload);
        return uploadPoint.a((g_2) RxSchedulers.ioToMain());
    }
}
