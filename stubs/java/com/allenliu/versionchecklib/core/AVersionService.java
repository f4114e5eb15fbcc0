/*
 * Stand-in for the versionchecklib library's AVersionService
 * (com.allenliu.versionchecklib.core): the base of the app's update-check service. The subclass
 * decides in onResponses whether an update is due and calls showVersionDialog, which opens the
 * update prompt (VersionDialogActivity: "update" downloads the APK and starts its installer).
 * VersionDialogActivity has to be declared in the app's manifest.
 */
package com.allenliu.versionchecklib.core;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;

public abstract class AVersionService extends Service {

    /** Nothing to do per start beyond what the subclass does; not restarted once stopped. */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    /** The answer of the update check; response is the body the check got (may be empty). */
    public abstract void onResponses(AVersionService service, String response);

    /**
     * Opens the update prompt and stops this service. paramBundle is handed to the prompt; its
     * boolean "isForceUpdate" makes the update compulsory (no "later", no dismissing).
     */
    public void showVersionDialog(String downloadUrl, String title, String updateMsg, Bundle paramBundle) {
        Intent intent = new Intent(this, VersionDialogActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(VersionDialogActivity.EXTRA_DOWNLOAD_URL, downloadUrl);
        intent.putExtra(VersionDialogActivity.EXTRA_TITLE, title);
        intent.putExtra(VersionDialogActivity.EXTRA_UPDATE_MSG, updateMsg);
        if (paramBundle != null) {
            intent.putExtra(VersionDialogActivity.EXTRA_PARAMS, paramBundle);
        }
        startActivity(intent);
        stopSelf();
    }
}
