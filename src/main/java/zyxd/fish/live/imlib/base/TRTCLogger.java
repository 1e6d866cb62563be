/*
 * Static wrapper that passes each log level (error, warning, info and debug), with its tag and
 * message unchanged, to the matching TXCLog method of the LiteAV SDK.
 */
package zyxd.fish.live.imlib.base;

import com.tencent.liteav.basic.log.TXCLog;

/**
 * 日志打印工具类
 */
public class TRTCLogger {

    /**
     * 打印错误日志
     */
    public static void e(String tag,String log){
        TXCLog.e(tag,log);
    }

    /**
     * 打印警告日志
     */
    public static void w(String tag,String log){
        TXCLog.w(tag,log);
    }

    /**
     * 打印信息日志
     */
    public static void i(String tag,String log){
        TXCLog.i(tag,log);
    }

    /**
     * 打印调试日志
     */
    public static void d(String tag,String log){
        TXCLog.d(tag,log);
    }

}
