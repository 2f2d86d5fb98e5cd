/*
 * Checks whether this app process holds an Android permission by passing the current pid and uid
 * to the context, and turns the result into a boolean.
 */
package com.welrenex;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PermissionHelper {

	/**
	 * PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this process.
	 */
	public static int checkSelfPermission(final Context context, final String permission) {
		return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
	}

	public static boolean hasPermission(final Context context, final String permission) {
		return checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
	}
}
