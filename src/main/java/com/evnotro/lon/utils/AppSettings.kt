/*
 * Holds app settings as properties that read and write one PrefStore, which is created on first
 * access and initialized with storeName. Getters default to false, or to -1 for launchCount, and
 * markFirstLaunch also sets launchCount to 1.
 */
package com.evnotro.lon.utils

import app.util.PrefStore
import app.strings.StringDecoder

object AppSettings {

  val storeName = StringDecoder.decode("", "")

  private val autoSyncKey = StringDecoder.decode("", "")

  private val firstLaunchKey = StringDecoder.decode("", "")

  private val launchCountKey = StringDecoder.decode("", "")

  private val vibrateKey = StringDecoder.decode("", "")

  private val notificationsKey = StringDecoder.decode("", "")

  /**
   * The store is created on first use, so CrashHandlerApplication.application must already be set
   * before any setting is read or written.
   */
  private val storeLazy = lazy {
    PrefStore(CrashHandlerApplication.application).apply {
      initialize(AppSettings.storeName, 2)
    }
  }

  var autoSync: Boolean
    get() = store.getBoolean(autoSyncKey, false)
    set(value) {
      store.putBoolean(autoSyncKey, value)
    }

  var vibrate: Boolean
    get() = store.getBoolean(vibrateKey, false)
    set(value) {
      store.putBoolean(vibrateKey, value)
    }

  val isFirstLaunch: Boolean
    get() = store.getBoolean(firstLaunchKey, false)

  fun markFirstLaunch() {
    store.putBoolean(firstLaunchKey, true)
    launchCount = 1
  }

  var notifications: Boolean
    get() = store.getBoolean(notificationsKey, false)
    set(value) {
      store.putBoolean(notificationsKey, value)
    }

  var launchCount: Int
    get() = try {
      store.getInt(launchCountKey, -1)
    } catch (e: Exception) {
      -1
    }
    set(value) {
      store.putInt(launchCountKey, value)
    }

  val store: PrefStore
    get() = storeLazy.value
}
