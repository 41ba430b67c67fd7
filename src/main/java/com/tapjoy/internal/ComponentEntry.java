/*
 * Pairs one registered component with a holder that references its web view only weakly.
 */
package com.tapjoy.internal;

import android.webkit.WebView;

/**
 * One registered component and the web view that shows it.
 */
public final class ComponentEntry {
    public final WebViewHolder webViewHolder;

    public ComponentEntry(WebView webView) {
        this.webViewHolder = new WebViewHolder(webView);
    }
}
