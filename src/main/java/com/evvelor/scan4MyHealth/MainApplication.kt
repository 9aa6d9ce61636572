/*
 * Application subclass that, at process start, exposes itself through the static application field
 * and starts Bugly crash reporting with debug logging turned off.
 */
package com.evvelor.scan4MyHealth

import android.app.Application
import com.tencent.bugly.crashreport.CrashReport

class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        application = this
        /* Bugly SDK initialization
     * 参数1：上下文对象
     * 参数2：注册时申请的APPID
     * 参数3：是否开启调试模式，调试模式下会输出'CrashReport'tag的日志
     */
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false)
    }

    companion object {
        lateinit var application: Application
    }
}
