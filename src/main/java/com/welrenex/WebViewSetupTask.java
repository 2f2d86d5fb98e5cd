/*
 * Creates and configures the host's WebView, then loads the ad HTML into it and optionally starts
 * a JavaScript timeout timer. Host properties decide cookies, scrolling and how the page is built.
 * Plain content may be wrapped by the host's prefix and suffix and the AD_UNIT_HTML prefix and
 * postfix. A VPAID ad instead gets a page that loads a script from pid and sid, or from a
 * configured URL. A JSWebViewInterface registered as JSInterface links page script to the host's
 * listener, spec, executor and the callback. Because it creates a WebView, it has to run on the
 * main thread.
 */
package com.welrenex;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.welrenex.imd.JSWebViewInterface;

public class WebViewSetupTask implements Runnable {
  public final WebViewAdHost webHost;
  public final Callback2 callback;
  
  public WebViewSetupTask (WebViewAdHost webHost, Callback2 callback) {
    this.webHost = webHost;
    this.callback = callback;
  }

  @SuppressLint("SetJavaScriptEnabled")
  @SuppressWarnings("deprecation")
  @Override
  public void run() {
    // The new WebView is stored in the host first; every later step reads it back through
    // getWebView.
    WebViewAdHost.setWebView(webHost, new WebView(WebViewAdHost.getContext(webHost)));
    
    // Only the exact string true enables global cookies, including file-scheme ones; any other
    // value or a missing key leaves cookie settings unchanged.
    if("true".equals(WebViewAdHost.getProperties(webHost).get("ENABLE_COOKIES_GLOBAL"))) {
      CookieManager manager = CookieManager.getInstance();
      CookieManager.setAcceptFileSchemeCookies(true);
      manager.setAcceptCookie(true); 
      manager.acceptCookie();
    }
    // Third-party cookies for this view need both the ENABLE_COOKIES flag and an SDK level above
    // 19.
    if("true".equals(WebViewAdHost.getProperties(webHost).get("ENABLE_COOKIES")) && Build.VERSION.SDK_INT > 19) {
      CookieManager manager = CookieManager.getInstance();
      manager.setAcceptThirdPartyCookies(WebViewAdHost.getWebView(webHost), true);
    }

    
    WebSettings settings = WebViewAdHost.getWebView(webHost).getSettings();
    settings.setSupportZoom(false);
    settings.setBuiltInZoomControls(false);
    
    // JavaScript and DOM storage are enabled because the ad page and the JSInterface bridge run as
    // script.
    settings.setJavaScriptEnabled(true);
    settings.setDomStorageEnabled(true);
    
    WebViewAdHost.getWebView(webHost).setFocusable(true);
    WebViewAdHost.getWebView(webHost).getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
    
    // The view fills its RelativeLayout parent in both directions.
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    WebViewAdHost.getWebView(webHost).setLayoutParams(layoutParams);

    // Allows ad media to start without a user tap. The NoSuchMethodError catch lets platforms
    // without this setting skip it.
    try{
        settings.setMediaPlaybackRequiresUserGesture(false);
    }catch(NoSuchMethodError e){ }
    

    final JSWebViewInterface jswvi = new JSWebViewInterface(
        WebViewAdHost.getContext(webHost), WebViewAdHost.getAdListener(webHost), 
        WebViewAdHost.getProperties(webHost), WebViewAdHost.getAdSpec(webHost),
        WebViewAdHost.getExecutor(webHost), WebViewAdHost.getWebView(webHost), callback);
    // Page script reaches jswvi as the global JSInterface object. It is registered here, before
    // any content is loaded below.
    WebViewAdHost.getWebView(webHost).addJavascriptInterface(jswvi, "JSInterface");
    
    // Build.VERSION.SDK is the level as a string; plugins are turned on only at API level 7 or
    // lower.
    if (Integer.valueOf(Build.VERSION.SDK).intValue() <= Build.VERSION_CODES.ECLAIR_MR1) {
      settings.setPluginState(WebSettings.PluginState.ON);
    }
    
    settings.setUseWideViewPort(false);
    
    // With scrolling off, scroll bars are hidden and MoveTouchListener receives the view's touches
    // instead.
    if ("true".equals(WebViewAdHost.getProperties(webHost).get("WEBVIEW_SCROLL_ENABLE"))) {
      WebViewAdHost.getLogger().debug("SCROLL ENABLED");
      WebViewAdHost.getWebView(webHost).setVerticalScrollBarEnabled(true);
      WebViewAdHost.getWebView(webHost).setHorizontalScrollBarEnabled(true);
      WebViewAdHost.getWebView(webHost).setScrollContainer(true);
    } else {
      WebViewAdHost.getWebView(webHost).setVerticalScrollBarEnabled(false);
      WebViewAdHost.getWebView(webHost).setHorizontalScrollBarEnabled(false);
      WebViewAdHost.getWebView(webHost).setOnTouchListener(new MoveTouchListener(this));
    }
    WebViewAdHost.getWebView(webHost).setWebChromeClient(new ChromeClientBridge(this));
    // Opaque black, with alpha FF.
    WebViewAdHost.getWebView(webHost).setBackgroundColor(0xFF000000);
    
    WebViewAdHost.getWebView(webHost).bringToFront();
    
    WebViewAdHost.getWebView(webHost).requestFocus(View.FOCUS_DOWN);

    WebViewAdHost.getWebView(webHost).getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
    
    String htmlBase = WebViewAdHost.getProperties(webHost).get("AD_UNIT_HTML_PREFIX");
    String postBase = WebViewAdHost.getProperties(webHost).get("AD_UNIT_HTML_POSTFIX");
    
    String usePostBase = WebViewAdHost.getProperties(webHost).get("AD_UNIT_HTML_POSTFIX");
    
    // The prefix and postfix are used only as a pair. Every backslash is stripped from each, so
    // a\"b becomes a"b. If either is missing, both become null and neither is applied.
    if (htmlBase != null && postBase != null) {
      postBase = postBase.replaceAll("\\\\", "");
      htmlBase = htmlBase.replaceAll("\\\\", "");
    } else {
      htmlBase = null;
      postBase = null;
    }
    
    String content = WebViewAdHost.getContent(webHost);
    
    // The host's prefix and suffix wrap the content only when both are non-blank; prefix P,
    // content C and suffix S give PCS.
    if (WebViewAdHost.getWrapperPrefix(webHost) != null && !WebViewAdHost.getWrapperPrefix(webHost).trim().isEmpty() &&
        WebViewAdHost.getWrapperSuffix(webHost) != null && !WebViewAdHost.getWrapperSuffix(webHost).trim().isEmpty() )  {
      content = WebViewAdHost.getWrapperPrefix(webHost) + WebViewAdHost.getContent(webHost) + WebViewAdHost.getWrapperSuffix(webHost);
    }
    
    // The property prefix and postfix then wrap that result, giving htmlBase + PCS + postBase.
    if (htmlBase != null && postBase != null) {
      WebViewAdHost.getLogger().debug("htmlBase uses our prefix/postfix html");
      content = htmlBase + content + postBase;
    }
    
    // When non-blank, the timeout is parsed as an int and passed to the timer after loading; a
    // non-numeric value throws NumberFormatException out of run.
    final String cutMe = WebViewAdHost.getProperties(webHost).get("JS_REQUEST_TIMEOUT");
    // VPAID pages ignore content and always need htmlBase and postBase. pid and sid are tried
    // first, then URL_URL_FOR_WEBVIEW.
    if ("true".equals(WebViewAdHost.getProperties(webHost).get("IS_VPAID"))) {
      String pid = WebViewAdHost.getProperties(webHost).get("PID_VALUE");
      String sid = WebViewAdHost.getProperties(webHost).get("SID_VALUE");
      if (pid != null && sid != null && htmlBase != null && postBase != null) {
        // The script address is the host's VPAID prefix followed by pid, then &sid= and sid; pid
        // 12 and sid 34 give prefix + 12&sid=34.
        String contWithVpaid = htmlBase + WebViewAdHost.getWrapperPrefix(webHost) + WebViewAdHost.getScriptStart(webHost) + WebViewAdHost.getVpaidUrlPrefix(webHost) + pid + "&sid=" + sid + WebViewAdHost.getWrapperSuffix(webHost) + postBase;
        WebViewAdHost.getWebView(webHost).loadDataWithBaseURL(WebViewAdHost.getBaseUrl(webHost), contWithVpaid, "text/html", "UTF-8", null);
        if (cutMe != null && !cutMe.trim().isEmpty()) {
            jswvi.timeoutTimerStart(callback,Integer.parseInt(cutMe));
        }
        // The page is logged in two halves split at length/2; a 9-character page splits into 4 and
        // 5 characters.
        int maxLen = contWithVpaid.length()/2;
        WebViewAdHost.getLogger().debug("htmlBase final content:\n\t " + contWithVpaid.substring(0, maxLen));
        WebViewAdHost.getLogger().debug(contWithVpaid.substring(maxLen, contWithVpaid.length()));
      } else {
        String url = WebViewAdHost.getProperties(webHost).get("URL_URL_FOR_WEBVIEW");
        if (url != null && !url.isEmpty() && htmlBase != null && postBase != null) {
          String contWithUrl = htmlBase + WebViewAdHost.getWrapperPrefix(webHost) + WebViewAdHost.getScriptStart(webHost) + WebViewAdHost.getUrlScriptPrefix(webHost) + url + WebViewAdHost.getUrlScriptSuffix(webHost) + postBase;
          WebViewAdHost.getWebView(webHost).loadDataWithBaseURL(WebViewAdHost.getBaseUrl(webHost), contWithUrl, "text/html", "UTF-8", null);
          if (cutMe != null && !cutMe.trim().isEmpty()) {
              jswvi.timeoutTimerStart(callback,Integer.parseInt(cutMe));
          }
          int maxLen = contWithUrl.length()/2;
          WebViewAdHost.getLogger().debug("htmlBase final content:\n\t " + contWithUrl.substring(0, maxLen));
          WebViewAdHost.getLogger().debug(contWithUrl.substring(maxLen, contWithUrl.length()));
        } else {
          // If neither pid/sid nor a URL is usable, nothing is loaded and the callback gets a
          // failed ShowResult.
          callback.call(new ShowResult(false,null));
        }
      }
    } else {
      // Non-VPAID ads load the possibly wrapped content with the host's base URL as origin, so
      // relative links and script origin resolve against it.
      WebViewAdHost.getWebView(webHost).loadDataWithBaseURL(WebViewAdHost.getBaseUrl(webHost), content, "text/html", "UTF-8", null);
      if (cutMe != null && !cutMe.trim().isEmpty()) {
          jswvi.timeoutTimerStart(callback,Integer.parseInt(cutMe));
      }
      int maxLen = content.length()/2;
      WebViewAdHost.getLogger().debug("htmlBase final content:\n\t " + content.substring(0, maxLen));
      WebViewAdHost.getLogger().debug(content.substring(maxLen, content.length()));
    }
    
  }

}
