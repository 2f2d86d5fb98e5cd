/*
 * Runnable that uses reflection to reach a WebView's private handler and replace it with an
 * InterceptingHandler. It reaches the handler either through the mPrivateHandler field on the
 * bridge itself or through the object in the mProvider field. Before the swap, it builds a
 * CallbackProxy around the mWebViewCore instance and saves the original Handler on the bridge. Any
 * Throwable is logged and not thrown.
 */
package com.welrenex;

import android.os.Handler;
import android.webkit.WebView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Executor;

public class WebViewPrivateHandlerHook implements Runnable {

    public final WebViewBridge owner;
    public final Executor executor;

    public WebViewPrivateHandlerHook(WebViewBridge owner, Executor executor) {
        this.owner = owner;
        this.executor = executor;

    }

    @Override
    public void run() {
        try {
            // Replaces the WebView's private handler with an intercepting one
            for (Field f : (Collection<Field>) WebViewBridge.getFieldMap(WebView.class).values()) {
                // In this case the bridge itself is the instance that holds the handler.
                if (f.getName().equals("mPrivateHandler")) {
                    WebViewBridge.setHandlerField(owner, f);
                    WebViewBridge.setCallbackProxyInstance(owner, owner);

                } else if (f.getName().equals("mProvider")) {
                    // mProvider holds a separate object. The handler field is looked up in that
                    // object's own class, and the lookup gives null if the class has no such
                    // field.
                    f.setAccessible(true);

                    WebViewBridge.setCallbackProxyInstance(owner, f.get(owner));
                    WebViewBridge.setHandlerField(owner, (Field) WebViewBridge.getFieldMap(WebViewBridge.getCallbackProxyInstance(owner).getClass()).get("mPrivateHandler"));

                } else {
                    continue;
                }

                Map fields = WebViewBridge.getFieldMap(WebViewBridge.getCallbackProxyInstance(owner).getClass());
                Collections.sort(new ArrayList(fields.values()), new FieldNameComparator(this));
                Field startField = (Field) fields.get("mWebViewCore");
                // Without mWebViewCore the loop moves on to the next field. The handler field and
                // instance set in this pass stay on the bridge.
                if (startField == null) {
                    continue;
                }
                startField.setAccessible(true);

                Object webViewCoreInstance = startField.get(WebViewBridge.getCallbackProxyInstance(owner));

                HandlerMessenger core = new HandlerMessenger(webViewCoreInstance);

                WebViewBridge.setCallbackProxy(owner, new CallbackProxy(owner.getContext(), core, executor));

                WebViewBridge.getHandlerField(owner).setAccessible(true);

                // The original Handler is saved on the bridge before the field is overwritten.
                // After that, the bridge holds the only reference this code keeps to it.
                WebViewBridge.setHandler(owner, (Handler) WebViewBridge.getHandlerField(owner).get(WebViewBridge.getCallbackProxyInstance(owner)));
                InterceptingHandler m = new InterceptingHandler(this);
                WebViewBridge.getHandlerField(owner).set(WebViewBridge.getCallbackProxyInstance(owner), m);
                // The search stops after the first successful install.
                break;
            }
        } catch (Throwable e) {
            WebViewBridge.logger().error("ERROR", e);
        }
    }

}
