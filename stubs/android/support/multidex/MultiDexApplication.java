/* Stand-in for the Android support library's MultiDexApplication: on this host no dex is split. */
package android.support.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
