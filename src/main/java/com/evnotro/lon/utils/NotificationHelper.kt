/*
 * Builds and posts notifications through one chainable builder that works across API levels. On
 * Android O and later, each setter routes its value to a channel-bound Notification.Builder; below
 * O it goes to a NotificationCompat.Builder instead. build() registers the channel if there is
 * one, stores the built notification and wraps the builder in a NotificationHelper. The helper
 * posts that notification, attaches it to a foreground service, or rebuilds it with a new image.
 * Custom RemoteViews are inflated from one layout and kept in companion-object fields, so every
 * helper and builder in the process shares them.
 */
package com.evnotro.lon.utils

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import app.res.base.R
import app.text.base.base.StringDecoder

/**
 * Keeps a reference to its builder and copies the builder's manager and both inner builders, so a
 * later rebuild reuses the configuration set before build().
 */
class NotificationHelper(
    private val builder: QuickNotificationBuilder
) {

    private val notificationManager = builder.notificationManager
    /**
     * Starts as the notification that build() produced and is replaced only by
     * updateNotificationImage. It is null if no inner builder exists for the running API level.
     */
    var notification: Notification? = builder.notification
        private set
    private val platformBuilder = builder.platformBuilder
    private val compatBuilder = builder.compatBuilder

    /**
     * After init, only one of platformBuilder and compatBuilder is non-null. Every setter tests
     * the same SDK condition as init, so the null-safe call reaches the builder that exists.
     * Setters return this through apply, so calls can be chained.
     */
    class QuickNotificationBuilder(
        private val context: Context,
        val notificationManager: NotificationManager,
        private val channelId: String,
        channelName: String,
        smallIcon: Int
    ) {

        /**
         * Created only on O and later, and registered with the manager only inside build().
         */
        private var notificationChannel: NotificationChannel? = null
        var platformBuilder: Notification.Builder? = null
        var compatBuilder: NotificationCompat.Builder? = null
        var notification: Notification? = null

        init {
            // The check is inclusive, so API 26 takes the channel path and API 25 takes the compat
            // path, whose builder receives no channel id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationChannel =
                    NotificationChannel(
                        channelId,
                        channelName,
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                platformBuilder = createPlatformBuilder(context, channelId)
                platformBuilder?.setSmallIcon(smallIcon)
            } else {
                compatBuilder = createCompatBuilder(context)
                compatBuilder?.setSmallIcon(smallIcon)
            }
        }

        private fun createCompatBuilder(context: Context) =
            NotificationCompat.Builder(
                context
            )

        /**
         * The two-argument constructor exists only from O, and init calls this only inside its SDK
         * check.
         */
        @TargetApi(Build.VERSION_CODES.O)
        private fun createPlatformBuilder(context: Context, channelId: String) =
            Notification.Builder(context, channelId)

        fun setContentTitle(title: CharSequence) = apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) platformBuilder?.setContentTitle(title)
            else compatBuilder?.setContentTitle(title)
        }

        fun setContentText(text: CharSequence) = apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) platformBuilder?.setContentText(text)
            else compatBuilder?.setContentText(text)
        }

        fun setOnlyAlertOnce(onlyAlertOnce: Boolean) = apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) platformBuilder?.setOnlyAlertOnce(
                onlyAlertOnce
            )
            else compatBuilder?.setOnlyAlertOnce(onlyAlertOnce)
        }

        fun setOngoing(ongoing: Boolean) = apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) platformBuilder?.setOngoing(ongoing)
            else compatBuilder?.setOngoing(ongoing)
        }

        fun setProgress(maxProgress: Int, progress: Int, indeterminate: Boolean) = apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) platformBuilder?.setProgress(
                maxProgress,
                progress,
                indeterminate
            )
            else compatBuilder?.setProgress(maxProgress, progress, indeterminate)
        }

        fun setLargeIcon(largeIcon: Bitmap) = apply {
            // The large icon is applied only when isSecondRomFamily() returns true. Otherwise
            // nothing is set, but the builder is still returned for chaining.
            if (RomUtils.isSecondRomFamily()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    platformBuilder?.setLargeIcon(largeIcon)
                } else compatBuilder?.setLargeIcon(largeIcon)
            }
        }

        fun setContentIntent(pendingIntent: PendingIntent) = apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) platformBuilder?.setContentIntent(
                pendingIntent
            )
            else compatBuilder?.setContentIntent(pendingIntent)
        }

        // 自定义风格
        fun setMediaStyle() = apply {
            // The two branches set different styles, so the notification's appearance differs
            // between API levels.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                platformBuilder?.setStyle(Notification.MediaStyle())
            else
                compatBuilder?.setStyle(NotificationCompat.BigPictureStyle())
        }

        fun setAutoCancel(autoCancel: Boolean) = apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) platformBuilder?.setAutoCancel(
                autoCancel
            )
            else compatBuilder?.setAutoCancel(autoCancel)
        }

        fun setTicker(ticker: CharSequence) = apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) platformBuilder?.setTicker(ticker)
            else compatBuilder?.setTicker(ticker)
        }

        /**
         * The colour is read with the one-argument Resources.getColor, which takes no theme.
         */
        fun setColor() = apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) platformBuilder?.setColor(
                context.resources.getColor(R.color.notification_color)
            )
            else compatBuilder?.setColor(
                context.resources.getColor(R.color.notification_color)
            )
        }

        fun setCategory() = apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) platformBuilder?.setCategory(
                StringDecoder.decode(
                    "",
                    ""
                )
            )
            else compatBuilder?.setCategory(
                StringDecoder.decode(
                    "",
                    ""
                )
            )
        }

        fun setWhen(`when`: Long) = apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) platformBuilder?.setWhen(`when`)
            else compatBuilder?.setWhen(`when`)
        }

        fun setPriority(priority: Int) = apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) platformBuilder?.setPriority(
                priority
            )
            else compatBuilder?.setPriority(priority)
        }

        /**
         * A chainable wrapper around applyCustomViews for use in a builder chain.
         */
        fun useCustomViews() = apply {
            applyCustomViews()
        }

        /**
         * The channel is registered before building so that it already exists when the
         * notification is posted. Each call returns a new helper over this same builder.
         */
        fun build(): NotificationHelper {
            notification = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                    if (notificationChannel != null)
                        notificationManager.createNotificationChannel(notificationChannel!!)
                    platformBuilder?.build()
                }
                else -> {
                    compatBuilder?.build()
                }
            }
            return NotificationHelper(this)
        }

        /**
         * Inflates fresh RemoteViews from notification_layout, stores them in the companion fields
         * and attaches them to the active builder. On O and later, both the big and the normal
         * view are set. On API 24–25, the normal view is always set, and the big view only when
         * isExtraRom() is false. Below 24, the legacy setContent path is used. Each call replaces
         * the stored views, so any bitmap set earlier is dropped.
         */
        fun applyCustomViews() {
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                    setCustomBigContentView(RemoteViews(context.packageName, R.layout.notification_layout))
                    setCustomContentView(RemoteViews(context.packageName, R.layout.notification_layout))
                    // The views are read back through the getters so the builder holds the same
                    // objects that updateNotificationImage later writes into before rebuilding.
                    platformBuilder?.setCustomBigContentView(getCustomBigContentView())
                    platformBuilder?.setCustomContentView(getCustomContentView())
                }
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                    if (!RomUtils.isExtraRom()) {
                        setCustomBigContentView(RemoteViews(context.packageName, R.layout.notification_layout))
                        compatBuilder?.setCustomBigContentView(getCustomBigContentView())
                    }
                    setCustomContentView(RemoteViews(context.packageName, R.layout.notification_layout))
                    compatBuilder?.setCustomContentView(getCustomContentView())
                }
                else -> {
                    setContentView(RemoteViews(context.packageName, R.layout.notification_layout))
                    compatBuilder?.setContent(getContentView())
                }
            }
        }


    }

    /**
     * Passing true also removes the notification that the service showed.
     */
    fun stopForeground(service: Service) {
        service.stopForeground(true)
    }

    fun startForeground(service: Service, id: Int) {
        // Posts whatever notification currently holds, so after updateNotificationImage the
        // rebuilt one is used.
        service.startForeground(id, notification)
    }

    fun notify(id: Int) {
        notificationManager.notify(id, notification)
    }

    /**
     * Calls applyCustomViews first, so the builder holds fresh views. It then writes the bitmap
     * into R.id.notification_image in each view that matches the same API branches, rebuilds, and
     * posts. For example, on API 25 with isExtraRom() true, only the normal custom view receives
     * the bitmap.
     */
    fun updateNotificationImage(id: Int, bitmap: Bitmap) {
        builder.applyCustomViews()
        notification = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                getCustomBigContentView()?.setImageViewBitmap(
                    R.id.notification_image,
                    bitmap
                )
                getCustomContentView()?.setImageViewBitmap(
                    R.id.notification_image,
                    bitmap
                )
                platformBuilder?.build()
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                // Both the null check and the isExtraRom() test must pass, which mirrors the
                // condition in applyCustomViews for creating the big view.
                if (getCustomBigContentView() != null) {
                    if (!RomUtils.isExtraRom())
                        getCustomBigContentView()?.setImageViewBitmap(
                            R.id.notification_image,
                            bitmap
                        )

                }
                getCustomContentView()?.setImageViewBitmap(
                    R.id.notification_image,
                    bitmap
                )
                compatBuilder?.build()
            }
            else -> {
                getContentView()?.setImageViewBitmap(
                    R.id.notification_image,
                    bitmap
                )
                compatBuilder?.build()
            }
        }
        // Posting under the same id replaces the notification already shown with that id.
        notificationManager.notify(id, notification)
    }

    /**
     * These fields are process-wide, so the most recent applyCustomViews call decides which views
     * every helper edits.
     */
    companion object {
        fun setContentView(contentView: RemoteViews?) {
            this.contentView = contentView
        }

        private var contentView: RemoteViews? = null
        fun getCustomBigContentView(): RemoteViews? {
            return customBigContentView
        }

        fun setCustomContentView(customContentView: RemoteViews?) {
            this.customContentView = customContentView
        }

        fun getCustomContentView(): RemoteViews? {
            return customContentView
        }

        fun setCustomBigContentView(customBigContentView: RemoteViews?) {
            // Assigning through the class name sets the same companion field that this would.
            NotificationHelper.customBigContentView = customBigContentView
        }

        fun getContentView(): RemoteViews? {
            return contentView
        }

        private var customBigContentView: RemoteViews? = null
        private var customContentView: RemoteViews? = null
        private val decodedString =
            StringDecoder.decode(
                "",
                ""
            )
    }

}
