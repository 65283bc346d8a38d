/*
 * Application class that sets up process-wide services in onCreate and holds shared app state as
 * public fields and a static instance. The services are backend settings, Firebase, fonts, Parse
 * and its subclasses, the FCM token, AppsFlyer and network watching. loadBackendSettings must run
 * before Parse and AppsFlyer start, because it fills the AppConstants arrays they read, and
 * workManager must be set before the activity callbacks are registered, since those callbacks
 * dereference it. The activity callbacks track the activity in front and, for users whose tutorial
 * is unfinished, queue a reminder worker before 21:00. The process lifecycle handlers persist a
 * background flag and replace the booking-flow reminder. Network changes become sticky EventBus
 * events, and FCM token results become Parse installation saves and token uploads.
 */
package jp.co.calralix.sybetix

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.text.TextUtils
import android.text.format.DateUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import androidx.work.Configuration
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.parse.Parse
import com.parse.ParseException
import com.parse.ParseInstallation
import com.parse.ParseObject
import com.parse.ParseUser
import com.parse.SaveCallback
import com.parse.facebook.ParseFacebookUtils
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.Calendar
import java.util.Properties
import java.util.concurrent.atomic.AtomicBoolean
import javax.net.ssl.SSLContext
import jp.co.calralix.sybetix.model.gson.MenuCategory
import jp.co.calralix.sybetix.model.gson.PromotionPopup
import jp.co.calralix.sybetix.model.gson.Region
import jp.co.calralix.sybetix.model.gson.SalonType
import jp.co.calralix.sybetix.service.worker.RemindBookingFlowWorker
import jp.co.calralix.sybetix.view.activity.parse.ParsePushActivity
import jp.co.calralix.sybetix.view.ixtetia.tutorial.reminder.RemindPushNotificationWorker
import jp.sybetix.app.android.R
import app.util.BindingAdapters
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import app.databinding.KeyedFunctionCallback
import app.databinding.InjectedApplication
import app.booking.data.AppConstants
import app.booking.data.PaymentRecord
import app.booking.data.SalonSetupStep
import app.booking.data.ParseArea
import app.event.NetworkChangeEventBus
import app.parse.model.BankAccountType
import app.parse.model.Alert
import app.parse.model.Bank
import app.parse.model.BankBranch
import app.parse.model.Booking
import app.parse.model.Conversation
import app.parse.model.Coupon2
import app.parse.model.Image
import app.parse.model.Menu2
import app.parse.model.MenuBooking
import app.parse.model.Message2
import app.parse.model.AppUser
import app.parse.model.Post
import app.parse.model.Profile
import app.parse.model.Review
import app.parse.model.Salon
import app.parse.model.Timeline
import app.parse.model.UserBankInfo
import app.model.promo.PromotionPopupQueue
import app.network.ApiNetworkObserver
import app.network.BroadcastNetworkObserver
import app.network.NetworkObserver
import app.network.NetworkState
import app.util2.AppPreferences
import app.util2.AppUtils
import app.util2.AppsFlyerAttributionListener
import app.util2.DialogQueueManager
import app.util2.NetworkSnackbar
import app.ixtetia.menu.dialog.repository.MenuRepositoryHolder
import app.account.AppBaseActivity
import app.api.proxy.ApiFactory
import app.ui.decoration.PlainTextView
import app.ui.decoration.PlaceholderView
import app.di.AppComponent
import app.di.Graph
import org.greenrobot.eventbus.EventBus

/**
 * Acts as its own process lifecycle observer, registered in onCreate, and as the WorkManager
 * configuration provider.
 */
class SybetixApplication : InjectedApplication(), LifecycleObserver, Configuration.Provider {

