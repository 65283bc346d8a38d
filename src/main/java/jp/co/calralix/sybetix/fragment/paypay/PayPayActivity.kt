/*
 * Shows HTML passed in the intent in a JavaScript-enabled WebView and turns a recognised
 * navigation into an activity result. On every page start, parseQueryParams turns the URL into a
 * map. A success status with an orderId finishes with RESULT_OK and that id. A success without an
 * orderId, or a failure status, finishes with RESULT_CANCELED.
 */
package jp.co.calralix.sybetix.fragment.paypay

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import app.databinding.ViewIds
import jp.sybetix.app.android.R

class PayPayActivity : AppCompatActivity() {

    private var htmlContent = ""
    private var queryParams : HashMap<String, String?> = hashMapOf()

    /**
     * "success" holds the last path segment, then each encoded query pair is split on "="; a key
     * with no value maps to "". For ".../success?orderId=42&x" this gives success=success,
     * orderId=42, x="". Values stay URL-encoded, and a null or empty URL gives an empty map.
     */
    private fun parseQueryParams(
        url: String ?
    ) : HashMap<String, String?> {
        val parseURL = HashMap<String, String?>()
        if (!url.isNullOrEmpty()) {
            parseURL["success"] = Uri.parse(url).lastPathSegment.toString()
            val params = Uri.parse(url).encodedQuery?.split("&")
            params?.forEach {
                val keyValue = it.split("=")
                if (keyValue.size >= 2) parseURL[keyValue[0]] = keyValue[1]
                else parseURL[keyValue[0]] = ""
            }
        }
        return parseURL
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_pay)
        // If the extra is missing, an empty page is loaded.
        htmlContent = intent.getStringExtra("extra_html_content")?: ""
        findViewById<WebView>(ViewIds.web_view_paypay_content).apply {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                }

                // Runs before the page loads; a URL that matches neither status leaves the
                // activity open, so navigation goes on.
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    queryParams = parseQueryParams(url)
                    val resultIntent = Intent()
                    if (queryParams["mstatus"].equals("success")
                        || queryParams["success"].equals("success")
                    ) {
                        if (!queryParams["orderId"].isNullOrEmpty()) {
                            resultIntent.putExtra(
                                "extra_paypay_order_id",
                                queryParams["orderId"]
                            )
                            setResult(RESULT_OK, resultIntent)
                            finish()
                        } else {
                            setResult(RESULT_CANCELED)
                            finish()
                        }
                    } else if (queryParams["mstatus"].equals("failure")
                        || queryParams["success"].equals("error")) {
                        setResult(RESULT_CANCELED)
                        finish()
                    }
                }
            }
            loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null)
        }
    }
}
