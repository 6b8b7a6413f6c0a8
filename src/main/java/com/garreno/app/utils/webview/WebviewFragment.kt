package com.garreno.app.utils.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import app.databinding.ToolbarBinding
import app.nav.BackPressedCallback
import com.garreno.app.R
import com.garreno.app.base.BaseFragment

/**
 * Shows the web page of the "url" argument inside the app. Back goes back in the page's history
 * first and leaves the screen once there is none.
 */
class WebviewFragment : BaseFragment() {

    lateinit var webView: WebView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_webview, container, false)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(ToolbarBinding.bindToolbar(view.findViewById<View>(R.id.toolbarLayout)!!).toolbar, "")
        val progress = view.findViewById<ProgressBar>(R.id.progress)!!
        webView = view.findViewById<WebView>(R.id.webView)!!
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                progress.progress = newProgress
                progress.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressedCallback(this, 5))
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState)
        } else {
            arguments?.getString(ARG_URL)?.let { webView.loadUrl(it) }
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
        if (::webView.isInitialized) webView.saveState(outState)
    }

    companion object {
        /** The argument holding the address of the page. */
        const val ARG_URL: String = "url"

        /** Back in the page's history when it has one, else back out of the screen. */
        fun goBack(fragment: WebviewFragment) {
            if (fragment.webView.canGoBack()) {
                fragment.webView.goBack()
            } else {
                fragment.navController.popBackStack()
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
