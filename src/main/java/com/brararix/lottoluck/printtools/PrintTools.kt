/*
 * Printing runs in two steps tied together by the page load. doWebViewPrint only starts loading
 * the HTML, and createWebPrintJob is called from onPageFinished, so the print adapter never sees
 * an empty page. mWebView keeps only the latest WebView.
 */
package com.brararix.lottoluck.printtools

import android.annotation.SuppressLint
import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager
import android.webkit.WebView
import android.webkit.WebViewClient
import com.brararix.lottoluck.R

/**
 * Prints an HTML page through the system print dialog.
 */
object PrintTools {

    /**
     * The WebView of the page being printed. It is kept here because the print job reads from it
     * after doWebViewPrint has returned; the next page replaces it.
     */
    @SuppressLint("StaticFieldLeak")
    private var mWebView: WebView? = null

    /**
     * Loads the page into a WebView that is never shown. Once the page has finished loading, it
     * is handed to the PrintManager as a job named after the app. Links like
     * file:///android_res/drawable/... reach the app's own resources.
     */
    fun doWebViewPrint(html: String, context: Context) {
        val webView = WebView(context)
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                createWebPrintJob(view, context)
            }
        }
        // The asset folder is the base URL, so relative links in the HTML resolve there; the null
        // last argument sets no history URL.
        webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null)
        mWebView = webView
    }

    private fun createWebPrintJob(webView: WebView, context: Context) {
        val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager
        val jobName = context.getString(R.string.app_name)
        val printAdapter = webView.createPrintDocumentAdapter(jobName)
        // Default attributes leave paper size and the like to the user in the print dialog.
        printManager.print(jobName, printAdapter, PrintAttributes.Builder().build())
    }
}
