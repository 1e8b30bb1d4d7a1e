package com.belnofen.antivirus.secure

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import ads.preloadInterstitialAdJob
import ads.preloadNativeAdJob
import app.analytics.ServiceDispatcher
import app.coroutines.CoroutineScopes
import appcore.ReviewHolder
import app.launch.HomeClickAction
import app.launch.SelfStartReporter
import app.referrer.ReferrerHelper
import app.settings.SettingsHolder
import app.state.AppState
import com.app.dm.jobscheduler.DmJobService
import com.belnofen.antivirus.secure.service.StartServiceActivity
import com.belnofen.antivirus.secure.sub.SubscribeManager
import com.belnofen.antivirus.secure.ui.ad.AdCleanAnimActivity
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import reviewcore.ReviewLauncher

class OAApplication : Application(), Application.ActivityLifecycleCallbacks {

    /** Whether the process was started through StartServiceActivity; set by the first activity created. */
    private val selfStart = MutableStateFlow<Boolean?>(null)

    private var startupLaunched = false

    override fun onCreate() {
        super.onCreate()
        SettingsHolder.init(this)
        MMKV.initialize(this)
        registerActivityLifecycleCallbacks(this)
        val homeWatcher = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                when (intent.getStringExtra("reason")) {
                    "homekey" -> HomeClickAction(this@OAApplication, 1).invoke()
                    "recentapps" -> HomeClickAction(this@OAApplication, 0).invoke()
                }
            }
        }
        val filter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(homeWatcher, filter, Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(homeWatcher, filter)
        }
        launchStartupTask()
    }

    @Synchronized
    fun launchStartupTask() {
        if (startupLaunched) {
            return
        }
        startupLaunched = true
        CoroutineScopes.appScope().launch {
            ReferrerHelper.resolveUserType(this@OAApplication)
            launch { selfStart.filterNotNull().take(1).collect(SelfStartReporter.SELF_START) }
            SubscribeManager.startConnection()
            launch { preloadNativeAdJob("app_start") }
            launch { preloadInterstitialAdJob("app_start") }
            requestReviewInfo()
            DmJobService.scheduleJob(this@OAApplication)
            initialized = true
        }
    }

    /** Asks Play for in-app review info; ServiceDispatcher keeps it when it arrives. */
    private fun requestReviewInfo() {
        val launcher = ReviewLauncher(this)
        ReviewHolder.reviewLauncher = launcher
        launcher.requestReviewFlow().addOnCompleteListener(ServiceDispatcher(0))
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (selfStart.value == null) {
            selfStart.value = activity is StartServiceActivity
        }
        setCurrent(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        AppState.activityCount++
        AppState.isVisible.value = true
    }

    override fun onActivityResumed(activity: Activity) {
        setCurrent(activity)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        AppState.activityCount--
        if (AppState.activityCount <= 0) {
            AppState.activityCount = 0
            AppState.isVisible.value = false
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (AppState.currentActivity === activity) {
            AppState.currentActivity = AppState.previousActivity
            AppState.previousActivity = null
        } else if (AppState.previousActivity === activity) {
            AppState.previousActivity = null
        }
    }

    private fun setCurrent(activity: Activity) {
        if (AppState.currentActivity !== activity) {
            AppState.previousActivity = AppState.currentActivity
            AppState.currentActivity = activity
        }
    }

    companion object {
        /** Set once the start-up task has run through. */
        @JvmField
        var initialized = false

        /** The app went to the background (Home or Recents): a user who is not subscribed sees the ad sequence. */
        @JvmStatic
        fun checkAdAfterEnterBackground(from: String) {
            if (SubscribeManager.isSubscribed()) {
                return
            }
            val context = SettingsHolder.appContext()
            val intent = Intent(context, AdCleanAnimActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
