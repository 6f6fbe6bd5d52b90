package com.valratix.sdk.core.util;

import org.apache.commons.lang3.ArrayUtils;
import org.slf4j.Logger;

/**
 * 日志工具：异常作为第一个参数传入时，放到参数末尾交给 slf4j 打印堆栈，不占用 {} 占位符
 */
public class LogUtil {

    public static void debug(Logger log, String format, Object... args) {
        log.debug(format, args);
    }

    public static void info(Logger log, String format, Object... args) {
        log.info(format, args);
    }

    public static void info(Logger log, String format, Throwable e, Object... args) {
        log.info(format, ArrayUtils.add(args, e));
    }

    public static void error(Logger log, String format, Object... args) {
        log.error(format, args);
    }

    public static void error(Logger log, String format, Throwable e, Object... args) {
        log.error(format, ArrayUtils.add(args, e));
    }
}