    var isReady = false
    /**
     * Last connectivity seen by onNetworkStateChanged. It starts false, so the first connected
     * report counts as a change and posts CONNECTED.
     */
    var isNetworkConnected = false
    /**
     * While true, a reconnect in onNetworkStateChanged skips AppUtils.loadRemoteConfig but still
     * posts the CONNECTED event.
     */
    @JvmField
    var isDisconnectHandled = false
    var isDataLoaded = false
    var isDataLoading = false
    /**
     * Atomic, so several threads can test and set it in one step.
     */
    @JvmField
    val isUpdateRunning = AtomicBoolean(false)
    var isSessionChecked = false
    @JvmField
    var updateIntervalMillis = 3600000L
    lateinit var crashlyticsInit: Graph
    @JvmField
    var menuCategories: ArrayList<MenuCategory>? = null
    @JvmField
    var regions: ArrayList<Region>? = null
    /**
     * Unlike menuCategories and regions, this starts as an empty list rather than null.
     */
    var salonTypes: ArrayList<SalonType> = ArrayList()
    /**
     * Filled by pushPromotionPopup in the companion object.
     */
    @JvmField
    val promotionPopupStack = PromotionPopupQueue()
    /**
     * Holds the activity in front: it is set on create, start and resume, and cleared on pause and
     * stop by activityLifecycleCallbacks.
     */
    @JvmField
    var activityTracker = DialogQueueManager()
    /**
     * Last AppBaseActivity that started; it is not cleared when that activity stops, and
     * onActivityStopped compares against it.
     */
    @JvmField
    var currentActivity: AppBaseActivity? = null
    /**
     * Cleared by SplashActivity on every launch; AppBaseActivity sets it once the nailist prompt
     * has been shown in this process.
     */
    @JvmField
    var isRunning = false
    /** Whether Host has shown the station guide in this process. */
    @JvmField
    var stationGuideShown = false
    /**
     * Whether the nailist has direct booking (SoldaDex) switched on, as last read or saved by
     * SettingSoldaDexFragment.
     */
    @JvmField
    var isConnected = false
    /**
     * Set by ParsePushReceiver when a DISCONNECTED_SALON push arrives in the background, cleared
     * when ParsePushActivity handles it; AppBaseActivity reloads messages while it is set.
     */
    @JvmField
    var isInitialized = false

    init {
        // Runs at construction, so instance is already set when attachBaseContext and onCreate
        // run.
        instance = this
    }

