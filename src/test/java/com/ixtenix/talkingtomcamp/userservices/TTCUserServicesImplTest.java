/*
 * Walks the user-services bridge through one session with MainActivity set up under Robolectric:
 * sign-in, auth data, a second login, save, load, logout and a load after logout. The main looper
 * is idled after each login and after logout, and every engine callback is compared in order at
 * the end.
 */
package com.ixtenix.talkingtomcamp.userservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ideaworks3d.marmalade.LoaderAPI;
import com.ixtenix.talkingtomcamp.NativeLib;
import com.mivefen.talkingtomcamp.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TTCUserServicesImplTest {

    @Test
    public void logInSaveLoadAndLogOut() {
        ShadowActivity activity = shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get());
        NativeLib lib = new NativeLib();
        LoaderAPI.engineCalls.clear();

        lib.libO7_UserServices_UserLogin();
        // Idling runs the posted login, which starts the sign-in activity with request code 9001.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult signIn = activity.getNextStartedActivityForResult();
        assertEquals(9001, signIn.requestCode);
        // Answering RESULT_OK to that request completes the sign-in, which is reported as status
        // 1.
        activity.receiveResult(signIn.intent, Activity.RESULT_OK, new Intent());
        lib.libO7_UserServices_GetAuthData();
        // A login while already signed in starts no activity and only reports status 1 again.
        lib.libO7_UserServices_UserLogin();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getNextStartedActivityForResult());
        assertEquals(1, lib.libO7_UserServices_isUserLoggedIn());

        // The saved string comes back on load with flag 1. After logout, a load reports empty
        // data, the given message "no save" and flag 0.
        lib.libO7_UserServices_GameSave("{level:3}", "", 0);
        lib.libO7_UserServices_GameLoad("no save");
        lib.libO7_UserServices_UserLogout();
        shadowOf(Looper.getMainLooper()).idle();
        lib.libO7_UserServices_GameLoad("no save");

        assertEquals(0, lib.libO7_UserServices_isUserLoggedIn());
        assertEquals(Arrays.asList(
                "native_libO7_UserServices_SendUserLoggedInStatusToApp(1, \"\")",
                "native_libO7_UserServices_SendAuthDataToApp(\"pid\", \"local\", \"Local Player\", \"\", \"\", \"\", \"\")",
                "native_libO7_UserServices_SendUserLoggedInStatusToApp(1, \"\")",
                "native_libO7_UserServices_SendSavedGameToApp(\"{level:3}\", \"\", 1)",
                "native_libO7_UserServices_SendUserLoggedInStatusToApp(0, \"\")",
                "native_libO7_UserServices_SendSavedGameToApp(\"\", \"no save\", 0)"), LoaderAPI.engineCalls);
    }
}
