/*
 * Obtains an advertising identifier through IdentifierSdk, keeps it in a volatile static cache,
 * persists it through DeviceStore, and posts notifications to registered IdListeners and an
 * optional EventListener on the main thread. initialize must run first. It records the fallback
 * flag, loads or creates a stored device ID, reads the persisted identifier, asks the SDK whether
 * it is supported, and starts a request if the cached value is not valid. requestOaid uses lock
 * and the requesting, hasFailed and retryCount fields so that only one fetch is in flight. A
 * 1-second timeout and the SDK error callback each retry up to maxRetryCount before the cache is
 * cleared.
 */
package app.identifier;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;

import lib.strings.codec.core.StringDecoder;
import lib.oaid.sdk.core.IdentifierSdk;
import lib.oaid.sdk.core.IdentifierSdkListener;
import lib.oaid.sdk.core.VendorRomDetector;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.UUID;

import app.device.DeviceInfo2;
import app.device.DeviceStore;
import app.device.EventListener;

public class IdentifierProvider {
    /**
     * Caps the attempts per failure streak. Each attempt that passes the guard in requestOaid
     * increments retryCount, and when the third attempt times out or fails, the cache is set to ""
     * and broadcast.
     */
    private static final int maxRetryCount = 3;
    private static final long requestTimeout = 4000;
    static final String cacheKey = StringDecoder.decode("", "");
    /**
     * Volatile because requestOaid and getCachedOaid read it outside lock as a fast path.
     */
    private static volatile String cachedOaid = "";
    /**
     * Fallback device ID from loadOrCreateId. getCachedOaid returns it only when allowFallback is
     * set.
     */
    private static String storedId = "";
    /**
     * Set by initialize from IdentifierSdk.isSupported. It gates requests from getCachedOaid and
     * the result of getSupportState.
     */
    private static boolean supported = false;
    private static boolean allowFallback = false;
    /**
     * Timeouts and notifications are posted here, so listener callbacks run on the main looper.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Evaluated once at class load, and true if any detector matches. It only chooses between 0
     * and 1 in getSupportState.
     */
    private static boolean unsupportedRom = VendorRomDetector.isBlockedRom() || VendorRomDetector.isRestrictedRom() || VendorRomDetector.isLimitedRom() || VendorRomDetector.isExcludedRom() || VendorRomDetector.isIgnoredRom() || VendorRomDetector.isSkippedRom() || VendorRomDetector.isDeniedRom() || VendorRomDetector.isFilteredRom() || VendorRomDetector.isBarredRom();
    private static WeakReference<Context> contextRef = null;
    /**
     * Raw set guarded by the IdentifierProvider class monitor; registering an equal listener twice
     * keeps one entry.
     */
    private static HashSet listeners = new HashSet();
    private static EventListener callback = null;
    /**
     * Last value handed to listeners. The callback fires only when the current valid cache differs
     * from it.
     */
    private static String lastNotifiedOaid = null;
    private static boolean requesting = false;
    private static boolean hasFailed = false;
    /**
     * Guards the request state. It is a different monitor from the class monitor used for
     * listeners and getCachedOaid.
     */
    private static final Object lock = new Object();


    private static int retryCount = 0;

    /**
     * Returns an empty string whatever the context is, without reading the cache.
     */
    public static String getDefaultOaid(Context context) {
        return "";
    }


    /**
     * Synchronized on the class, like registerListener and the notification loop, so removal
     * cannot interleave with iteration.
     */
    public static void unregisterListener(IdListener idListener) {
        synchronized (IdentifierProvider.class) {
            if (listeners.contains(idListener)) {
                listeners.remove(idListener);
            }
        }
    }

