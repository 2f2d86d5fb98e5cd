/*
 * Runs the backup agent's onBackup and then onRestore against the same file descriptor and state
 * file. It then checks four things: a storeBackup preference is set, ".uid-restored" holds the
 * device id read before the backup, no ".uid" file remains, and Util.getUDID still returns that
 * id.
 */
package com.ixtenix.funnetworks;

import static org.junit.Assert.*;

import android.app.backup.BackupDataInput;
import android.app.backup.BackupDataOutput;
import android.os.ParcelFileDescriptor;

import com.ixtenix.funnetworks.util.Util;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The framework's backup data writer is native and writes nothing on this host; the agent's own steps run. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TalkingBackupAgentTest {

    @Test
    public void backsUpAndRestoresTheDeviceId() throws Exception {
        TalkingBackupAgent agent = Robolectric.setupBackupAgent(TalkingBackupAgent.class);
        // Read before the backup, so the value after the restore can be compared with it.
        String uid = Util.getUDID(agent);
        File data = File.createTempFile("backup", "data");
        ParcelFileDescriptor out = ParcelFileDescriptor.open(data, ParcelFileDescriptor.MODE_READ_WRITE);
        ParcelFileDescriptor state = ParcelFileDescriptor.open(File.createTempFile("backup", "state"), ParcelFileDescriptor.MODE_READ_WRITE);
        // A null old state makes this the first backup.
        agent.onBackup(null, new BackupDataOutput(out.getFileDescriptor()), state);
        // The restore reads from the same descriptor the backup wrote to. 34 is passed as the app
        // version code.
        agent.onRestore(new BackupDataInput(out.getFileDescriptor()), 34, state);
        assertTrue(agent.getSharedPreferences("prefs", 0).getBoolean("storeBackup", false));
        assertEquals(uid, new String(Files.readAllBytes(new File(agent.getFilesDir(), ".uid-restored").toPath())));
        // The restored id must show up under ".uid-restored", never under ".uid".
        assertFalse(new File(agent.getFilesDir(), ".uid").exists());
        assertEquals(uid, Util.getUDID(agent));
    }
}
