package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for ShanYan's OneKeyLoginManager (carrier one-key login) and the carrier behind it, which knows the
 * number of the device's SIM card (Android's line 1 number, its SIM ready): init answers 1022; the number prefetch
 * answers 1022 with the number masked, the carrier (by the SIM's operator) and its terms, and loginAuth 1000 with a
 * token for that number, which the app's server exchanges for the number ({@link #numberOf}, once). Without a ready
 * SIM with a number (or of another carrier) both answer 1023. {@link #asked} lists the calls made to it, in order
 * ("init &lt;appId&gt;", "getPhoneInfo", "loginAuth").
 */
public class OneKeyLoginManager {

    private static final int INIT_OK = 1022;
    private static final int NUMBER_OK = 1022;
    private static final int TOKEN_OK = 1000;
    private static final int UNAVAILABLE = 1023;
    private static final String MESSAGE = "one-key login unavailable";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    /** The three carriers by the SIM's operator (MCC and MNC): name, terms and the terms' page. */
    private static final Map<String, String[]> CARRIERS = new LinkedHashMap<>();

    static {
        for (String op : new String[]{"46000", "46002", "46004", "46007", "46008"}) {
            CARRIERS.put(op, new String[]{"CMCC", "中国移动认证服务条款", "https://wap.cmpassport.com/resources/html/contract.html"});
        }
        for (String op : new String[]{"46001", "46006", "46009"}) {
            CARRIERS.put(op, new String[]{"CUCC", "中国联通认证服务协议", "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true"});
        }
        for (String op : new String[]{"46003", "46005", "46011"}) {
            CARRIERS.put(op, new String[]{"CTCC", "天翼账号服务与隐私协议", "https://e.189.cn/sdk/agreement/detail.do?hidetop=true"});
        }
    }

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public static final List<String> asked = new CopyOnWriteArrayList<>();

    /** The tokens given and the number each stands for. */
    private static final Map<String, String> tokens = new ConcurrentHashMap<>();

    private Context context;

    public void getOaidEnable(boolean enable) {
    }

    public void init(Context context, String appId, InitListener listener) {
        asked.add("init " + appId);
        this.context = context.getApplicationContext();
        listener.getInitStatus(INIT_OK, "初始化成功");
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        asked.add("getPhoneInfo");
        String number = simNumber();
        if (number == null) {
            listener.getPhoneInfoStatus(UNAVAILABLE, MESSAGE);
            return;
        }
        String[] carrier = CARRIERS.get(telephony().getSimOperator());
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("innerCode", 0);
        info.put("innerDesc", "取号成功");
        info.put("message", "获取成功");
        info.put("number", number.substring(0, 3) + "****" + number.substring(number.length() - 4));
        info.put("telecom", carrier[0]);
        info.put("protocolName", carrier[1]);
        info.put("protocolUrl", carrier[2]);
        listener.getPhoneInfoStatus(NUMBER_OK, new Gson().toJson(info));
    }

    public void loginAuth(OneKeyLoginListener listener) {
        asked.add("loginAuth");
        String number = simNumber();
        if (number == null) {
            listener.getOneKeyLoginStatus(UNAVAILABLE, MESSAGE);
            return;
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, number);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("token", token);
        listener.getOneKeyLoginStatus(TOKEN_OK, new Gson().toJson(result));
    }

    public void clearScripCache(Context context) {
    }

    /** The carrier's answer to the app's server: the number of a token that loginAuth gave, once; else null. */
    public static String numberOf(String token) {
        return token == null ? null : tokens.remove(token);
    }

    /** The number of the device's SIM when the SIM is ready and one of the carriers' (11 digits), else null. */
    private String simNumber() {
        if (context == null) return null;
        TelephonyManager tm = telephony();
        if (tm == null || tm.getSimState() != TelephonyManager.SIM_STATE_READY || !CARRIERS.containsKey(tm.getSimOperator())) return null;
        String number = tm.getLine1Number();
        return number != null && number.matches("\\d{11}") ? number : null;
    }

    private TelephonyManager telephony() {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
