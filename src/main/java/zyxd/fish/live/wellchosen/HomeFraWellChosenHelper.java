/*
 * Pages through the featured-video user list: requestData advances a page counter, sends a request
 * with the user id and page number, and hands the returned list and the server's page number to
 * the caller's callback. The counter persists between calls, so callers reset it with
 * setRequestPage(0) to start over. A failure rolls the increment back, and a success overwrites
 * both counters with the server's values.
 */
package zyxd.fish.live.wellchosen;

import com.callenia.baselibrary.bean.OnlineUserInfo;
import com.callenia.baselibrary.bean.RequestOnlineUserBean;
import com.callenia.baselibrary.bean.RespondOnlineUserList;
import com.callenia.baselibrary.utils.AppUtils;

import java.util.List;

import zyxd.fish.live.callback.CallbackOnlineUsersList;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;

/**
 * 精选视频工具类
 */
public class HomeFraWellChosenHelper {
    private int requestPage;
    /**
     * Set from the response's total; the fragment compares the page counter against it to decide
     * whether to load more.
     */
    private int totalPage;

    public int getRequestPage() {
        return requestPage;
    }

    public void setRequestPage(int requestPage) {
        this.requestPage = requestPage;
    }


    public int getTotalPage() {
        return totalPage;
    }

    public void requestData(CallbackOnlineUsersList callback) {
        //默认进来就加一页
        requestPage += 1;

        RequestOnlineUserBean mLastRequestOnlineUserBean;
        mLastRequestOnlineUserBean = new RequestOnlineUserBean(AppUtils.getUserId(), 5,
                requestPage, null, false);
        RequestManager.requestLineUser(mLastRequestOnlineUserBean, 1, new RequestBack() {
            @Override
            public void onFail(String msg, int code, int errCode) {
                super.onFail(msg, code, errCode);
                // Rolls back so the next call asks for the same page again; the callback is not
                // invoked on failure.
                requestPage -= 1;
            }

            @Override
            public void onSuccess(Object obj, String msg, int code, int errCode) {
                super.onSuccess(obj, msg, code, errCode);
                // A response of any other type is ignored and the callback is not called.
                if (!(obj instanceof RespondOnlineUserList)) {
                    return;
                }
                RespondOnlineUserList respond = (RespondOnlineUserList) obj;
                totalPage = respond.getTotal();
                // The server's page replaces the local counter, and that same value is what the
                // callback receives.
                requestPage = respond.getPage();
                List<OnlineUserInfo> list = respond.getUsers();
                if (callback != null) {
                    callback.onCallBack(list, requestPage);
                }
            }
        });
    }
}
