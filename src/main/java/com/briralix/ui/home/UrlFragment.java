/*
 * Shows a web page for a URL passed in the fragment arguments. newInstance stores the URL in the
 * arguments, and onCreate reads it back and fails if it is missing. onCreateView hands the context
 * and an UrlLoadAction for that URL to a web view helper, and uses the view it returns as the
 * fragment's root.
 */
package com.briralix.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.briralix.ui.util.WebViewUtilKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UrlFragment extends Fragment {
    public static final String PARAM_URL = "url";
    /**
     * Set in the static block to the simple class name.
     */
    public static final String TAG;
    public static final Companion Companion = new Companion(null);
    public String url;

    static {
        String simpleName = UrlFragment.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "UrlFragment::class.java.simpleName");
        TAG = simpleName;
    }

    public static final UrlFragment newInstance(String url) {
        return Companion.newInstance(url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws when no arguments were set, and a missing key throws
        // IllegalStateException, so the fragment fails early in creation.
        String url2 = requireArguments().getString(PARAM_URL);
        if (url2 != null) {
            this.url = url2;
        } else {
            throw new IllegalStateException("no URL".toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // url is assigned in onCreate, which runs before onCreateView, so the null branch throws
        // only if that step was skipped.
        String str = this.url;
        if (str != null) {
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            return WebViewUtilKt.webviewOrErrorMessage(context, new UrlLoadAction(str));
        }
        Intrinsics.throwUninitializedPropertyAccessException("url");
        throw null;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * A null URL is rejected before any fragment is created; arguments survive recreation, so
         * onCreate finds the URL again.
         */
        public final UrlFragment newInstance(String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            UrlFragment fragment = new UrlFragment();
            Bundle args = new Bundle();
            args.putString(UrlFragment.PARAM_URL, url);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
