/*
 * Hosts a single WebView that loads the URL passed in the intent. Web pages ask for files through
 * onShowFileChooser, which keeps the page's callback in filePathCallback and starts the chooser
 * intent through fileChooserLauncher. The result comes back through handleActivityResult, which
 * answers that callback and clears it. Back goes through the page history before it closes the
 * activity.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.common.links

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows a site page (EXTRA_URL) in a web view; back walks its history first, and a file field
 * picks its file through the system chooser.
 */
class LinksActivity : AppCompatActivity() {

    companion object {
        /**
         * The intent extra key that holds the page URL, which onCreate reads.
         */
        const val EXTRA_URL = "linksActivityUrl"

        fun newIntent(context: Context, url: String): Intent =
            Intent(context, LinksActivity::class.java).putExtra(EXTRA_URL, url)

        // Hands the chooser's result to the page's file field.
        @JvmStatic
        fun handleActivityResult(activity: LinksActivity, result: ActivityResult) {
            // parseResult gives null when the chooser was cancelled or returned no data, and
            // answering null tells the page that no file was picked.
            activity.filePathCallback?.onReceiveValue(
                WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data)
            )
            // The callback is cleared so that a later chooser can't answer it a second time.
            activity.filePathCallback = null
        }
    }

    private lateinit var webView: WebView
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Registered as a property initializer, so it exists before the activity reaches STARTED,
     * which registerForActivityResult requires.
     */
    private val fileChooserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleActivityResult(this, result)
        }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this).apply {
            settings.javaScriptEnabled = true
            // A plain WebViewClient keeps link navigation inside this web view instead of handing
            // it to a browser.
            webViewClient = WebViewClient()
            webChromeClient = object : WebChromeClient() {
                override fun onShowFileChooser(
                    webView: WebView,
                    filePathCallback: ValueCallback<Array<Uri>>,
                    fileChooserParams: FileChooserParams
                ): Boolean {
                    // A still-pending callback is answered with null before it is replaced, so the
                    // earlier request is not left open.
                    this@LinksActivity.filePathCallback?.onReceiveValue(null)
                    this@LinksActivity.filePathCallback = filePathCallback
                    fileChooserLauncher.launch(fileChooserParams.createIntent())
                    // Returning true tells the web view that the chooser is handled here and that
                    // the callback will be answered.
                    return true
                }
            }
        }
        setContentView(webView)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (webView.canGoBack()) webView.goBack() else finish()
            }
        })
        // Without the extra nothing is loaded, and the web view stays blank.
        intent.getStringExtra(EXTRA_URL)?.let { webView.loadUrl(it) }
    }
}
