/*
 * Runs an Android Looper on its own thread and hands out a Handler bound to it. run prepares the
 * looper, publishes it under the thread's own monitor, applies the priority, calls the
 * onLooperPrepared and onLooperStart hooks, then blocks in Looper.loop until the looper is quit.
 * The static factories subclass it anonymously and block the caller until onLooperPrepared has
 * built a Handler from the given callback. They then return that Handler, so messages sent through
 * it are handled on the new thread.
 */
package com.evnotro.lon.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;

public class LooperThread extends Thread {
    private int priority;
    /**
     * Kernel thread id from Process.myTid while the loop runs; it is -1 before run sets it and
     * again after Looper.loop returns.
     */
    private int threadId;
    /**
     * Written once in run while holding the monitor of this; getLooper waits on that monitor until
     * this field is set.
     */
    private Looper looper;

    public static Handler createNamedHandler(String name, Handler.Callback callbackHandler) {
        return createHandlerThread(name, null, callbackHandler);
    }

    /**
     * The other three factories all call this one. The optional runnable runs on the new thread
     * before its looper is prepared, and an exception from it is logged rather than thrown, so the
     * looper still starts. May return null if the wait is interrupted.
     */
    public static Handler createHandlerThread(String threadName, final Runnable runnable, final Handler.Callback callbackHandler) {
        // A one-slot array lets the anonymous subclass pass the Handler back, and it also serves
        // as the lock both threads use.
        final Handler[] handlerArr = new Handler[1];
        Thread thread = new LooperThread() {
            @Override
            public void run() {
                if (runnable != null) {
                    try {
                        runnable.run();
                    } catch (Throwable e) {
                        LogUtils.INSTANCE.logException(e);
                    }
                }
                super.run();
            }

            @Override
            protected void onLooperPrepared(Looper looper) {
                synchronized (handlerArr) {
                    handlerArr[0] = new Handler(looper, callbackHandler);
                    handlerArr.notifyAll();
                }
            }
        };
        // The lock is taken before start so the new thread's notifyAll in onLooperPrepared cannot
        // fire before this wait begins; wait releases the lock, which lets that thread enter.
        synchronized (handlerArr) {
            try {
                if (threadName != null) {
                    thread.setName(threadName);
                }
                thread.start();
                handlerArr.wait();
            } catch (Throwable e) {
                LogUtils.INSTANCE.logException(e);
            }
        }
        return handlerArr[0];
    }

    public static Handler createRunnableHandler(Runnable beforeRunnable, Handler.Callback callbackHandler) {
        return createHandlerThread(null, beforeRunnable, callbackHandler);
    }

    public static Handler createHandler(Handler.Callback callbackHandler) {
        return createHandlerThread(null, null, callbackHandler);
    }

    public LooperThread() {
        threadId = -1;
        priority = Process.THREAD_PRIORITY_DEFAULT;
    }

    public LooperThread(int priority) {
        threadId = -1;
        this.priority = priority;
    }

    @Override
    public void run() {
        try {
            onBeforeRun();
            threadId = Process.myTid();
            // Looper.prepare binds a looper to this thread, and publishing it with notifyAll wakes
            // any caller blocked in getLooper.
            Looper.prepare();
            synchronized (this) {
                looper = Looper.myLooper();
                this.notifyAll();
            }
            Process.setThreadPriority(priority);
            onLooperPrepared(looper);
            onLooperStart();
            // Blocks while dispatching messages until the looper is quit; only after that is
            // threadId reset.
            Looper.loop();
            threadId = -1;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    protected void onLooperPrepared(Looper looper) {

    }

    protected void onLooperStart() {

    }

    @Deprecated
    public void onBeforeRun() {

    }

    /**
     * Returns false for a thread that is not alive. Otherwise getLooper may block until the looper
     * exists, and then the loop is stopped.
     */
    public boolean quit() {
        Looper looper = getLooper();
        if (looper != null) {
            looper.quit();
            return true;
        }
        return false;
    }

    public int getTid() {
        return threadId;
    }

    /**
     * Returns null for a thread not yet started or already finished. Otherwise it blocks until run
     * publishes the looper; a thread that ends first also wakes the wait, because a terminating
     * Thread notifies its own monitor, and the isAlive check then yields null.
     */
    public Looper getLooper() {
        if (!isAlive()) {
            return null;
        }
        synchronized (this) {
            while (isAlive() && looper == null) {
                try {
                    wait();
                } catch (Throwable th) {
                }
            }
        }
        return looper;
    }
}
