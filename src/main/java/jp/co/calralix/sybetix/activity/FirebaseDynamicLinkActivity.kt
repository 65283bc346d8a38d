/*
 * Routes an incoming link to a screen and then closes itself. onCreate first checks the URL's last
 * path segment. "auth-email-verify" is posted on the event bus. "system" makes a VerifyEmail cloud
 * call whose answer reaches handleEmailVerification. Any other link is resolved by
 * FirebaseDynamicLinks, and the result goes to handleDynamicLink. There a chain of checks sets
 * `handed` once a handler has claimed the link, so later branches skip it. Each BindingAdapters
 * callback ends in finishWithRedirect.
 */
package jp.co.calralix.sybetix.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.ProgressBar
import app.account.AppBaseActivity
import app.booking.data.ApiFunction
import app.booking.data.CloudApi
import app.booking.data.ResourceLists
import app.event.AuthEmailDeepLinkEventBus
import app.event.RefreshEventBus
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.parse.FunctionCallback
import com.parse.ParseException
import com.parse.ParseObject
import com.parse.ParseUser
import java.util.ArrayList
import java.util.Locale
import jp.sybetix.app.android.R
import app.util.BindingAdapters
import org.greenrobot.eventbus.EventBus
import com.parse.ParseCloud

class FirebaseDynamicLinkActivity : AppBaseActivity(){
    private var logoView: ImageView? = null
    private var progressBar: ProgressBar? = null

    override fun getTitleText(): String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logoView = findViewById(R.id.ivLogo)
        progressBar = findViewById(R.id.progress)
        // As task root, the logo fades in on an endless repeat. Otherwise only the progress bar
        // shows.
        if (isTaskRoot) {
            logoView!!.visibility = View.VISIBLE
            val animation = AnimationUtils.loadAnimation(this, R.anim.fade_in_1s)
            animation.repeatCount = Animation.INFINITE
            logoView!!.startAnimation(animation)

            progressBar!!.visibility = View.GONE
        } else {
            logoView!!.visibility = View.GONE

            progressBar!!.visibility = View.VISIBLE
        }

        val pathSegment = Uri.parse(intent.dataString).lastPathSegment
        // Both cases return, so the dynamic link lookup below runs only for other segments.
        when (pathSegment) {
            "auth-email-verify" -> {
                // fire event bus for the email verification link
                EventBus.getDefault().post(AuthEmailDeepLinkEventBus(Uri.parse(intent.dataString).toString()))
                exitToSplash()
                return
            }
            "system" -> {
                val uri = Uri.parse(intent.dataString)

                val dynamicLink = uri.getQueryParameter("link")
                val username = uri.getQueryParameter("username")
                val token = uri.getQueryParameter("token")

                // The call is made only when link, token and username are all present, and a user
                // is logged in under that same username who is not yet verified. Any failed check
                // shows an error toast and exits.
                if (!TextUtils.isEmpty(dynamicLink)
                        && !TextUtils.isEmpty(token)
                        && !TextUtils.isEmpty(username)
                        && ParseUser.getCurrentUser() != null
                        && TextUtils.equals(username, ParseUser.getCurrentUser().username)
                        && !ParseUser.getCurrentUser().getBoolean("emailVerified")
                ) {
                    // Example: dynamicLink "L", token "T" and username "U" give
                    // "L&token=T&username=U". The "&" is appended directly to the link.
                    val link = "$dynamicLink&token=$token&username=$username"
                    showLoading()
                    val cb = FunctionCallback<Any> { result, e -> handleEmailVerification(username, result, e) }
                    val params = CloudApi.buildBaseParams().apply {
                        this["link"] = link
                    }
                    ParseCloud.callFunctionInBackground(ApiFunction.VerifyEmail.toString(), params, cb)
                    return
                } else {
                    showToast(R.string.msg_email_link_error)
                    exitToSplash()
                    return
                }
            }
        }
        // Resolve the Firebase dynamic link from the intent
        val task: Task<PendingDynamicLinkData> = FirebaseDynamicLinks.getInstance().getDynamicLink(intent)

