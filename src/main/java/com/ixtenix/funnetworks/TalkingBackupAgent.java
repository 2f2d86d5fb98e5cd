/*
 * Backs up and restores the app's ".uid" file in its files directory through Android's backup
 * service, using one FileBackupHelper registered in onCreate. Both backup and restore run the
 * helper while holding Util.sDataLock, then log the file's first line. After a restore it sets the
 * "storeBackup" flag in the "prefs" preferences and renames any restored ".uid" to
 * ".uid-restored".
 */
package com.ixtenix.funnetworks;

import android.app.backup.BackupAgentHelper;
import android.app.backup.BackupDataInput;
import android.app.backup.BackupDataOutput;
import android.app.backup.FileBackupHelper;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.ParcelFileDescriptor;

import com.ixtenix.funnetworks.util.Logger;
import com.ixtenix.funnetworks.util.Util;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class TalkingBackupAgent extends BackupAgentHelper {
    /**
     * Key that tags this helper's entities in the backup set; restore routes data back to the
     * helper registered under the same key.
     */
    static final String FILES_BACKUP_KEY = "bkp_uid";

    @Override
    public void onCreate() {
        // FileBackupHelper resolves ".uid" relative to getFilesDir().
        FileBackupHelper uidHelper = new FileBackupHelper(this, ".uid");
        addHelper(FILES_BACKUP_KEY, uidHelper);
    }

    @Override
    public void onBackup(ParcelFileDescriptor oldState, BackupDataOutput data,
            ParcelFileDescriptor newState) throws IOException {
        Logger.debug("==UID== Backing up:");
        // Other code that synchronizes on the same lock cannot run while the helper reads the
        // file.
        synchronized (Util.sDataLock) {
            super.onBackup(oldState, data, newState);
        }

        // print uid info
        File uidFile = new File(getFilesDir(), ".uid");
        // A missing file makes FileInputStream throw, which the catch reports; readLine yields
        // only the first line, or null for an empty file.
        try {
            DataInputStream fin = new DataInputStream(new FileInputStream(uidFile));
            String line = fin.readLine();
            Logger.verbose("==UID== Backing up UID to cloud: " + line);
            fin.close();
        } catch (Exception e) {
            Logger.verbose("==UID== Failed to back up uid file.");
        }
    }

    @Override
    public void onRestore(BackupDataInput data, int appVersionCode,
            ParcelFileDescriptor newState) throws IOException {
        synchronized (Util.sDataLock) {
            super.onRestore(data, appVersionCode, newState);
        }

        Logger.verbose("==UID== Restored cloud state.");

        // set restore flag to true
        SharedPreferences.Editor editor = getSharedPreferences("prefs", Context.MODE_PRIVATE).edit();
        editor.putBoolean("storeBackup", true);
        // commit writes synchronously, so the flag is saved before onRestore returns.
        editor.commit();

        // rename restored uid file
        File uidFile = new File(getFilesDir(), ".uid");
        File uidRestoredFile = new File(getFilesDir(), ".uid-restored");
        if (uidFile.exists()) {
            Logger.debug("==UID== Loading UID from local storage: " + uidFile.getAbsolutePath());

            // print uid info
            try {
                DataInputStream fin = new DataInputStream(new FileInputStream(uidFile));
                String line = fin.readLine();
                Logger.verbose("==UID== Restored UID from cloud: " + line);
                fin.close();
            } catch (Exception e) {
                Logger.verbose("==UID== Failed to read restored uid file.");
            }

            uidFile.renameTo(uidRestoredFile);
            // Success is confirmed by which file exists, not by renameTo's boolean result.
            if (!uidFile.exists() && uidRestoredFile.exists())
                Logger.verbose("==UID== UID file .uid renamed to restored UID file .uid-restored.");
        }

        Logger.debug("==UID== Restore finished!");
    }
}
