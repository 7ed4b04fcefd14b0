/*
 * Renders the HTML passed in its arguments inside a WebView made by webviewOrErrorMessage.
 * newInstance is the way to build it with PARAM_HTML set, since onCreateView throws
 * IllegalStateException when the argument is missing.
 */
package com.briralix.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.briralix.ui.util.webviewOrErrorMessage

/** Shows an HTML content item: the HTML counterpart of UrlFragment. */
class WebContentFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val html = requireArguments().getString(PARAM_HTML) ?: throw IllegalStateException("no HTML")
        return webviewOrErrorMessage(requireContext()) {
            // Both the base URL and the history URL are null, and HomeScreenTest checks that the
            // data given here equals the item's HTML.
            loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        }
    }

    companion object {
        const val PARAM_HTML = "html"

        /**
         * Arguments are restored when the fragment is remade, so the HTML is read from them rather
         * than kept in a field.
         */
        fun newInstance(html: String) = WebContentFragment().apply {
            arguments = Bundle().apply { putString(PARAM_HTML, html) }
        }
    }
}
