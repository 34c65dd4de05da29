/*
 * Posts a notification with the given title and text under the given id, built by the library's
 * QuickNotificationBuilder from the app's package name, label and icon, and marked ongoing and not
 * auto-cancelling.
 */
package com.torsato.mgxk.session

import android.app.NotificationManager
import android.content.Context
import com.evnotro.lon.utils.NotificationHelper as QuickNotification

object NotificationHelper {

    fun showOngoingNotification(context: Context, content: String, title: String, id: Int) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        QuickNotification.QuickNotificationBuilder(
            context,
            manager,
            context.packageName,
            context.applicationInfo.loadLabel(context.packageManager).toString(),
            context.applicationInfo.icon,
        )
            .setContentTitle(title)
            .setContentText(content)
            .setOngoing(true)
            .setAutoCancel(false)
            .build()
            .notify(id)
    }
}
