// Stand-in for the Smaato SDK's entry point: init records the user settings.
package com.smaato.soma;

import android.app.Application;

import com.smaato.soma.internal.requests.settings.UserSettings;

public class SOMA {

    public static UserSettings userSettings;

    public static void init(Application application, UserSettings settings) {
        userSettings = settings;
    }
}
