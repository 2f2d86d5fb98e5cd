/*
 * A WebView that rewrites private Context fields inside itself and its internal helpers by
 * reflection so they point at an Activity. When built with a non-Activity context, it sets up
 * focus and touch handling and, before KitKat, runs a WebViewPrivateHandlerHook on the main
 * thread. setActivity swaps the context on the WebView, on its provider or private handler holder
 * and on mWebViewCore. When they are set through the static setters, the callbackProxyInstance,
 * handler and handlerField fields let setActivity write the saved handler back into the callback
 * proxy.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * The Class WebViewBridge.
 */
public class WebViewBridge extends WebView {
    
    /** The Constant logger. */
    public static final Logger2 logger = LoggerFactory.getLogger(WebViewBridge.class);
    
    /** The callback proxy instance. */
    public Object callbackProxyInstance;
    
    /** The callback proxy. */
    public CallbackProxy callbackProxy;
    
    /** The handler. */
    public Handler handler;
    
    /** The handler field. */
    public Field handlerField;
    
    /**
     * Instantiates a new web view bridge.
     *
     * @param context the context
     * @param scheduledExecutor the scheduled executor
     */
    public WebViewBridge(Context context, Executor scheduledExecutor) {
        super(context);
        
        // Only non-Activity contexts get the focus, the touch listener and the pre-KitKat hook; an
        // Activity-backed instance acts as a plain WebView.
        if (!(context instanceof Activity)) {
            setFocusable(true);
            setOnTouchListener(new WebViewTouchListener(this));
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                final Executor exec = scheduledExecutor;
                Runnable fixContext = new WebViewPrivateHandlerHook(this, exec);
                // The hook runs at once on the main thread and is otherwise posted there, so it
                // may not have run when the constructor returns.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    fixContext.run();
                } else {
                    SafeHandler2 uiHandler = new SafeHandler2(Looper.getMainLooper());
                    uiHandler.post(fixContext);
                }
            }
        }
    }
    
    /**
     * Gets the field map.
     *
     * @param clazz the clazz
     * @return the field map
     */
    public static Map getFieldMap(Class clazz) {
        // Raw-typed alias for collectDeclaredFields.
        return collectDeclaredFields(clazz);
    }
    
    /**
     * Sets the activity.
     *
     * @param activity the new activity
     */
    public void setActivity(Activity activity) {
        
        try {
            // Walks the object graph from this WebView and replaces Context values in objects
            // whose class name contains "CallbackProxy"; a failure is only logged, so the direct
            // field updates below still run.
            injectContext("CallbackProxy", this, activity, new HashSet<Class<?>>());
        } catch (Throwable e) {
            logger.error("ERROR", e);
        }
        
        logger.debug("1");
        
        try {
            
            // mContext is looked up on WebView and its superclasses; when found it is set to the
            // activity, and the saved handler is written back only if the field, the proxy and the
            // handler are all present.
            Map<String, Field> fields = collectDeclaredFields(WebView.class);
            Field contextField = fields.get("mContext");
            if (contextField != null) {
                contextField.setAccessible(true);
                contextField.set(this, activity);
                
                if (handlerField != null && callbackProxyInstance != null && handler != null) {
                    handlerField.set(callbackProxyInstance, handler);
                }
            }
            
            Object privateProviderInstance = null;
            
            // Picks the object for the second context update: a non-null mProvider value, or this
            // WebView if an mPrivateHandler field is met first. HashMap order decides which name
            // is seen first, and a null mProvider does not stop the search.
            for (Field f : fields.values()) {
                if (f.getName().equals("mProvider")) {
                    f.setAccessible(true);
                    privateProviderInstance = f.get(this);
                    if (privateProviderInstance != null) {
                        break;
                    }
                } else if (f.getName().equals("mPrivateHandler")) {
                    privateProviderInstance = this;
                    break;
                }
            }
            
            if (privateProviderInstance != null) {
                Map<String, Field> bbv8FieldMap = collectDeclaredFields(privateProviderInstance.getClass());
                Field bbv8Context = bbv8FieldMap.get("mContext");
                if (bbv8Context != null) {
                    bbv8Context.setAccessible(true);
                    bbv8Context.set(privateProviderInstance, activity);
                    if (callbackProxyInstance != null && handler != null) {
                        handlerField.set(callbackProxyInstance, handler);
                    }
                }
                
                // If the chosen object has a non-null mWebViewCore, that object's mContext is
                // replaced too.
                Field webViewCoreField = bbv8FieldMap.get("mWebViewCore");
                if (webViewCoreField != null) {
                    webViewCoreField.setAccessible(true);
                    Object wvcInstance = webViewCoreField.get(privateProviderInstance);
                    if (wvcInstance != null) {
                        Map wvcMap = collectDeclaredFields(wvcInstance.getClass());
                        Field contextWvc = (Field) wvcMap.get("mContext");
                        if (contextWvc != null) {
                            contextWvc.setAccessible(true);
                            contextWvc.set(wvcInstance, activity);
                        }
                    }
                }
            }
            
            logger.debug("4");
        } catch (Throwable t) {
            // A reflection failure stops the remaining updates and is only logged.
            logger.error("ERROR", t);
        }
    }
    
    /**
     * Collect declared fields.
     *
     * @param parent the parent
     * @return the map
     */
    public static Map<String, Field> collectDeclaredFields(Class<?> parent) {
        // Maps each field name to its Field for the class and all superclasses, static and private
        // fields included; inherited entries are added only for names not yet present, so a
        // subclass field hides a superclass field with the same name.
        Map<String, Field> ret = new HashMap<>();
        for (Field f : parent.getDeclaredFields()) {
            ret.put(f.getName(), f);
        }
        if (parent.getSuperclass() != null) {
            for (Map.Entry<String, Field> x : collectDeclaredFields(parent.getSuperclass()).entrySet()) {
                if (!ret.containsKey(x.getKey())) {
                    ret.put(x.getKey(), x.getValue());
                }
            }
        }
        return ret;
    }
    
    /**
     * Static accessors and setters for the reflection state that setActivity reads.
     */
    public static Object getCallbackProxyInstance(WebViewBridge param) {
	return param.callbackProxyInstance;
}
	
	public static CallbackProxy callbackProxy(WebViewBridge param) {
		return param.callbackProxy;
	}
	
	public static Handler handler(WebViewBridge param) {
		return param.handler;
	}
	
	public static Field getHandlerField(WebViewBridge param) {
		return param.handlerField;
	}
	
	public static Field setHandlerField(WebViewBridge param, Field value) {
		return param.handlerField = value;
	}

