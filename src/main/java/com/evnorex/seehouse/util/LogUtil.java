/*
 * Thin wrappers over Logger. The tagged debug log joins tag and text with a full-width space. The
 * tagged JSON overload ignores its tag. The Throwable overload logs at error level with the tag as
 * message.
 */
package com.evnorex.seehouse.util;

import com.orhanobut.logger.Logger;

/**
 * <p>功能：打印日志工具类</p>
 */
public class LogUtil {

    public static void printLog(String logTag,String log){
        Logger.d(logTag+"　"+log);
    }

    public static void printLog(String log){
        Logger.d(log);
    }

    public static void printJsonLog(String logTag,String log){
        Logger.json(log);
    }

    public static void printJsonLog(String log){
        Logger.json(log);
    }

    public static void printLog(String logTag,Throwable e){
        Logger.e(e,logTag);
    }
}
