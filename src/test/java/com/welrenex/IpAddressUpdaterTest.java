/*
 * Checks IpAddressUpdater against the /ip lookup of a local backend, then ErrorLogger's address
 * checks. It also checks that IAB consent prefs and two URL codecs read back what they wrote.
 * Setup points the SDK at the server through welrenex.url and clears the stored address. Teardown
 * cancels any refresh timer the updater left behind.
 */
package com.welrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import backend.AdSdkServer;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IpAddressUpdaterTest {

	AdSdkServer server = new AdSdkServer();

	@Before
	public void start() throws Exception {
		System.setProperty("welrenex.url", server.start().url());
		// The address is a static field, so it is cleared to keep one test's value from carrying
		// over.
		IpAddressUpdater.ipAddress = "";
	}

	@After
	public void stop() {
		server.stop();
		System.clearProperty("welrenex.url");
		if (IpAddressUpdater.refreshTimer != null) {
			IpAddressUpdater.refreshTimer.cancel();
		}
	}

	@Test
	public void theRefreshStoresTheAddressTheLookupSeesAndKeepsItWhenTheLookupFails() {
		// Right after scheduling, the address is already set and exactly one GET /ip was made, so
		// the first lookup runs before the call returns.
		IpAddressUpdater.scheduleIpRefresh();
		assertEquals("127.0.0.1", IpAddressUpdater.getIpAddress());
		assertEquals(List.of("GET /ip"), server.requests);

		// An HTML answer is not an address, so the update keeps the old value even though a second
		// request was made.
		server.serve("/ip", "<html>busy</html>");
		IpAddressUpdater.updateIpAddress(false);
		assertEquals("127.0.0.1", IpAddressUpdater.getIpAddress());
		assertEquals(2, server.requests.size());

		assertTrue(ErrorLogger.isValidIpAddress("2001:db8::7") && ErrorLogger.isUsableIp("203.0.113.9"));
		assertFalse(ErrorLogger.isValidIpAddress("256.1.1.1") || ErrorLogger.isUsableIp("127.0.0.1"));
	}

	@Test
	public void consentAndEncodedTargetsReadBackAsWritten() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// With nothing stored yet, the GDPR status reads as CMPGDPRUnknown.
		assertEquals(GdprStatus.CMPGDPRUnknown, IabConsentPrefs.getSubjectToGdpr(context));
		IabConsentPrefs.setSubjectToGdpr(context, GdprStatus.CMPGDPREnabled);
		IabConsentPrefs.setConsentString(context, "BOEFEAyOEFEAyAHABDENAI4AAAB9vABAASA");
		assertEquals(GdprStatus.CMPGDPREnabled, IabConsentPrefs.getSubjectToGdpr(context));
		assertEquals("BOEFEAyOEFEAyAHABDENAI4AAAB9vABAASA", IabConsentPrefs.getConsentString(context));

		String agent = "Mozilla/5.0 (Linux; Android 14) a&b=c";
		// UrlCodec form-encodes: a space becomes + and / ( ) ; & = are percent-encoded.
		assertEquals("Mozilla%2F5.0+%28Linux%3B+Android+14%29+a%26b%3Dc", new UrlCodec().convert(agent));
		// UrlCodec2 encodes only the spaces here, as %20, and leaves / ( ) ; & = unchanged.
		assertEquals("Mozilla/5.0%20(Linux;%20Android%2014)%20a&b=c", new UrlCodec2().convert(agent));
		// convertBack undoes convert, giving back the original agent string.
		assertEquals(agent, new UrlCodec().convertBack(new UrlCodec().convert(agent)));
	}
}