public static Object setCallbackProxyInstance(WebViewBridge param, Object value) {
	return param.callbackProxyInstance = value;
}

public static CallbackProxy setCallbackProxy(WebViewBridge param, CallbackProxy value) {
	return param.callbackProxy = value;
}

public static Handler setHandler(WebViewBridge param, Handler value) {
	return param.handler = value;
}

public static Logger2 logger() {
	return logger;
}
    

    
    /**
     * Inject context.
     *
     * @param s the s
     * @param obj the obj
     * @param act the act
     * @param objects the objects
     * @throws IllegalArgumentException the illegal argument exception
     * @throws IllegalAccessException the illegal access exception
     */
    public static void injectContext(String s, Object obj, Context act, HashSet<Class<?>> objects) throws IllegalArgumentException, IllegalAccessException {
        
        Class<?> cls = obj.getClass();
        logger().debug("setting context 1 " + cls.getCanonicalName());
        // Visited classes are tracked, not instances, so once a class is entered no later value of
        // that class is walked; this also stops cycles.
        objects.add(cls);
        
        Collection<Field> declaredFields = collectDeclaredFields(cls).values();
        for (Field f : declaredFields) {
            
            logger().debug("field " + f.getName());
            
            f.setAccessible(true);
            Object o = f.get(obj);
            
            // With s set, only non-null values of unvisited classes are followed: a value whose
            // class name lacks s is searched further with the same s, while for one whose name
            // contains s, a Context replaces the field and anything else is searched again with s
            // null.
            if (s == null || (o != null && !(o.getClass() == null) && !objects.contains(o.getClass()))) {
                if (s != null && !(o.getClass().toString().contains(s))) {
                    injectContext(s, o, act, objects);
                } else {
                    // With s null, each field of obj holding a Context is set to act and nothing
                    // deeper is searched; on a path WebView to X to a CallbackProxy object, only
                    // that object's Context fields are replaced.
                    if (o instanceof Context) {
                        logger().debug("setting context " + f.getName());
                        f.set(obj, act);
                    } else if (s != null) {
                        injectContext(null, o, act, objects);
                    }
                }
            }
        }
    }
}
