package com.tellerel.core.utils

import android.app.Activity
import android.app.AlertDialog
import androidx.core.content.pm.PackageInfoCompat
import com.elvonex.core.requests.AppRequest
import com.tellerel.core.R

/**
 * Asks the backend for the newest version and compares it with this app's version code.
 */
class UpdateApp {
    /** The version row: a newer version shows a dialog with its text; none or an error, a toast. */
    fun update(activity: Activity) {
        check(activity, null)
    }

    /** The check on opening a screen: a dialog only when there is something new, else callback. */
    fun updateMain(activity: Activity, callback: () -> Unit) {
        check(activity, callback)
    }

    /** nothingNew null: tell the user by toasts; else stay silent and call it. */
    private fun check(activity: Activity, nothingNew: (() -> Unit)?) {
        val info = activity.packageManager.getPackageInfo(activity.packageName, 0)
        val current = PackageInfoCompat.getLongVersionCode(info)
        AppRequest.updateApp(current, { bean ->
            if (bean.version_code > current) {
                if (!activity.isFinishing) {
                    AlertDialog.Builder(activity)
                        .setTitle(R.string.versionUpdate)
                        .setMessage(bean.content)
                        .setPositiveButton(R.string.sure, null)
                        .show()
                }
            } else {
                if (nothingNew == null) toast("当前已是最新版本") else nothingNew()
            }
        }, { message ->
            if (nothingNew == null) toast(message) else nothingNew()
        })
    }
}
