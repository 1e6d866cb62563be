/*
 * Holds the registration page's working values in static fields and keeps a registration record
 * cached as JSON through CacheData3. getRegisterInfo parses that JSON on every call, so each
 * getter reads the latest cached copy. setRegisterIng reads the record, changes one flag and
 * writes the whole record back. recycle resets the static fields and also persists the registering
 * flag as false. getRandomNickName asks the server for a nickname based on the current static
 * gender.
 */
package zyxd.fish.live.register;

import android.text.TextUtils;

import com.callenia.baselibrary.bean.NickNameResp;
import com.callenia.baselibrary.bean.RegisterInfo;
import com.callenia.baselibrary.callback.CallbackString;
import com.callenia.baselibrary.utils.CacheData3;
import com.google.gson.Gson;

import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;

public abstract class RegisterPageData {

    /**
     * Starts at -1 and is sent as is by getRandomNickName; recycle sets it to 1.
     */
    public static int gender = -1;
    protected static String birth = "1990-01-01";

    // 昵称
    protected static String randomName;
    protected static String editName;
    protected static String nickName;
    // 用户输入邀请码
    protected static String inviteCode = "";

    // 本地头像路径
    protected static String localIconPath = "";
    // 远程头像路径
    protected static String iconUrlPath = "";
    private static int registerState = 0;

    public static void setRegisterState(int state) {
        registerState = state;
    }

    /**
     * The gender value is read when the request is sent. The callback runs only on success with a
     * NickNameResp and a non-null callback. A failure goes to RequestBack.onFail, so the callback
     * is never told.
     */
    public static void getRandomNickName(final CallbackString callback) {
        RequestManager.getRandomNickName(gender, new RequestBack() {
            @Override
            public void onSuccess(Object data, String msg, int code, int sub) {
                super.onSuccess(data, msg, code, sub);
                if (data != null && (data instanceof NickNameResp)) {
                    if (callback != null) {
                        NickNameResp rep = (NickNameResp) data;
                        callback.onBack(rep.getA());
                    }
                }
            }
        });
    }


    // 获取缓存的注册信息
    public static RegisterInfo getRegisterInfo() {
        RegisterInfo info = null;

        String jsonStr = CacheData3.INSTANCE.getRegisterInfo();
        // A null or empty cache skips parsing. A parse exception is printed and swallowed, which
        // leaves info null and falls through to the default.
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                info = new Gson().fromJson(jsonStr, RegisterInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (info == null) {
            // Default record so callers and the getters below never get null, even before anything
            // is cached.
            info = new RegisterInfo(0L, "", "", -1, "", "", false, false);
        }
        return info;
    }

    public static String getLocalIconPath() {
        return getRegisterInfo().getLocalIconPath();
    }

    public static String getNickName() {
        return getRegisterInfo().getNickName();
    }

    public static int getGender() {
        return getRegisterInfo().getGender();
    }

    public static String getBirthday() {
        return getRegisterInfo().getBirthday();
    }

    public static String getInviteCode() {
        return getRegisterInfo().getInviteCode();
    }

    public static boolean isRegisterIng() {
        return getRegisterInfo().isRegisterIng();
    }

    // 将信息存储、设置
    public static void setRegisterIng(boolean b) {
        // Read-modify-write of the whole cached record: every other field keeps its cached value
        // and only the registering flag changes.
        RegisterInfo info = getRegisterInfo();
        info.setRegisterIng(b);
        String json = new Gson().toJson(info);
        CacheData3.INSTANCE.setRegisterInfo(json);
    }

    public static void recycle() {
        // Clears the in-memory page values. The setRegisterIng call at the end is the only step
        // here that touches the persisted record.
        birth = "";
        gender = 1;
        randomName = "";
        editName = "";
        nickName = "";
        inviteCode = "";
        localIconPath = "";
        iconUrlPath = "";
        setRegisterIng(false);
    }
}