    /**
     * WorkManager is initialised on first use with the default configuration (the manifest does
     * not run its start-up initializer).
     */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Loads secondary dex files on platforms without native multidex; it is done here so their
        // classes are reachable before onCreate.
        MultiDex.install(this)
    }

    /**
     * Incremented on create and decremented on destroy, so it counts activities that exist, not
     * ones that are started.
     */
    var startedActivityCount = 0
    var isInBackground = false
    var workManager: WorkManager? = null
    /**
     * Re-reads the flag persisted by onAppPaused, onAppStopped and onAppResumed and overwrites
     * isInBackground with it; the result is false if nothing was stored yet.
     */
    fun isAppInBackground(): Boolean {
        isInBackground = AppPreferences.getBooleanOrDefault("is_app_background", false)
        return isInBackground
    }


    /**
     * Uses the in-memory isInBackground as it stands, without re-reading AppPreferences as
     * isAppInBackground does.
     */
    fun isAppInForeground(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Tasks whose base activity is ParsePushActivity are skipped, so a task opened only by
            // a push does not count as foreground. Any remaining task rooted in this package
            // returns true while the process lifecycle has not marked the app as backgrounded.
            val tasks = activityManager.appTasks.filter {
                it?.taskInfo?.baseActivity != null && it.taskInfo.baseActivity?.className != ParsePushActivity::class.java.name
            }

            if (tasks.isNotEmpty()) {
                for (task in tasks) {
                    if (isOwnTask(task)) return !isInBackground
                }
            }
            // No remaining task is rooted in this package, or no task passed the filter.
            return false
        } else {
            val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val runningTasksInfo = manager.getRunningTasks(10)
            // Inspects up to 10 running tasks and treats the app as foreground when the top task's
            // top activity belongs to this package.
            return runningTasksInfo.isNotEmpty() &&
                TextUtils.equals(runningTasksInfo[0].topActivity?.packageName, packageName)
        }
    }

    /**
     * A task without a base activity never counts as this app's own.
     */
    fun isOwnTask(task: ActivityManager.AppTask): Boolean {
        val baseActivity = task.taskInfo.baseActivity
        return baseActivity != null && TextUtils.equals(baseActivity.packageName, packageName)
    }

    /**
     * Registered in onCreate only after workManager is assigned; onActivityResumed and
     * onActivityStopped use workManager!! and rely on that order.
     */
    private val activityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            startedActivityCount++
            activityTracker.setActivity(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            startedActivityCount--
        }

        override fun onActivityPaused(activity: Activity) {
            activityTracker.activity = null
        }

        override fun onActivityResumed(activity: Activity) {
            activityTracker.setActivity(activity)
            val manager = workManager!!
            // Reschedules the tutorial reminder while it is still before 21:00 today
            val reminderTime = Calendar.getInstance()
            reminderTime.set(Calendar.HOUR_OF_DAY, 21)
            reminderTime.set(Calendar.MINUTE, 0)
            reminderTime.set(Calendar.SECOND, 0)
            reminderTime.set(Calendar.MILLISECOND, 0)
            if (reminderTime.timeInMillis >= Calendar.getInstance().timeInMillis) {
                // Together with REPLACE below, this keeps at most one pending request under this
                // name; extra_user_object_id is null when nobody is logged in.
                manager.cancelUniqueWork("remind_push_notification_ixtetia_tutorial_worker")
                // onActivityStopped uses the same work name with extra_schedule_push_remind true,
                // so whichever path runs last decides the flag the worker receives.
                val data = workDataOf(
                    "extra_user_object_id" to ParseUser.getCurrentUser()?.objectId,
                    "extra_schedule_push_remind" to false
                )
                val builder = OneTimeWorkRequest.Builder(RemindPushNotificationWorker::class.java).setInputData(data)
                // Expedited only on API 31 and above; when the expedited quota is used up, the
                // request runs as ordinary work instead.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                    builder.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                }
                val remindTutorial = builder.build()
                manager.beginUniqueWork(
                    "remind_push_notification_ixtetia_tutorial_worker",
                    ExistingWorkPolicy.REPLACE,
                    remindTutorial
                ).enqueue()
            }
        }

        override fun onActivityStarted(activity: Activity) {
            if (activity is AppBaseActivity) {
                currentActivity = activity
            }
            activityTracker.setActivity(activity)
        }

        override fun onActivityStopped(activity: Activity) {
            activityTracker.activity = null
            // Only the stop of the last started AppBaseActivity gets here; stops of other
            // activities only clear the tracker.
            if (activity === currentActivity) {
                val manager = workManager!!
                if (BindingAdapters.isIxtetia(ParseUser.getCurrentUser())) {
                    val currentUser = ParseUser.getCurrentUser()
                    // With no user logged in this is false, so logged-out stops queue nothing.
                    val isTutorialUnfinished = currentUser != null &&
                        currentUser.getString("tutorialProcess") != SalonSetupStep.FINISHED.toString()
                    if (isTutorialUnfinished) {
                        // Only users who checked out today get the tutorial reminder
                        val lastCheckoutTime = ParseUser.getCurrentUser()?.getDate("lastCheckoutTime")
                        if (lastCheckoutTime != null && DateUtils.isToday(lastCheckoutTime.time)) {
                            // Issued before the 21:00 check, so it also happens late in the
                            // evening when no reminder is queued.
                            MenuRepositoryHolder.userApi.checkoutLeftApp().call()
                            val reminderTime = Calendar.getInstance()
                            reminderTime.set(Calendar.HOUR_OF_DAY, 21)
                            reminderTime.set(Calendar.MINUTE, 0)
                            reminderTime.set(Calendar.SECOND, 0)
                            reminderTime.set(Calendar.MILLISECOND, 0)
                            // Same 21:00 cut-off as onActivityResumed, but the worker gets
                            // extra_schedule_push_remind true here.
                            if (reminderTime.timeInMillis >= Calendar.getInstance().timeInMillis) {
                                manager.cancelUniqueWork("remind_push_notification_ixtetia_tutorial_worker")
                                val data = workDataOf(
                                    "extra_user_object_id" to ParseUser.getCurrentUser()?.objectId,
                                    "extra_schedule_push_remind" to true
                                )
                                val builder = OneTimeWorkRequest.Builder(RemindPushNotificationWorker::class.java)
                                    .setInputData(data)
                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                                    builder.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                                }
                                val remindTutorial = builder.build()
                                manager.beginUniqueWork(
                                    "remind_push_notification_ixtetia_tutorial_worker",
                                    ExistingWorkPolicy.REPLACE,
                                    remindTutorial
                                ).enqueue()
                            }
                        }
                    }
                }
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

    /**
     * ProcessLifecycleOwner events describe the whole app rather than one activity; pause and stop
     * both persist the background flag so isAppInBackground can read it back.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onAppPaused() {
        isInBackground = true
        AppPreferences.putBoolean2("is_app_background", true)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onAppResumed() {
        isInBackground = false
        AppPreferences.putBoolean2("is_app_background", false)
        // Each return to the foreground replaces the pending booking-flow reminder with a new one
        // carrying extra_schedule_push_remind false; nothing is queued while workManager is still
        // null.
        workManager?.let {
            it.cancelUniqueWork("remind_booking_flow_worker")
            val data = workDataOf("extra_schedule_push_remind" to false)
            val builder = OneTimeWorkRequest.Builder(RemindBookingFlowWorker::class.java).setInputData(data)
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                builder.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            }
            val remindBookingFlow = builder.build()
            it.beginUniqueWork(
                "remind_booking_flow_worker",
                ExistingWorkPolicy.REPLACE,
                remindBookingFlow
            ).enqueue()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppStopped() {
        isInBackground = true
        AppPreferences.putBoolean2("is_app_background", true)
    }

    override fun onCreate() {
        super.onCreate()
        // Hooks up onAppPaused, onAppResumed and onAppStopped through their @OnLifecycleEvent
        // annotations.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        crashlyticsInit = AppComponent.create()
        // Enables TLS 1.2 on Android 7.0
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            try {
                // Updates the security provider through Google Play services; each listed failure
                // is only printed, and start-up carries on.
                ProviderInstaller.installIfNeeded(applicationContext)
                val sc = SSLContext.getInstance("TLSv1.2")
                sc.init(null, null, null)
                sc.createSSLEngine()
            } catch (e: GooglePlayServicesRepairableException) {
                e.printStackTrace()
            } catch (e: GooglePlayServicesNotAvailableException) {
                e.printStackTrace()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch (e: KeyManagementException) {
                e.printStackTrace()
            }
        }
        // Runs on every process start, so the database under this name is deleted on each launch.
        deleteDatabase("jp.sybetix.app.android")

        // Must be assigned before the next line, because the callbacks it registers dereference
        // workManager with !!.
        workManager = WorkManager.getInstance(this)
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks)

        // No google-services.json: the default FirebaseApp is built from the backend setting.
        val backend = loadBackendSettings()
        // Skipped when a FirebaseApp already exists in this process; any key missing from the
        // settings falls back to an empty string.
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this, FirebaseOptions.Builder()
                .setApplicationId(backend.getProperty("firebase.applicationId", ""))
                .setApiKey(backend.getProperty("firebase.apiKey", ""))
                .setProjectId(backend.getProperty("firebase.projectId", ""))
                .setGcmSenderId(backend.getProperty("firebase.gcmSenderId", ""))
                .build())
        }

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        // Every inflated view passes through ViewPump, so the default font, the fontPath
        // attribute, PlaceholderView and the PlainTextView style apply app-wide.
        ViewPump.init(ViewPump.builder()
            .addInterceptor(CalligraphyInterceptor(CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Poppins-Regular.ttf")
                .setFontAttrId(R.attr.fontPath).addCustomViewWithSetTypeface(PlaceholderView::class.java).addCustomStyle(PlainTextView::class.java,R.attr.textFieldStyle)
                .build()))
            .build())

        // Subclasses must be registered before Parse.initialize so that fetched objects come back
        // as these types rather than plain ParseObject.
        ParseObject.registerSubclass(AppUser::class.java)
        ParseObject.registerSubclass(Post::class.java)
        ParseObject.registerSubclass(Image::class.java)
        ParseObject.registerSubclass(Profile::class.java)
        ParseObject.registerSubclass(Timeline::class.java)
        ParseObject.registerSubclass(Alert::class.java)
        ParseObject.registerSubclass(Menu2::class.java)
        ParseObject.registerSubclass(Booking::class.java)
        ParseObject.registerSubclass(MenuBooking::class.java)
        ParseObject.registerSubclass(Review::class.java)
        ParseObject.registerSubclass(Message2::class.java)
        ParseObject.registerSubclass(Conversation::class.java)
        ParseObject.registerSubclass(BankAccountType::class.java)
        ParseObject.registerSubclass(BankBranch::class.java)
        ParseObject.registerSubclass(Bank::class.java)
        ParseObject.registerSubclass(UserBankInfo::class.java)
        ParseObject.registerSubclass(ParseArea::class.java)
        ParseObject.registerSubclass(PaymentRecord::class.java)
        ParseObject.registerSubclass(Salon::class.java)
        ParseObject.registerSubclass(Coupon2::class.java)

        // Reads the arrays filled by loadBackendSettings; failed requests are retried at most
        // twice.
        Parse.initialize(Parse.Configuration.Builder(getApplicationContext())
            .applicationId(String(AppConstants.blankCharsA))
            .server(String(AppConstants.blankCharsB))
            .maxRetries(2)
            .clientKey(String(AppConstants.blankCharsC))
            .apply {
                val logging = HttpLoggingInterceptor()
                // With Level NONE the interceptor stays in the client chain but logs nothing.
                logging.setLevel(HttpLoggingInterceptor.Level.NONE)
                clientBuilder(OkHttpClient().newBuilder().addInterceptor(logging))
            }.build())

        ParseFacebookUtils.initialize(this, 64206)

        ParseUser.registerAuthenticationCallback("firebase", null)

        TextUtils.isEmpty(ParseInstallation.getCurrentInstallation().getString("deviceToken"))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A builder with no detections set, so this replaces any VM policy with one that flags
            // nothing.
            StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        }


        // The token arrives asynchronously; onDeviceTokenReceived acts only on success.
        val task = FirebaseMessaging.getInstance().token
        task.addOnCompleteListener {
            onDeviceTokenReceived(it)
        }

        val conversionListener = AppsFlyerAttributionListener()
        // The key comes from blankCharsE, which loadBackendSettings fills from appsflyer.devKey.
        AppsFlyerLib.getInstance().init(String(AppConstants.blankCharsE), conversionListener, getAppContext())
        AppsFlyerLib.getInstance().start(instance, String(AppConstants.blankCharsE))
        AppsFlyerLib.getInstance().setDebugLog(false)

        // Posted sticky, so subscribers that register later still see that the app started
        // offline.
        if (!AppUtils.isNetworkAvailable(getAppContext())) {
            EventBus.getDefault().postSticky(NetworkChangeEventBus(NetworkSnackbar.ConnectionStatus.DISCONNECTED))
        }

        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkObserver: NetworkObserver = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ApiNetworkObserver(connectivityManager)
        } else {
            BroadcastNetworkObserver(this, connectivityManager)
        }
        // The observer is kept only through this listener; every state it reports goes to
        // onNetworkStateChanged.
        networkObserver.addListener {
            onNetworkStateChanged(it)
        }
    }

    /**
     * Reads the back-end setting: asset backend.properties, each key overridable by the system
     * property "sybetix.<key>". Fills the AppConstants values the app reads its back end from and
     * returns the whole setting.
     */
    fun loadBackendSettings(): Properties {
        val settings = Properties()
        try {
            // use closes the asset stream even when load throws.
            assets.open("backend.properties").use { settings.load(it) }
        } catch (e: java.io.IOException) {
            // No asset: only system properties apply.
        }
        // Example: a system property sybetix.parse.server replaces the asset's parse.server;
        // system properties without the prefix are ignored.
        for (name in System.getProperties().stringPropertyNames()) {
            if (name.startsWith("sybetix.")) {
                settings.setProperty(name.removePrefix("sybetix."), System.getProperty(name))
            }
        }
        // A missing key becomes an empty array.
        AppConstants.blankCharsA = settings.getProperty("parse.applicationId", "").toCharArray()
        AppConstants.blankCharsB = settings.getProperty("parse.server", "").toCharArray()
        AppConstants.blankCharsC = settings.getProperty("parse.clientKey", "").toCharArray()
        AppConstants.blankCharsE = settings.getProperty("appsflyer.devKey", "").toCharArray()
        // Trailing slashes are stripped, so a value ending in "/parse/" is stored ending in
        // "/parse", while blankCharsB keeps the value as given.
        AppConstants.PARSE_SERVER = settings.getProperty("parse.server", "").trimEnd('/').toCharArray()
        AppConstants.WEB_SOCKET_URL = settings.getProperty("parse.liveQueryServer", "").toCharArray()
        return settings
    }

    /**
     * Only a Connected state whose connected flag is true counts as online; a Connected state with
     * false takes the disconnected branch. Connects are deduplicated through isNetworkConnected,
     * but disconnects are not. Example: two connected reports post one CONNECTED, while two
     * disconnected reports post DISCONNECTED twice.
     */
    fun onNetworkStateChanged(state: NetworkState.State) {
        if (state is NetworkState.State.Connected && state.connected) {
            if (!isNetworkConnected) {
                val connectStatus = NetworkSnackbar.ConnectionStatus.CONNECTED
                isNetworkConnected = true
                if (!isDisconnectHandled) {
                    AppUtils.loadRemoteConfig()
                }
                EventBus.getDefault().postSticky(NetworkChangeEventBus(connectStatus))
            }
        } else {
            val connectStatus = NetworkSnackbar.ConnectionStatus.DISCONNECTED
            isNetworkConnected = false
            EventBus.getDefault().postSticky(NetworkChangeEventBus(connectStatus))
        }
    }

    /**
     * Receives the FCM token task started in onCreate; a failed task is ignored.
     */
    fun onDeviceTokenReceived(task: Task<String>) {
        if (task.isSuccessful) {
            val installation = ParseInstallation.getCurrentInstallation()
            val deviceToken = task.result
            // The Analytics app instance id is fetched alongside the installation save;
            // registerFirebaseToken receives the FCM token together with that id's task.
            FirebaseAnalytics.getInstance(getAppContext()).appInstanceId.addOnCompleteListener {
                registerFirebaseToken(deviceToken, it)
            }

            if (installation != null) {
                // An empty token leaves the installation's existing device token alone, but
                // pushType is still set and the save still happens.
                if (!deviceToken.isNullOrEmpty()) {
                    installation.setDeviceToken(deviceToken)
                }
                installation.setPushType("gcm")
                // Save errors are passed to onParseError.
                installation.saveInBackground(SaveCallback { onParseError(it) })
            }
        }
    }

    companion object {
        var appTag: String? = null

        @JvmStatic
        fun onParseError(e: ParseException?) {
        }

        @JvmStatic
        fun pushPromotionPopup(popup: PromotionPopup?, e: ParseException?) {
            // Failed or empty fetches are dropped without touching the queue.
            if (e == null && popup != null) {
                instance.promotionPopupStack.queue.push(popup)
            }
        }

        @JvmStatic
        fun onSaveResult(key: String?, result: Any?, e: ParseException?) {
        }

        val TAG = SybetixApplication::class.java.simpleName
        // Public so Java reads the static field SybetixApplication.instance; the getter is renamed
        // so it does not clash with getInstance() below.
        @get:JvmName("instanceProperty")
        lateinit var instance: SybetixApplication

        var isFirstLaunch = true

        @JvmStatic
        fun getAppContext(): Context {
            return instance.applicationContext
        }

        @JvmStatic
        fun getInstance(): SybetixApplication = instance

        /**
         * token is the FCM token, and task yields the Analytics app instance id, held as
         * firebaseToken. The backend is called only when either value differs from the one stored
         * in AppPreferences.
         */
        fun registerFirebaseToken(token: String, task: Task<String>) {

            if (task.isSuccessful) {
                val firebaseToken = task.result
                val installationId = AppPreferences.getString2("firebase_installation_id", "")
                val firebaseMessageToken = AppPreferences.getString2("firebase_message_token", "")
                // The stored id is replaced when it is empty or differs from the current app
                // instance id.
                val shouldSave = if (installationId.isNullOrEmpty() ||
                    !TextUtils.equals(installationId, firebaseToken)) {
                    // Preferences are written before the request goes out, so later calls compare
                    // against the new values whatever the request's outcome.
                    AppPreferences.putString2("firebase_installation_id", firebaseToken)
                    true
                } else {
                    false
                }
                // Example: with A and T stored, a call with A and T2 stores T2 and posts, a call
                // with B and T stores B and posts, and a call with A and T sends nothing.
                val shouldSaveMessage = if (firebaseMessageToken.isNullOrEmpty() ||
                    !TextUtils.equals(firebaseMessageToken, token)) {
                    AppPreferences.putString2("firebase_message_token", token)
                    true
                } else {
                    shouldSave
                }
                if (shouldSaveMessage) {
                    // Sends both the app instance id and the FCM token; the result goes to a
                    // KeyedFunctionCallback keyed by the FCM token.
                    ApiFactory.getInstance().createReviewApi().postFcmToken(firebaseToken, token).runCallback(KeyedFunctionCallback(token))
                }
            }
        }
    }

}
