/*
 * A one-argument function that configures a given WebView and then loads a stored URL into it. It
 * installs a WebViewClient whose request intercept overrides only delegate to the default, and
 * then calls loadUrl.
 */
package com.briralix.ui.home;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UrlLoadAction extends Lambda<Unit> implements Function1<WebView, Unit> {
    public final String url;

    public UrlLoadAction(String url) {
        // Arity 1 matches Function1.
        super(1);
        this.url = url;
    }

    @Override
    public final Unit invoke(WebView webView) {
        Intrinsics.checkNotNullParameter(webView, "$receiver");
        // The client is installed before loadUrl, so it already handles the requests of this load.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Delegating to the default returns null, which lets the WebView fetch the
                // resource itself.
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // The String overload is the older form of the callback; it also delegates to the
                // default.
                return super.shouldInterceptRequest(view, url);
            }
        });
        webView.loadUrl(url);
        return Unit.INSTANCE;
    }
}
