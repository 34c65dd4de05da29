/*
 * An Application subclass that stores itself in the companion property `application` during
 * attachBaseContext. From onCreate it starts a background thread that runs the startup work. On
 * API 28 and above, that thread first reads the current process name from a file path built around
 * the pid. It then installs the exception handlers and calls ApplicationInitializer with the
 * stored application. Android calls attachBaseContext before onCreate, so `application` is already
 * set when the init thread reads it.
 */
package com.evnotro.lon.utils

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.text.TextUtils
import android.util.Log
import lib.app.core.core.AppBase
import lib.startup.core.core.startup.ApplicationInitializer
import lib.text.codec.codec.StringDecoder
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

open class CrashHandlerApplication: AppBase() {

    override fun onCreate() {
        super.onCreate()
        // 在子线程中读取进程名并执行初始化
        startInitThread()
    }

    override fun attachBaseContext(base: Context?) {
        // Android calls attachBaseContext before onCreate, so this assignment is in place before
        // initCore passes `application` to ApplicationInitializer on the init thread.
        super.attachBaseContext(base)
        // 赋值 Application
        application = this
    }

    // 使用属性代理管理 application
    companion object {
        /**
         * Backs the `application` property, which NotchUtils also reads for its context, resources
         * and class loader.
         */
        private val applicationHolder = WeakRefDelegate<Application>()
        var application by applicationHolder
        val tag: String = StringDecoder.decode("", "")
        // Name of the system property SystemPropUtils reads; no file gives it
        val command: String = ""
    }

    /**
     * 启动初始化线程：
     * 读取当前进程名（仅与 tag 比较，结果未使用），然后执行初始化逻辑。
     */
    private fun startInitThread() {
        // The whole run body, including ApplicationInitializer.initialize, executes on this
        // background thread, not on the main thread.
        val initThread = object : Thread() {
            override fun run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // 获取当前进程 PID 对应的进程名
                    val currentProcess = readProcessName(Process.myPid())
                    val isMainProcess = tag == currentProcess
                }
                // 运行初始化方法
                initCore()
            }
        }
        // 启动线程
        initThread.start()
    }

    private fun registerExceptionHandlers() {
        // 注册主线程异常捕捉
        Handler(Looper.getMainLooper()).post {
            // Once this posted runnable runs, it calls Looper.loop() itself, so later main-thread
            // messages are dispatched inside it. If one throws, the catch logs the message, or an
            // empty string when the message is null, and the while loop re-enters loop, so the
            // main thread keeps processing.
            while (true) {
                try {
                    Looper.loop()
                } catch (throwable: Throwable) {
                    Log.e(StringDecoder.decode("", ""), throwable.message ?: "")
                }
            }
        }

        // 注册全局异常捕捉
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            Handler(Looper.getMainLooper()).post {
                // The handler only posts a log call to the main looper and does not rethrow. Any
                // failure inside the logging itself is ignored.
                try {
                    Log.e(StringDecoder.decode("", ""), throwable.message ?: "")
                } catch (_: Throwable) {
                }
            }
        }
    }

    /**
     * Reads only the first line of the built path, then trims it. Returns null when the file is
     * empty, when it cannot be opened, or when reading throws. An empty line comes back as an
     * empty string.
     */
    protected fun readProcessName(pid: Int): String? {
        var bufferedReader: BufferedReader? = null
        try {
            bufferedReader = BufferedReader(FileReader(/* fileName = */ StringDecoder.decode("", "") + pid + StringDecoder.decode("", "")))
            var readLine = bufferedReader.readLine()
            if (!TextUtils.isEmpty(readLine)) {
                // trims the string.
                var match = false
                // Trims characters with code 32 or less from both ends. For " ab ", startIndex
                // moves to 1 at 'a', then until2 drops from 3 to 2 and stops at 'b', giving
                // subSequence(1, 3) = "ab". An all-blank line ends with startIndex = length, which
                // gives "".
                var until2 = readLine!!.length - 1
                var startIndex = 0
                while (startIndex <= until2) {
                    val charAt = readLine[if (!match) startIndex else until2]
                    val codePointAt = if (charAt.toInt() <= 32) 1 else 0
                    if (!match) {
                        if (codePointAt == 0) {
                            match = true
                        } else {
                            startIndex++
                        }
                    } else {
                        if (codePointAt == 0) {
                            break
                        }
                        until2--
                    }
                }
                // 获取裁剪后得结果
                readLine = readLine.subSequence(startIndex, until2 + 1).toString()
            }
            // 返回结果
            return readLine
        } catch (e: Throwable) {
        } finally {
            // Runs on both the return and the exception path, so the reader is closed either way;
            // a failure while closing is ignored.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close()
                } catch (_: IOException) {
                }
            }
        }
        return null
    }

    /**
     * The handlers are registered before initialize, so an exception thrown by initialization on
     * this thread reaches the default handler installed just above.
     */
    private fun initCore() {
        // 注册异常处理器
        registerExceptionHandlers()
        // 初始化应用
        ApplicationInitializer.initialize(application)
    }
}
