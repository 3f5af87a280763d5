// Small working replacement for the myinnos in-app update helper (no registry serves it), over the
// real Play app-update library: it asks the AppUpdateManager for the update info and starts the
// immediate update flow when an update is available and allowed, or resumes one already started.
package `in`.myinnos.inappupdate

import android.app.Activity
import android.content.IntentSender
import android.util.Log
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

object InAppUpdate {

    private const val TAG = "InAppUpdate"
    private const val REQUEST_CODE_IMMEDIATE_UPDATE = 1301

    /**
     * Starts the immediate update flow if the store has an update that may be installed that way.
     */
    fun setImmediateUpdate(appUpdateManager: AppUpdateManager?, activity: Activity) {
        appUpdateManager?.appUpdateInfo
            ?.addOnSuccessListener { info ->
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                ) {
                    startImmediateUpdate(appUpdateManager, info, activity)
                }
            }
            ?.addOnFailureListener { e -> Log.e(TAG, "Update info not available", e) }
    }

    /**
     * Resumes an immediate update that was started before and is still in progress.
     */
    fun setImmediateUpdateOnResume(appUpdateManager: AppUpdateManager?, activity: Activity) {
        appUpdateManager?.appUpdateInfo
            ?.addOnSuccessListener { info ->
                if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    startImmediateUpdate(appUpdateManager, info, activity)
                }
            }
            ?.addOnFailureListener { e -> Log.e(TAG, "Update info not available", e) }
    }

    private fun startImmediateUpdate(
        appUpdateManager: AppUpdateManager,
        info: AppUpdateInfo,
        activity: Activity
    ) {
        try {
            @Suppress("DEPRECATION")
            appUpdateManager.startUpdateFlowForResult(
                info, AppUpdateType.IMMEDIATE, activity, REQUEST_CODE_IMMEDIATE_UPDATE
            )
        } catch (e: IntentSender.SendIntentException) {
            Log.e(TAG, "Update flow could not start", e)
        }
    }
}