        // Listeners registered with an Activity are removed by the Task API when the activity
        // stops.
        task.addOnSuccessListener(this, this::handleDynamicLink)

        task.addOnFailureListener(this) {
            onLinkFailed(it)
        }
    }
    override fun getLayoutRes(): Int = R.layout.activity_firebase_dynamic_link
    private fun onLinkFailed(it: Exception) {
        exitToSplash()
    }

    private fun handleEmailVerification(username: String?, result: Any?, e: ParseException?) {
        hideLoading()
        // Success needs no exception and a String result. Any other result counts as failure, even
        // when e is null.
        if (e == null && result != null && result is String) {
            showToast(R.string.verify_email_success)
            // The fetch is started but not awaited. onEmailVerified and the exit run immediately
            // after.
            ParseUser.getCurrentUser().fetchInBackground<ParseObject>()
            BindingAdapters.onEmailVerified(ParseUser.getCurrentUser(), ParseUser.getCurrentUser().objectId)
            exitToSplash()
            EventBus.getDefault().post(RefreshEventBus())
        } else {
            if (e != null) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            // A failure for the same still-unverified user sends them to VerifyEmailActivity to
            // retry. Anything else is treated as a bad link.
            if (ParseUser.getCurrentUser() != null && TextUtils.equals(ParseUser.getCurrentUser().username, username)
                    && !ParseUser.getCurrentUser().getBoolean("emailVerified")
            ) {
                showToast(R.string.please_try_again)
                VerifyEmailActivity.start(this)
                finish()
                overridePendingTransition(0, 0)
            } else {
                showToast(R.string.msg_email_link_error)
                exitToSplash()
            }
        }
    }

    private fun handleDynamicLink(data: PendingDynamicLinkData?) {
        // Without pending link data, the intent's own URI is used.
        val link = if (data != null) data.link else Uri.parse(intent.dataString)

        // Set once a screen has been opened. Every later branch checks it, so at most one handler
        // runs.
        var handed = false

        val currentNail = ParseUser.getCurrentUser()

        link?.let {
            val path = it.path
            // Example: "/ixtetia/abc/reviews" gives objectId "abc" and tabIndex 4. Any other third
            // segment gives 0, and none gives null.
            if (path != null && path.contains("ixtetia")) {
                val pathSegment = Uri.parse(path).pathSegments

                val objectId = pathSegment.getOrNull(1)
                val tabIndex = pathSegment.getOrNull(2)?.uppercase(Locale.ENGLISH)?.let { name ->
                    if (name == "REVIEWS") 4 else 0
                }

                // Another user's page, or any page when nobody is logged in, opens here. The
                // user's own page falls through to the "ME" logic below.
                if (currentNail == null || currentNail.objectId != objectId) {
                    // As task root, the ids go to MainActivity as extras. Otherwise the page
                    // activity is started directly, and only when objectId exists.
                    if (isTaskRoot) {
                        val intent = Intent(this, MainActivity::class.java)
                        intent.putExtra("extra_user_object_id", objectId)
                        intent.putExtra("extra_tab_index", tabIndex)
                        startActivity(intent)
                    } else {
                        if (objectId != null) {
                            IxtetiaPageNewActivity.startWithTab(this, objectId, tabIndex, null)
                        }
                    }
                    handed = true
                    finish()
                    overridePendingTransition(0, 0)
                }
            }
        }

        // Example: a last segment "abc" gives ["abc"], and "id=42" gives ["id","42"]. userId below
        // takes the last piece. split never returns an empty list, so this check only catches a
        // null link or a link with no path segments.
        val segments = link?.lastPathSegment?.split("=")

        if (segments.isNullOrEmpty() || link == null) {
            exitToSplash()
        } else {
            val userId = segments.last()
            // A mutable copy, so segments can be consumed here while link.pathSegments stays
            // intact.
            val pathSegments = ArrayList(link.pathSegments)

            // The own ixtetia page becomes "ME" with its two segments removed. Otherwise the first
            // segment, uppercased, is taken as the tab name and consumed.
            val tabName: String? =
                    if (currentNail != null && pathSegments.contains("ixtetia") && pathSegments.contains(currentNail.objectId)) {
                        pathSegments.remove("ixtetia")
                        pathSegments.remove(ParseUser.getCurrentUser().objectId)
                        "ME"
                    } else {
                        // The list is non-empty here because the link had a last path segment.
                        pathSegments.removeAt(0).uppercase(Locale.ENGLISH)
                    }

            val eventType =
                    if (pathSegments.isNotEmpty() && ResourceLists.eventTypes.contains(pathSegments[0].uppercase(Locale.ENGLISH))) {
                        pathSegments.removeAt(0).uppercase(Locale.ENGLISH)
                    } else {
                        null
                    }

            // parseBoolean is true only for "true" in any case. A missing parameter gives false.
            if (java.lang.Boolean.parseBoolean(link.getQueryParameter("review"))) {
                pathSegments.add("review")
            }

            // "ME" reaches the tab handler only if ResourceLists.tabNames contains it.
            if (!handed && ResourceLists.tabNames.contains(tabName)) {
                BindingAdapters.openTabDeepLink(this, null, tabName, eventType, pathSegments, isTaskRoot) { onIxtetiaLinkHandled(it) }
                handed = true
            }

            if (link.encodedPath != null) {
                val encodedPath = link.encodedPath!!
                // Matches "banners" anywhere in the encoded path. When the last piece is "banners"
                // itself, there is no id and this branch is skipped.
                if (encodedPath.contains("BANNERS".lowercase(Locale.ENGLISH))) {
                    if (userId != "BANNERS".lowercase(Locale.ENGLISH) && !handed) {
                        BindingAdapters.openBannerDeepLink(this, userId, "banner", isTaskRoot) { onBannerLinkHandled(it) }
                        handed = true
                    }
                }
            }

            if (link.pathSegments != null) {
                if (link.pathSegments.contains("PAYMENT-ERROR".lowercase(Locale.ENGLISH)) && !handed) {
                    val type: String? = link.getQueryParameter("errorType")
                    // Example: errorType "card-change" picks the card-change dialog. Any other
                    // value, or a missing one, picks the others dialog, because equals on a null
                    // String? returns false.
                    val dialogType = if (type.equals("card-change")) "payment_error_card_change" else "payment_error_others_type"

                    BindingAdapters.openPaymentErrorDeepLink(this, isTaskRoot, dialogType) { onPaymentErrorHandled(it) }
                    handed = true
                }
            }

            // Fallback when no earlier branch claimed the link. The last piece of the final
            // segment is passed as the user id.
            if (!handed) {
                BindingAdapters.openDefaultDeepLink(this, null, userId, isTaskRoot) { onDefaultLinkHandled(it) }
            }
        }

    }

    private fun onIxtetiaLinkHandled(it: Boolean) {
        finishWithRedirect(isTaskRoot, it)
    }

    private fun onBannerLinkHandled(it: Boolean) {
        finishWithRedirect(isTaskRoot, it)
    }

    private fun onPaymentErrorHandled(it: Boolean) {
        finishWithRedirect(isTaskRoot, it)
    }

    private fun onDefaultLinkHandled(it: Boolean) {
        finishWithRedirect(isTaskRoot, it)
    }

    private fun finishWithRedirect(isTaskRoot: Boolean, it: Boolean) {
        // Splash is started only when this is the task root and the handler reports false. The
        // activity always finishes without a transition animation.
        if (isTaskRoot && !it) {
            startActivity(Intent(this, SplashActivity::class.java))
        }
        finish()
        overridePendingTransition(0, 0)
    }

    private fun exitToSplash() {
        // Same exit as finishWithRedirect, but with no handler result: as task root, Splash is
        // always started.
        if (isTaskRoot) {
            startActivity(Intent(this, SplashActivity::class.java))
        }
        finish()
        overridePendingTransition(0, 0)
    }

}
