/*
 * Builds a three-section list of label/value rows for the signed-in account, the device and this
 * app, always added in that order: account, device, app. Each section is a
 * MgxkInformationCollectionModel that holds MgxkInformationCollectionDetailModel rows. Values are
 * read from UserSession, DeviceInfo, Build and this app's own PackageManager entry. The private
 * helpers fall back to defaults when a lookup throws, so every section is still built. Nothing is
 * cached, and each call reads the session and package manager again.
 */
package com.torsato.app.utils

import android.content.pm.PackageManager
import android.os.Build

import com.torsato.mgxk.entity.MgxkInformationCollectionDetailModel
import com.torsato.mgxk.entity.MgxkInformationCollectionModel
import com.torsato.mgxk.session.UserSession
import com.evnotro.lon.utils.ApplicationHolder

import guard.text.codec.codec.StringDecoder

object DeviceInfoCollector {

    /**
     * Loads the launcher label of this app's own package and trims it. Any exception from the
     * lookup or the label load falls through to the decoded default below, so callers always get a
     * string.
     */
    private fun getAppName(): String {
        try {
            val pm = ApplicationHolder.application.packageManager
            val info = pm.getApplicationInfo(ApplicationHolder.application.packageName, 0)
            return info.loadLabel(pm).toString().trim()
        } catch (e: PackageManager.NameNotFoundException) {
            // Fall through to default
        } catch (e: Exception) {
            // Fall through to default
        }
        return StringDecoder.decode("", "")
    }

    /**
     * Returns the versionName of this app's package, or an empty string when it is null or the
     * lookup throws.
     */
    private fun getVersionName(): String {
        return try {
            val info = ApplicationHolder.application.packageManager.getPackageInfo(ApplicationHolder.application.packageName, 0)
            info.versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Keeps the first three and the last four characters and puts the decoded filler between them.
     * Values shorter than seven characters are returned unchanged. For example, an 11-character
     * phone keeps characters 0-2 and 7-10, so four middle characters are hidden. At exactly seven
     * characters, all of them still appear, with the filler inserted after the third.
     */
    private fun maskMiddle(value: String): String {
        return if (value.length < 7) value
        else value.substring(0, 3) + StringDecoder.decode("", "") + value.substring(value.length - 4)
    }

    /**
     * Returns a new list on each call with exactly three sections, so callers can rely on their
     * position.
     */
    fun collectInformation(): ArrayList<MgxkInformationCollectionModel> {
        val list = ArrayList<MgxkInformationCollectionModel>()

        // 1. Account
        val accountModel = if (UserSession.isLoggedIn() && UserSession.getPhone().isNotBlank()) {
            // Only a logged-in session with a non-blank phone gets an account row, and the phone
            // is masked before it is shown.
            val accountItems = ArrayList<MgxkInformationCollectionDetailModel>()
            accountItems.add(
                MgxkInformationCollectionDetailModel(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + maskMiddle(UserSession.getPhone()) + StringDecoder.decode("", "")
                )
            )
            MgxkInformationCollectionModel(
                StringDecoder.decode("", ""),
                accountItems
            )
        } else {
            // The account section is still added when there is no usable phone, with no rows and a
            // third constructor argument that the logged-in branch omits.
            MgxkInformationCollectionModel(
                StringDecoder.decode("", ""),
                ArrayList<MgxkInformationCollectionDetailModel>(),
                StringDecoder.decode("", "")
            )
        }
        list.add(accountModel)

        // 2. Device
        val deviceInfo = DeviceInfo
        // Five device rows follow: IMEI, OAID, SDK level, brand and model, each placed between a
        // decoded prefix and suffix.
        val deviceItems = ArrayList<MgxkInformationCollectionDetailModel>()
        deviceItems.add(MgxkInformationCollectionDetailModel(StringDecoder.decode("", ""), StringDecoder.decode("", "") + deviceInfo.getImei() + StringDecoder.decode("", "")))
        deviceItems.add(MgxkInformationCollectionDetailModel(StringDecoder.decode("", ""), StringDecoder.decode("", "") + deviceInfo.getOaid() + StringDecoder.decode("", "")))
        deviceItems.add(MgxkInformationCollectionDetailModel(StringDecoder.decode("", ""), StringDecoder.decode("", "") + Build.VERSION.SDK_INT + StringDecoder.decode("", "")))
        deviceItems.add(MgxkInformationCollectionDetailModel(StringDecoder.decode("", ""), StringDecoder.decode("", "") + deviceInfo.getBrand() + StringDecoder.decode("", "")))
        deviceItems.add(MgxkInformationCollectionDetailModel(StringDecoder.decode("", ""), StringDecoder.decode("", "") + deviceInfo.getModel() + StringDecoder.decode("", "")))

        // This sixth row is built only from decoded strings and carries no runtime value.
        deviceItems.add(MgxkInformationCollectionDetailModel(StringDecoder.decode("", ""), StringDecoder.decode("", "")))
        list.add(
            MgxkInformationCollectionModel(
                StringDecoder.decode("", ""),
                deviceItems
            )
        )

        // 3. App Info
        val appItems = ArrayList<MgxkInformationCollectionDetailModel>()
        // Both app rows come from helpers that never throw, so this section always has two rows.
        appItems.add(
            MgxkInformationCollectionDetailModel(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + getAppName() + StringDecoder.decode("", "")
            )
        )
        appItems.add(
            MgxkInformationCollectionDetailModel(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + getVersionName() + StringDecoder.decode("", "")
            )
        )
        list.add(
            MgxkInformationCollectionModel(
                StringDecoder.decode("", ""),
                appItems
            )
        )

        return list
    }
}
