/*
 * Builds WebView content for the home screen's fragments and falls back to a centered message when
 * the WebView constructor throws.
 */
package com.briralix.ui.util

import android.content.Context
import android.view.Gravity
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.briralix.R

/**
 * Makes a WebView and hands it to action, or returns the error view when no WebView can be made
 * (as on a device without a WebView provider).
 */
fun webviewOrErrorMessage(context: Context, action: WebView.() -> Unit): View {
    val webView = try {
        WebView(context)
    } catch (e: Exception) {
        // Any exception from the constructor takes this path, and action is then never run.
        return createErrorView(context)
    }
    // apply runs action with the new WebView as its receiver and returns that same WebView as the
    // view.
    return webView.apply(action)
}

/** A view that says the content cannot be shown. */
fun createErrorView(context: Context): View = TextView(context).apply {
    setText(R.string.content_error)
    gravity = Gravity.CENTER
}
