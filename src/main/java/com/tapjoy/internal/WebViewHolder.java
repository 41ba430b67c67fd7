/*
 * Wraps a web view weakly; getWebView gives null once the view is collected or the public
 * reference is cleared, so callers must check.
 */
package com.tapjoy.internal;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

/**
 * Holds a web view weakly, so that a registered component never keeps it alive.
 */
public final class WebViewHolder {
    public final WeakReference<WebView> webViewReference;

    public WebViewHolder(WebView webView) {
        this.webViewReference = new WeakReference<>(webView);
    }

    public WebView getWebView() {
        return webViewReference.get();
    }
}
