/*
 * Tests two parts of the server-to-server ads. In the first, an MRAID presenter loads HTML with a
 * link into a WebView. A URL load with no prior tap must record nothing and open nothing. After a
 * tap, the same load must be taken over, reported once as "clicked", and opened as an ACTION_VIEW
 * intent. In the second, BaseConfig must build a template URL whose ad-type segment stays ASCII
 * under a Turkish default locale.
 */
package com.ixtenix.inventory.s2s;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixtenix.inventory.configuration.BaseConfig;
import com.ixtenix.inventory.interfaces.O7AdType;
import com.ixtenix.inventory.interfaces.O7LoadStatus;
import com.ixtenix.inventory.s2s.presenters.MRAIDPresenterImpl;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's server-to-server ads: their MRAID presenter and where their templates come from. */
@RunWith(RobolectricTestRunner.class)
public class S2SAdTest {

    /**
     * Every presenter callback writes its name here, so the assertions can check both which
     * callbacks fired and in what order.
     */
    final List<String> events = new CopyOnWriteArrayList<>();

    @Test
    public void anMraidAdOpensALinkAsAClickOnlyAfterATap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MRAIDPresenterImpl presenter = new MRAIDPresenterImpl("<a href=\"https://shop.example/\">Shop</a>", null, null, new S2SAdapterEventCallback() {
            public void adShown() { events.add("shown"); }
            public void adShowFailed(String message) { events.add("show failed"); }
            public void adLoadFailed(String message, O7LoadStatus status) { events.add("load failed"); }
            public void adLoaded() { events.add("loaded"); }
            public void adClosed(boolean isAfterClick) { events.add("closed"); }
            public void adClicked() { events.add("clicked"); }
        }, new BaseConfig(), null, O7S2SAdType.BANNER, false, false, null, 0);
        // loadAd must report success before the view is read as a WebView.
        assertTrue(presenter.loadAd(activity));
        WebView web = (WebView) presenter.getView();
        // The WebViewClient is taken from the shadow, so URL loads can be fed to it directly.
        WebViewClient client = shadowOf(web).getWebViewClient();

        // No touch has happened yet, so this load must produce no event and no started activity.
        client.shouldOverrideUrlLoading(web, "https://shop.example/");
        assertEquals(List.of(), events);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A down and an up at the same point, 50 ms apart, form a tap.
        web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        web.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // After the tap, the client must take over the load, and it must be reported as a click
        // exactly once.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://shop.example/"));
        assertEquals(List.of("clicked"), events);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://shop.example/", opened.getDataString());
    }

    @Test
    public void templateUrlsKeepTheirAsciiNameUnderATurkishLocale() {
        Locale locale = Locale.getDefault();
        // Under a Turkish default locale, lower-casing "INTERSTITIAL" with the default locale
        // gives a dotless i. The assertion needs the ASCII "/interstitial/".
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            String url = new BaseConfig().getTemplateUrl(O7AdType.INTERSTITIAL, "mraid");
            assertTrue(url, url.contains("/interstitial/"));
        } finally {
            // The previous default locale is restored even if the assertion fails, so other tests
            // keep it.
            Locale.setDefault(locale);
        }
    }
}
