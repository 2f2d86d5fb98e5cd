package com.welrenex;

import android.content.Context;

import com.iab.omid.library.iqzone.adsession.Partner;

import java.io.InputStream;
import java.util.Scanner;

/**
 * The Open Measurement service script the app ships as the asset omsdk-v1.js, and the SDK's
 * measurement partner name.
 */
public class OmSdkProvider {
	public final Context context;

	public OmSdkProvider(Context context) {
		this.context = context;
	}

	/** Null when the app ships no script; measurement is then off. */
	public String getOmSdkJs() {
		try (InputStream in = context.getAssets().open("omsdk-v1.js"); Scanner s = new Scanner(in, "UTF-8")) {
			return s.useDelimiter("\\A").hasNext() ? s.next() : null;
		} catch (Exception e) {
			return null;
		}
	}

	public Partner getPartner() {
		return Partner.createPartner("Welrenex", "4.8.0");
	}
}
