/*
 * Builds a JavaScript call from a method name and arguments and has the web view evaluate it,
 * ignoring the result.
 */
package com.tapjoy.internal;

import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Calls JavaScript functions of the pages that registered web views show.
 */
public final class WebBridge {
    private static final WebBridge instance = new WebBridge();

    private WebBridge() { }

    public static WebBridge getInstance() {
        return instance;
    }

    /** Runs method(args...) in the web view's page; strings are passed as JavaScript strings. */
    public void callMethod(WebView webView, String method, Object... args) {
        StringBuilder script = new StringBuilder(method).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) script.append(',');
            // Strings are JSON-quoted and the rest go through String.valueOf, so ("setState",
            // "backgrounded", 2) gives setState("backgrounded",2) and a null argument becomes
            // null.
            script.append(args[i] instanceof String ? JSONObject.quote((String) args[i]) : String.valueOf(args[i]));
        }
        webView.evaluateJavascript(script.append(')').toString(), null);
    }
}
