// Stand-in for the minified debug-log facade cc.a_2 (b() counts the planted loggers, a() logs);
// it hands on to logging.DebugLog.
package cc

import logging.DebugLog

object a_2 {
    @JvmStatic
    fun b(): Int = DebugLog.loggerCount()

    @JvmStatic
    fun a() = DebugLog.log()
}
