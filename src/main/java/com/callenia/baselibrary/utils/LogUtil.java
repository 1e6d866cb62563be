/*
 * Sends app logging either to the Mars xlog Log class or to android.util.Log, and builds
 * time-stamped report lines for feature events that reportLog2 writes to xlog at warning level.
 * The plain d, i, w, e, print and logLogic methods log only when switchStatus is set and the
 * content is not empty; sReportLog picks which backend they use. The report methods are gated
 * separately by ConfigValue.useTencentXLog inside reportLog2 and reportConversionLog. Several
 * report methods also echo a debug line through d when ConfigValue.isOpenLog is set, so that echo
 * is additionally subject to switchStatus.
 */
package com.callenia.baselibrary.utils;

import android.text.TextUtils;

import com.callenia.baselibrary.bean.ReportLogVideo;
import com.tencent.mars.xlog.Log;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class LogUtil {
    /**
     * Read once from AppUtils.getLog when the class loads; setSwitchStatus can change it at
     * runtime.
     */
    public static boolean switchStatus = AppUtils.getLog(ZyBaseAgent.getApplication());
    public static int state = -1;
    private static boolean sReportLog;
    /**
     * One instance is reused: each call overwrites every field before calling toString.
     */
    private static ReportLogVideo reportLogVideo;

    public static void setSwitchStatus(boolean switchStatus) {
        LogUtil.switchStatus = switchStatus;
    }

    /**
     * Returns switchStatus, not the int field named state.
     */
    public static boolean state() {
        return switchStatus;
    }

    public static void d(String tag, String content) {
        // TextUtils.isEmpty is true for both null and "", so neither is logged.
        if (switchStatus && !TextUtils.isEmpty(content)) {
            if (sReportLog) {
                Log.d(tag, content);
            } else {
                android.util.Log.d(tag, content);
            }
        }
    }


    public static void i(String tag, String content) {
        if (switchStatus && !TextUtils.isEmpty(content)) {
            if (sReportLog) {
                Log.i(tag, content);
            } else {
                android.util.Log.i(tag, content);
            }
        }
    }

    public static void w(String tag, String content) {
        if (switchStatus && !TextUtils.isEmpty(content)) {
            if (sReportLog) {
                Log.w(tag, content);
            } else {
                android.util.Log.w(tag, content);
            }
        }
    }

    public static void e(String tag, String content) {
        if (switchStatus && !TextUtils.isEmpty(content)) {
            if (sReportLog) {
                Log.e(tag, content);
            } else {
                android.util.Log.e(tag, content);
            }
        }
    }

    /**
     * 上报日志
     *
     * @param tag
     * @param message
     */
    public static void reportLog2(String tag, String message) {
        // Written at warning level, and only when xlog reporting is on and the message is not
        // empty.
        if (ConfigValue.useTencentXLog && !TextUtils.isEmpty(message)) {
            Log.w(tag, message);
        }
    }

    public static void reportCallVideo(String tag, int from, String targetName, Long targetUserId, Long duration, String message) {
        String time = SystemUtil.getDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        // A from value of 0 picks the outgoing-call label; any other value picks the incoming-call
        // label.
        String typeName = from == 0 ? "视频通话日志上报【去电，拨打】" : "视频通话日志上报【来电，接听】";
        if (reportLogVideo == null) {
            reportLogVideo = new ReportLogVideo(typeName, time, targetName, targetUserId, duration, message);
        } else {
            reportLogVideo.setTypeName(typeName);
            reportLogVideo.setTime(time);
            reportLogVideo.setTargetName(targetName);
            reportLogVideo.setTargetUserId(targetUserId);
            reportLogVideo.setDuration(duration);
            reportLogVideo.setMessage(message);
        }
        String content = reportLogVideo.toString();
        if (ConfigValue.isOpenLog) {
            d(tag, "视频通话日志上报：" + content);
        }
        // The argument order (String, String) selects the overload below, which adds its own
        // timestamped echo and then writes the content through reportLog2.
        reportCallVideo(content, tag);
    }


    public static void reportCallVideo(String message, String tag) {
        String time = SystemUtil.getDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        if (ConfigValue.isOpenLog) {
            d(tag, "视频通话日志上报 time：" + time + "_message:" + message);
        }
        reportLog2(tag, message);
    }

    public static void reportDeviceId(String deviceId, String tag) {
        String time = SystemUtil.getDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        if (ConfigValue.isOpenLog) {
            d(tag, "设备号日志上报 time：" + time);
        }
        // Only the raw device id is written to the log. The timestamp appears only in the debug
        // echo.
        reportLog2(tag, deviceId);
    }

    /**
     * 上报日志
     *
     * @param message
     * @param tag
     */
    public static void reportChatRoomMsg(String message, String tag) {
        String time = SystemUtil.getDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        if (ConfigValue.isOpenLog) {
            d(tag, "语聊房日志上报 time：" + time + "_message:" + message);
        }

        reportLog2(tag, message);
    }

    /**
     * 上报日志
     *
     * @param message
     */
    public static void reportImYiDun(String message) {
        String tag = "易盾上报";
        reportLog2(tag, message);
    }

    public static void reportLog(String message, String tag) {

    }


    /**
     * 私聊消息发送状态
     *
     * @param content
     */
    public static void reportC2CMsgSendStatus(String content) {
        String tag = "C2CMsgSendStatus";
        // The timestamp is put into the text here because reportLog2 adds none.
        String log = "私聊消息发送状态 time：" + SystemUtil.getDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "_message:" + content;
        reportLog2(tag, log);
    }

    /**
     * 群聊消息发送状态
     *
     * @param content
     */
    public static void reportGroupMsgSendStatus(String content) {
        String tag = "GroupMsgSendStatus";
        String log = "群聊消息发送状态 time：" + SystemUtil.getDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "_message:" + content;
        reportLog2(tag, log);
    }

    /**
     * 发送礼物
     *
     * @param content
     */
    public static void reportSendGiftSuccess(String content) {
        String tag = "SendGiftStatus";
        String log = "发送礼物状态 time：" + SystemUtil.getDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "_message:送礼接口调用成功" + content;
        reportLog2(tag, log);
    }

    /**
     * 发送礼物
     *
     * @param content
     */
    public static void reportSendGiftFail(String content) {
        String tag = "SendGiftStatus";
        String log = "发送礼物状态 time：" + SystemUtil.getDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "_message:送礼接口调用失败" + content;
        reportLog2(tag, log);
    }

    /**
     * 发送图片大小
     *
     * @param imageSize
     */
    public static void reportSendImageSize(long imageSize) {
        String tag = "SendImageSize";
        String log = "发送图片大小 time：" + SystemUtil.getDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "_message:size:" + imageSize;
        reportLog2(tag, log);
    }

    /**
     * 全局红包雨
     *
     * @param message
     */
    public static void reportRedPacketRain(String message) {
        String tag = "RedPacketRain";
        String time = SystemUtil.getDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        if (ConfigValue.isOpenLog) {
            d(tag, "红包雨日志上报：" + "_message:" + message);
        }

        // Here the time appears only in the written line; the debug echo above leaves it out.
        reportLog2(tag, "红包雨日志上报 time：" + time + "_message:" + message);
    }

    public static void print(String tag, String log) {
        if (switchStatus && !TextUtils.isEmpty(log)) {
            if (sReportLog) {
                // print and logLogic log at error level with a fixed prefix, whatever their
                // content.
                Log.e(tag, "ZyDomestic_" + "流程 我是print：" + log);
            } else {
                android.util.Log.e(tag, "ZyDomestic_" + "流程 我是print：" + log);
            }
        }
    }

    public static void logLogic(String tag, String content) {
        if (switchStatus && !TextUtils.isEmpty(content)) {
            if (sReportLog) {
                Log.e(tag, "ZyDomestic_" + "流程：" + content);
            } else {
                android.util.Log.e(tag, "ZyDomestic_" + "流程：" + content);
            }
        }
    }

    public static void printLongLog(String tag, String logContent) {
        // Splits the content into 2000-character chunks sent through d. Example: 4500 characters
        // give 0–2000, 2000–4000 and 4000–4500. logContent must not be null.
        int p = 2000;
        long lenth = logContent.length();
        int index = 0;
        while (index < lenth) {
            int end = index + p;
            end = Math.min(end, logContent.length());
            String sub = logContent.substring(index, end);
            d(tag, sub);
            index += p;
        }

    }

    public static void printLuYuJian(String tag, String logContent) {

        d(tag, logContent);
    }


    public static String formatDataFromJson(String message) {
        String LOG_TAG = "ZyDomestic_";
        try {
            // Text starting with { or [ is parsed and re-serialised with an indent of 4; any other
            // text is returned unchanged.
            if (message.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(message);
                String json = jsonObject.toString(4);
                return json;
            } else if (message.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(message);
                String json = jsonArray.toString(4);
                return json;
            } else {
                return message;
            }
        } catch (Exception e) {
            // A parse failure, or a null message throwing inside the try, is logged, and the input
            // is returned as it was.
            e(LOG_TAG, "日志格式化异常 == " + e);
        }
        return message;
    }

    ///上报转化日志
    public static void reportConversionLog(String tag, String message) {
        // Uses the same gate and level as reportLog2.
        if (ConfigValue.useTencentXLog && !TextUtils.isEmpty(message)) {
            Log.w(tag, message);
        }
    }

    /** One-argument forms (callers give no tag): logged under the tag "ZyDomestic". */
    public static void d(String content) {
        d("ZyDomestic", content);
    }

    public static void e(String content) {
        e("ZyDomestic", content);
    }

    public static void print(String log) {
        print("ZyDomestic", log);
    }

    public static void logLogic(String content) {
        logLogic("ZyDomestic", content);
    }
}
