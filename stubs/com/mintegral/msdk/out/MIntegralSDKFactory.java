// Stand-in for Mintegral's SDK factory: hands out the one SDK object.
package com.mintegral.msdk.out;

import com.mintegral.msdk.MIntegralSDK;

public class MIntegralSDKFactory {

	private static final MIntegralSDK SDK = new MIntegralSDK();

	public static MIntegralSDK getMIntegralSDK() {
		return SDK;
	}
}
