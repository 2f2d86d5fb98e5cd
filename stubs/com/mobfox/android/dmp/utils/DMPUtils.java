// Stand-in for MobFox's data-management utilities; the SDK only names the class.
package com.mobfox.android.dmp.utils;

public class DMPUtils {
}
