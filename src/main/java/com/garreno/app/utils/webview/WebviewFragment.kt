package com.garreno.app.utils.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Shows the page of the "url" argument in a WebView; links open inside it, and back steps back
 * through the page history before leaving the screen.
 */
class WebviewFragment : Fragment() {
    var webView: WebView? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = WebView(requireContext())
        view.settings.javaScriptEnabled = true
        view.settings.domStorageEnabled = true
        view.webViewClient = WebViewClient()
        webView = view
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBack(this@WebviewFragment)
            }
        })
        if (savedInstanceState != null) {
            webView?.restoreState(savedInstanceState)
        } else {
            val url: String? = arguments?.getString("url")
            if (!url.isNullOrEmpty()) {
                webView?.loadUrl(url)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        webView?.saveState(outState)
    }

    override fun onDestroyView() {
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }

    companion object {
        /** Goes back one page in the WebView, or leaves the screen when there is no page before. */
        @JvmStatic
        fun goBack(fragment: WebviewFragment) {
            val webView = fragment.webView
            if (webView != null && webView.canGoBack()) {
                webView.goBack()
            } else {
                fragment.findNavController().popBackStack()
            }
        }
    }
}