    /**
     * 请求OAID
     */
    private static void requestOaid(final Context context) {
        // Without collection consent nothing happens: no fetch, no timeout and no change to state.
        if (!DeviceInfo2.isCollectionAllowed()) {
            return;
        }
        logDebug(StringDecoder.decode("", "") + Process.myPid());
        // Lock-free fast path: an already valid cached value needs no request.
        if ((IdentifierProvider.cachedOaid != null && isValidId(IdentifierProvider.cachedOaid))) {
            logDebug(StringDecoder.decode("", "") + IdentifierProvider.cachedOaid);
            return;
        }

        // The check-and-set under lock lets only one request run. A concurrent caller sees
        // requesting and returns.
        synchronized (lock) {
            logDebug(StringDecoder.decode("", "") + Process.myPid());
            if (requesting) {
                logDebug(StringDecoder.decode("", ""));
                return;
            }
            // Once hasFailed is set and retryCount has reached 3, further calls do nothing. Only
            // onSuccess resets retryCount.
            if (hasFailed && retryCount >= maxRetryCount) {
                logDebug(StringDecoder.decode("", ""));
                return;
            }
            requesting = true;
            // Example: the first call makes it 1 and the timeout retries make it 2 and then 3, so
            // the third timeout sees 3 < 3 as false and gives up.
            retryCount++;
        }
        logDebug(StringDecoder.decode("", "") + retryCount);
        // The timeout is not cancelled when the SDK answers. It becomes a no-op because the SDK
        // callbacks clear requesting first.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    if (requesting) {
                        logInfo(StringDecoder.decode("", ""));
                        requesting = false;
                        if (!hasFailed) {
                            hasFailed = true;
                        }
                        if (retryCount < maxRetryCount) {
                            logInfo(StringDecoder.decode("", "") + (retryCount + 1) + StringDecoder.decode("", "") + "");
                            // The retry recurses while holding lock. Java monitors are reentrant,
                            // so the inner synchronized block in requestOaid does not deadlock.
                            requestOaid(context);
                        } else {
                            logInfo(StringDecoder.decode("", ""));
                            // Giving up persists and broadcasts an empty string, so listeners
                            // still get a call.
                            cachedOaid = "";
                            saveAndNotifyId(cachedOaid);
                            hasFailed = true;
                        }
                    }
                }
            }

        }, 1000L);
        // The fetch starts right after the timeout is scheduled, and whichever of the two settles
        // requesting first decides the outcome.
        IdentifierSdk.fetchOaid(context, new IdentifierSdkListener() {
            @Override
            public void onSuccess(String oaid) {
                logInfo(StringDecoder.decode("", "") + Process.myPid() + "   " + oaid);
                synchronized (lock) {
                    // Success resets the retry state even for an invalid value. An invalid value
                    // only sets hasFailed without retrying, and retryCount 0 lets a later
                    // getCachedOaid start fresh.
                    requesting = false;
                    hasFailed = false;
                    retryCount = 0;
                    if (isValidId(oaid)) {
                        cachedOaid = oaid;
                        saveAndNotifyId(cachedOaid);
                        logInfo(StringDecoder.decode("", "") + oaid);
                    } else {
                        logInfo(StringDecoder.decode("", "") + oaid);
                        hasFailed = true;
                    }
                }
            }

            @Override
            public void onError(Exception exception) {
                logInfo(StringDecoder.decode("", "") + Process
                    .myPid() + "   " + exception);
                // Mirrors the timeout path: it retries while retryCount < 3, otherwise it clears
                // and broadcasts the cache.
                synchronized (lock) {
                    requesting = false;
                    hasFailed = true;
                    logInfo(StringDecoder.decode("", "") + exception);
                    if (retryCount < maxRetryCount) {
                        logInfo(StringDecoder.decode("", "") + (retryCount + 1) + StringDecoder.decode("", "") + "");
                        requestOaid(context);
                    } else {
                        logInfo(StringDecoder.decode("", ""));
                        cachedOaid = "";
                        saveAndNotifyId(cachedOaid);
                    }
                }
            }
        });
    }

    /**
     * 检查是否是特殊厂商或品牌
     *
     * @return boolean 是否是特殊厂商或品牌
     */
    public static boolean isSpecialManufacturerOrBrand() {
        // Compares Build.MANUFACTURER or Build.BRAND, ignoring case, against two decoded names.
        return Build.MANUFACTURER.equalsIgnoreCase(StringDecoder.decode("", "")) || Build.BRAND.equalsIgnoreCase(StringDecoder.decode("", ""));
    }

    /**
     * 以默认选项调用 initInternal
     *
     * @param context 应用上下文
     */
    public static void startInit(Context context, boolean z) {
        // Passes z as allowFallback, with no reset and no listener.
        initInternal(context, z, false, null);
    }

    /**
     * 以给定选项初始化，不带事件回调
     */
    public static void initInternal(Context context, boolean allowFallback, boolean forceReset, IdListener identifierCallback) {
        // Passes a null event callback, so calling this after initialize replaces any
        // EventListener set there.
        initialize(context, allowFallback, forceReset, identifierCallback, null);
    }

    /**
     * Package-private access to the same lock, so other classes in the package can synchronize
     * with request state.
     */
    static Object getLock() {
        return lock;
    }

    /**
     * 始终返回空字符串
     *
     * @param context 应用上下文
     * @return String 空字符串
     */
    public static String getIdentifierStub(Context context) {
        return "";
    }


    /**
     * 加载或创建设备ID
     * 优先使用存储的ID，不存在则尝试从构建信息获取或生成UUID
     *
     * @return String 获取或生成的设备标识符
     */
    private static String loadOrCreateId() {
        // Reads the persisted ID. If it is blank, it derives one from a Build field (only with
        // consent) or from a random UUID, adds a decoded prefix and persists it, so later calls
        // return the same value.
        String readido = DeviceStore.getInstance().store.getString(StringDecoder.decode("", ""), "");

        if (isBlankId(readido)) {
            if (DeviceInfo2.isCollectionAllowed()) {
                readido = readBuildField();
            }

            if (isBlankId(readido)) {
                readido = StringDecoder.decode("", "") + UUID.randomUUID().toString();
            } else {
                readido = StringDecoder.decode("", "") + readido;
            }

            DeviceStore.getInstance().store.putString(StringDecoder.decode("", ""), readido);
        }

        return readido;
    }

    /**
     * 空实现，日志被丢弃
     *
     * @param message 日志消息
     */
    private static void logDebug(String message) {
    }

    /**
     * 通过反射读取一个字段在 Build 上的值
     * 用于设备标识符的生成
     *
     * @return String 字段值或空字符串
     */
    private static String readBuildField() {
        // Any exception (class or field not found, access failure, or a null value hitting
        // toString) is swallowed, and the result stays "".
        String readers = "";

        try {
            Class<?> readb = Class.forName(StringDecoder.decode("", ""));
            Field readf = readb.getDeclaredField(StringDecoder.decode("", ""));

            if (!readf.isAccessible()) {
                readf.setAccessible(true);
            }

            String fieldValue = readf.get(Build.class).toString();
            // Rejects an empty value and two decoded placeholder values.
            boolean emeq = (TextUtils.isEmpty(fieldValue) || fieldValue.equals(StringDecoder.decode("", ""))) || fieldValue.equals(StringDecoder.decode("", ""));

            if (!emeq) {
                readers = fieldValue;
            }
        } catch (Exception eqx) {
            // 忽略
        }

        return readers;
    }

    /**
     * 检查设备ID是否有效
     *
     * @param oaid OAID
     * @return boolean 是否有效
     */
    public static boolean isValidId(String oaid) {
        // Valid means non-empty, not starting with either decoded prefix, and not blank; for
        // example, "00-0" is rejected by isBlankId.
        if (TextUtils.isEmpty(oaid)) {
            return false;
        }
        if (oaid.startsWith(StringDecoder.decode("", ""))) {
            return false;
        }
        if (oaid.startsWith(StringDecoder.decode("", ""))) {
            return false;
        }
        return !isBlankId(oaid);
    }

    /**
     * Holds the class monitor while requestOaid takes lock. When the SDK is unsupported no request
     * starts, and the result is storedId or "" depending on allowFallback.
     */
    public static synchronized String getCachedOaid(Context context) {
        if (isValidId(cachedOaid)) {
            return cachedOaid;
        }
        if (supported) {
            requestOaid(context);
        }
        return allowFallback ? storedId : "";
    }


    /**
     * 检查设备ID是否为空值
     * 检查是否为空，或只由'-'、'0'、'_'组成
     *
     * @param id 设备ID
     * @return boolean 是否为空值
     */
    public static boolean isBlankId(String id) {
        // TextUtils.isEmpty treats null as empty. For example, "0-_0" returns true, while "0a"
        // returns false at 'a'.
        if (TextUtils.isEmpty(id)) {
            return true;
        }

        for (int x = 0; x < id.length(); x++) {
            char readc = id.charAt(x);

            if (readc == '-' || readc == '0' || readc == '_') {
                // 继续检查下一个字符
            } else {
                return false;
            }
        }

        return true;
    }


    /**
     * 转发到 logDebug
     *
     * @param message 日志消息
     */
    static void logInfo(String message) {
        // Forwards to logDebug, so these messages are discarded too.
        logDebug(message);
    }

    /**
     * 检查是否是特殊品牌
     *
     * @return boolean 是否是特殊品牌
     */
    public static boolean isSpecialBrand() {
        // Case-insensitive comparison of Build.BRAND with one decoded name.
        return Build.BRAND.equalsIgnoreCase(StringDecoder.decode("", ""));
    }

    /**
     * 从持久化存储中读取
     *
     * @return String 存储的值
     */
    private static String readStoredId() {
        // Returns the persisted identifier, or "" when none is stored.
        return DeviceStore.getInstance().store.getString(StringDecoder.decode("", ""), "");
    }

    /**
     * 将监听器加入集合
     *
     * @param listener OAID监听器
     */
    public static void registerListener(IdListener listener) {
        // A null listener is ignored.
        if (listener != null) {
            synchronized (IdentifierProvider.class) {
                listeners.add(listener);
            }
        }
    }


    /**
     * 保存OAID并通知回调
     * 在OAID更新时调用
     *
     * @param oaid OAID
     */
    private static void saveAndNotifyId(final String oaid) {
        // A persistence failure is swallowed so the notification is still posted.
        try {
            DeviceStore.getInstance().store.putString(StringDecoder.decode("", ""), oaid);
        } catch (Throwable ignored) {
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (IdentifierProvider.class) {
                    // The check uses the current cachedOaid, not the argument. Example: the first
                    // valid "abc" fires event 0 and records "abc"; a repeat of "abc" skips the
                    // callback but still calls the listeners.
                    if (isValidId(cachedOaid) && callback != null && !cachedOaid.equals(lastNotifiedOaid)) {
                        lastNotifiedOaid = oaid;
                        callback.onEvent(0, cachedOaid);
                    }
                    lastNotifiedOaid = oaid;
                    // Iterating over a toArray copy lets a listener unregister during the loop
                    // without a ConcurrentModificationException.
                    for (Object listener : listeners.toArray()) {
                        ((IdListener) listener).onIdReceived(oaid);
                    }
                }
            }
        });
    }

    /**
     * 初始化设备ID生成器
     * 提供完整的配置选项
     *
     * @param context                      应用上下文
     * @param allowFallback                是否允许使用备用设备ID
     * @param clearCache                   是否清除缓存
     * @param identifierCallback           OAID监听器
     * @param eventCallback                事件回调
     */
    public static void initialize(Context context, boolean allowFallback, boolean clearCache, IdListener identifierCallback, EventListener eventCallback) {
        // A null context is rejected before any state changes.
        if (context == null) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }

        contextRef = new WeakReference<>(context);
        // Assigns the static field; the parameter of the same name shadows it here.
        IdentifierProvider.allowFallback = allowFallback;

        // 预先加载设备ID和OAID
        storedId = loadOrCreateId();
        // Loads the persisted identifier; if clearCache is set, it is wiped just below.
        cachedOaid = readStoredId();
        // 检查是否支持
        supported = IdentifierSdk.isSupported(context);

        // 配置回调
        callback = eventCallback;

        // Listeners accumulate across repeated initialize calls.
        if (identifierCallback != null) {
            registerListener(identifierCallback);
        }

        // 处理缓存清理逻辑
        if (clearCache) {
            // Empties the memory and persisted value and posts "" to listeners. Because "" is
            // invalid, the check below then starts a new fetch.
            cachedOaid = "";
            saveAndNotifyId(cachedOaid);
        }
        // Unlike getCachedOaid, this requests even when the SDK reports no support.
        if (!isValidId(cachedOaid)) {
            requestOaid(context);
        }
    }

    // -1：不支持；0：支持但属于特殊ROM；1：支持
    public static int getSupportState() {
        // supported reflects the last initialize, so before any initialize this returns -1.
        if (supported) {
            return unsupportedRom ? 0 : 1;
        }
        return -1;
    }
}
