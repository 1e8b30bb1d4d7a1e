/*
 * Robolectric tests of the app's start-up and background work. They cover the activity that starts
 * the heartbeat service, the start-up task that resolves and stores the user type and install
 * time, the install-referrer setup and its answer codes, the scheduled job service, and the
 * warning screen's reaction to Home and Recents. KeyValueStore and OAApplication.initialized keep
 * their values across tests, so both are reset before each one and every start-up begins
 * unresolved. Referrer lookups run on an IO coroutine while the test thread pumps the main looper,
 * because Robolectric delivers service connections on that looper.
 */
package com.belnofen.antivirus.secure

import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ServiceInfo
import android.os.Binder
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.telephony.TelephonyManager
import app.common.KeyValueStore
import app.common.UserType
import app.referrer.InstallReferrerClient
import app.referrer.ReferrerHelper
import app.referrer.installReferrerSetup
import app.state.AppState
import com.app.dm.jobscheduler.DmJobService
import com.belnofen.antivirus.secure.service.HeartbeatService
import com.belnofen.antivirus.secure.service.StartServiceActivity
import com.belnofen.antivirus.secure.ui.ad.AdCleanAnimActivity
import com.belnofen.antivirus.secure.ui.ad.AdShowWarnActivity
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartupBackgroundTest {
    /**
     * The application is fetched on every access, so it is always the instance of the running
     * test. The cast throws if the manifest's application class is not OAApplication.
     */
    private val app get() = RuntimeEnvironment.getApplication() as OAApplication
    /**
     * Shadow of the telephony service. Tests set the SIM state and country on it before the
     * start-up task or the referrer lookup reads them.
     */
    private val telephony get() = shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)

    @Before
    fun clearStore() {
        // The store outlives one test's application: start each test as a fresh, unsubscribed install.
        KeyValueStore.putValue("", "u_type")
        KeyValueStore.putValue(0L, "app_install_time")
        KeyValueStore.putValue(false, "SUB_SUCCESS")
        // Clearing the flag lets idleUntil wait for this test's start-up task to set it again,
        // rather than seeing a value left by an earlier test.
        OAApplication.initialized = false
    }

    /**
     * Pumps the main looper in small steps until the condition holds or about ten seconds of wall
     * time pass. The short sleep lets work on other threads move on between pumps. The condition
     * is checked once more after the loop, so success on the last step still passes and a timeout
     * fails with "timed out".
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue("timed out", done())
    }

    // StartServiceActivity starts the heartbeat service and closes; the service keeps ticking.
    @Test
    fun startServiceActivityStartsTickingHeartbeat() {
        // setup() runs create, start and resume, and the activity must already be finishing when
        // they return.
        val activity = Robolectric.buildActivity(StartServiceActivity::class.java).setup().get()
        assertTrue(activity.isFinishing)
        // nextStartedService only pops the intent that was passed to startService; the service
        // itself has not run at this point.
        val started = shadowOf(app).nextStartedService
        assertEquals(HeartbeatService::class.java.name, started.component!!.className)

        // The recorded intent goes to a service controller, which runs onCreate and then
        // onStartCommand with flags 0 and start id 1.
        Robolectric.buildService(HeartbeatService::class.java, started).create().startCommand(0, 1)
        assertTrue(HeartbeatService.running)
        // Moving the looper clock on by ten seconds runs the delayed posts due in that span, and
        // at least two ticks must have happened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertTrue(HeartbeatService.tickCount >= 2)
    }

    // The app's start-up task stores the user type and install time and schedules the job service.
    @Test
    fun startupStoresNormalUserWithoutSim() {
        telephony.setSimState(TelephonyManager.SIM_STATE_ABSENT)
        // Waits, pumping the main looper, until the application's start-up task marks itself done.
        idleUntil { OAApplication.initialized }
        assertEquals(UserType.NORMAL.name, KeyValueStore.getString("u_type"))
        assertTrue(KeyValueStore.getMmkv().getLong("app_install_time", 0L) > 0)
        // The install time was reset to 0 before the test, and the helper reports a first install.
        assertTrue(ReferrerHelper.firstInstall)
        // Id 10 is the job that DmJobService.scheduleJob creates, as
        // dmJobServiceReschedulesOnStart also checks.
        val job = (app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).getPendingJob(10)
        assertNotNull(job)
    }

    // A SIM from a listed country asks the Play Store's referrer service, which is absent here: organic.
    @Test
    fun startupWithListedCountrySimIsOrganicWhenReferrerServiceAbsent() {
        telephony.setSimState(TelephonyManager.SIM_STATE_READY)
        telephony.setSimCountryIso("jp")
        idleUntil { OAApplication.initialized }
        // The install time is stored even though the referrer lookup found no service to bind.
        assertEquals(UserType.NORMAL.name, KeyValueStore.getString("u_type"))
        assertTrue(KeyValueStore.getMmkv().getLong("app_install_time", 0L) > 0)
    }

    // The setup's answer codes: service absent, Play Store too old, connecting, closed.
    @Test
    fun referrerSetupAnswerCodes() {
        // A new client starts in state 0. With no Play Store package installed, setup answers 2
        // and leaves the state at 0.
        val client = InstallReferrerClient(app)
        assertEquals(2, runBlocking { installReferrerSetup(client) })
        assertEquals(0, client.state)

        // A Play Store one version below the one the PAY test installs still gets answer 2, the
        // same code as when the package is absent.
        addPlayStore(80837299)
        assertEquals(2, runBlocking { installReferrerSetup(InstallReferrerClient(app)) })

        // The client's state field is writable, so the connecting case (1) and the closed case (3)
        // are reached by setting it directly on the client rather than by binding.
        client.state = 1
        assertEquals(3, runBlocking { installReferrerSetup(client) })
        client.state = 3
        assertEquals(3, runBlocking { installReferrerSetup(client) })
    }

    // A recent Play Store whose service answers a paid campaign's referrer makes the user PAY.
    @Test
    fun referrerFromPlayStoreServiceMakesPayUser() {
        // At this version the lookup goes on to bind to the referrer service.
        val component = addPlayStore(80837300)
        // Binder that answers every transaction as the referrer service. It checks the interface
        // token, then writes the reply in AIDL order: a no-exception header, a 1 marking a
        // non-null result, and a Bundle whose install_referrer carries a gclid parameter.
        val service = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                data.enforceInterface(InstallReferrerClient.DESCRIPTOR)
                reply!!.writeNoException()
                reply.writeInt(1)
                Bundle().apply { putString("install_referrer", "utm_source=google&gclid=abc") }.writeToParcel(reply, 0)
                return true
            }
        }
        // Robolectric hands this binder to any bindService call whose intent resolves to the
        // component.
        shadowOf(app).setComponentNameAndServiceForBindService(component, service)
        telephony.setSimState(TelephonyManager.SIM_STATE_READY)
        telephony.setSimCountryIso("kr")
        // The lookup runs off the main thread and waits for a connection that only arrives when
        // idleUntil pumps the main looper.
        val result = GlobalScope.async(Dispatchers.IO) { ReferrerHelper.resolveUserType(app) }
        idleUntil { result.isCompleted }
        // The resolved type is both returned and written under u_type.
        assertEquals(UserType.PAY, runBlocking { result.await() })
        assertEquals(UserType.PAY.name, KeyValueStore.getString("u_type"))
    }

    // A start-up cancelled while the referrer service is still connecting stores no user type.
    @Test
    fun cancelledReferrerFetchStoresNoUserType() {
        // A plain Binder is registered, and the looper is never pumped, so the lookup stays
        // waiting for its connection.
        shadowOf(app).setComponentNameAndServiceForBindService(addPlayStore(80837300), Binder())
        telephony.setSimState(TelephonyManager.SIM_STATE_READY)
        telephony.setSimCountryIso("id")
        val result = GlobalScope.async(Dispatchers.IO) { ReferrerHelper.resolveUserType(app) }
        // The connection is delivered on the main looper, which is not run here.
        val end = System.currentTimeMillis() + 10_000
        // Waits in wall time, without pumping, until the bind call is recorded. This makes the
        // cancel land while the lookup is still connecting.
        while (shadowOf(app).boundServiceConnections.isEmpty()) {
            assertTrue("no bind", System.currentTimeMillis() < end)
            Thread.sleep(5)
        }
        result.cancel()
        // join waits until the cancelled coroutine has fully unwound, so the store is read after
        // anything it might still write.
        runBlocking { result.join() }
        assertEquals("", KeyValueStore.getString("u_type"))
    }

    // A stored user type is read back under "u_type" and no new one is resolved.
    @Test
    fun storedUserTypeIsReadBack() {
        KeyValueStore.putValue(UserType.PAY.name, "u_type")
        telephony.setSimState(TelephonyManager.SIM_STATE_ABSENT)
        // With a type already stored, resolveUserType returns it even without a SIM. getUserType
        // is called outside runBlocking, so it is not a suspending function.
        assertEquals(UserType.PAY, runBlocking { ReferrerHelper.resolveUserType(app) })
        assertEquals(UserType.PAY, ReferrerHelper.getUserType())
        assertEquals(UserType.PAY.name, KeyValueStore.getString("u_type"))
    }

    // DmJobService schedules job 10 (persisted, default interval) and schedules it again when it runs.
    @Test
    fun dmJobServiceReschedulesOnStart() {
        val scheduler = app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        // Clears any job the start-up task may already have scheduled, so the pending job checked
        // next comes from scheduleJob.
        scheduler.cancelAll()
        DmJobService.scheduleJob(app)
        val job = scheduler.getPendingJob(10)!!
        assertTrue(job.isPersisted)
        assertEquals(5_000L, job.minLatencyMillis)
        assertEquals(DmJobService::class.java.name, job.service.className)

        scheduler.cancelAll()
        // The service is built directly and onStartJob is called on it. Returning false reports
        // that no work is still running, and job 10 must be pending again after the cancelAll
        // above.
        val service = Robolectric.buildService(DmJobService::class.java).create().get()
        assertFalse(service.onStartJob(newJobParameters()))
        assertNotNull(scheduler.getPendingJob(10))
    }

    // Home on a warning screen brings it back and, for a user who is not subscribed, runs the ad sequence;
    // Recents runs only the ad sequence.
    @Test
    fun homeRelaunchesWarningScreen() {
        // Setting the warning screen up makes it the current activity recorded in AppState.
        val warn = Robolectric.buildActivity(AdShowWarnActivity::class.java).setup().get()
        assertSame(warn, AppState.currentActivity)
        // Drains the starts made during setup, so only those caused by the broadcast are compared.
        startedActivities()
        // The close-system-dialogs broadcast with reason homekey is what the platform sends when
        // Home is pressed. The receiver runs on the main looper, hence the idle.
        app.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"))
        shadowOf(Looper.getMainLooper()).idle()
        // Both lists are sorted, so the order of the two starts is not part of the check.
        assertEquals(
            listOf(AdCleanAnimActivity::class.java.name, AdShowWarnActivity::class.java.name).sorted(),
            startedActivities().sorted()
        )

        app.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "recentapps"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(AdCleanAnimActivity::class.java.name), startedActivities())
    }

    /**
     * generateSequence stops at the first null, so this pops every recorded start and leaves the
     * queue empty.
     */
    private fun startedActivities(): List<String> =
        generateSequence { shadowOf(app).nextStartedActivity }.map { it.component!!.className }.toList()

    /**
     * Installs a Play Store package at the given version code, with a service that matches the
     * referrer bind action. A bind intent with that action then resolves to the returned
     * component.
     */
    private fun addPlayStore(versionCode: Int): ComponentName {
        val component = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        val pm = shadowOf(app.packageManager)
        val appInfo = ApplicationInfo().apply { packageName = component.packageName }
        pm.installPackage(PackageInfo().apply {
            packageName = component.packageName
            applicationInfo = appInfo
            this.versionCode = versionCode
        })
        pm.addOrUpdateService(ServiceInfo().apply {
            packageName = component.packageName
            name = component.className
            applicationInfo = appInfo
        })
        pm.addIntentFilterForService(component, IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"))
        return component
    }

    private fun newJobParameters(): JobParameters {
        // JobParameters has no public constructor; the job service only receives it.
        val field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }
        val unsafe = field.get(null)
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, JobParameters::class.java) as JobParameters
    }
}
