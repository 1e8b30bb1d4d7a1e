/*
 * Builds the home screen: a styled "powered by" line, five click targets and a subscription-change
 * observer, and sends the user to the subscription page once the free scans are spent. onResume
 * refreshes the last-scan date and subscription label and may queue a one-time rating prompt.
 * checkPermissionsAndScan gates a scan on network, subscription state and storage access. With
 * scan true it asks for access. onRequestPermissionsResult and onActivityResult then call it again
 * with scan false under request code 100. A returning user thus reaches OAScanActivity only if
 * access was granted, and is not asked twice.
 */
package com.belnofen.antivirus.secure.ui

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnofen.antivirus.secure.R
import com.belnofen.antivirus.secure.databinding.ActivityMainBinding
import com.belnofen.antivirus.secure.sub.SubscribeManager
import app.common.AppUtils
import app.common.KeyValueStore
import app.common.StyledTypefaceSpan
import app.ui.handlers.MainClickListener
import app.ui.handlers.MainObserver
import java.text.SimpleDateFormat
import java.util.Date

class OAMainActivity : OABaseActivity() {
    companion object {
        /**
         * Default for stored counters, so a key never written reads as zero uses or zero showings.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Assigned in onCreate; onResume relies on the lifecycle running onCreate first.
     */
    lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val text = getString(R.string.oa_main_powered)
        val trustlook = getString(R.string.oa_main_trustlook)
        val drawable = getDrawable(R.drawable.oa_trustlook)!!
        // Bounds cover the middle half of the image: a 100x40 drawable gets (25,10)-(75,30), so it
        // draws at 50x20 inset by a quarter.
        drawable.setBounds(drawable.intrinsicWidth / 4, drawable.intrinsicHeight / 4, drawable.intrinsicWidth / 4 * 3, drawable.intrinsicHeight / 4 * 3)
        val spanText = getString(R.string.oa_main_powered_by_trustlook)
        val spannableString = SpannableStringBuilder(spanText)
        
        val typefaceSpan1 = StyledTypefaceSpan(ResourcesCompat.getFont(this, R.font.montserrat_medium)!!, Color.WHITE)
        // The span ranges assume spanText is text, one separator, the image placeholder, one
        // separator, then trustlook. With lengths 10, 30 and 9, regular font covers 0..10, the
        // image 11..20 and bold 21..30. setSpan throws if a localized string breaks this layout so
        // that an end falls before its start.
        spannableString.setSpan(typefaceSpan1, 0, text.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        spannableString.setSpan(ImageSpan(drawable), text.length + 1, spanText.length - trustlook.length - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        
        val typefaceSpan2 = StyledTypefaceSpan(ResourcesCompat.getFont(this, R.font.montserrat_bold)!!, resources.getColor(R.color.oa_F26425))
        spannableString.setSpan(typefaceSpan2, spanText.length - trustlook.length, spanText.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        
        binding.oaMainPowered.text = spannableString

        binding.oaMainMenu.setOnClickListener(MainClickListener(this, 0))
        binding.oaMainScan.setOnClickListener(MainClickListener(this, 1))
        binding.oaMainPrivacyPolicy.setOnClickListener(MainClickListener(this, 2))
        binding.oaMainRefundPolicy.setOnClickListener(MainClickListener(this, 3))
        binding.oaMainSubscription.setOnClickListener(MainClickListener(this, 4))
        // Observer id 0 is bound to this activity's lifecycle, so it stops receiving events when
        // the activity is destroyed.
        LiveEventBus.get<Any>("subscribe_state_change").observe(this, MainObserver(this, 0))

        // Non-subscribers who have used up three scans are sent to the subscription page
        if (!SubscribeManager.isSubscribed()
            && KeyValueStore.getInt("normal_user_use_scan_times", DEFAULT_VALUE) >= 3) {
            AppUtils.launchActivity(this, OASubscribeActivity::class.java, null)
        }
    }

    override fun onResume() {
        super.onResume()
        // A timestamp of 0 or less shows "-"; otherwise only the date is shown, in the default
        // time zone.
        binding.oaMainScanTime.text = getString(
            R.string.oa_main_scan_time,
            if (AppUtils.lastTimestamp > 0) SimpleDateFormat("yyyy-MM-dd").format(Date(AppUtils.lastTimestamp)) else "-"
        )
        binding.oaMainSubscriptionText.text = getString(
            if (SubscribeManager.isSubscribed()) R.string.oa_main_cancel_subscription
            else R.string.oa_main_subscription
        )
        if (AppUtils.isEnabled) {
            // Cleared before the rating checks, so one setting of the flag gives at most one
            // chance at the prompt even when the conditions fail.
            AppUtils.isEnabled = false
            val preference = AppUtils.getPrefs(this@OAMainActivity)
            // Ask for a rating only if never rated, shown fewer than twice, and not within the last two hours
            if (preference.getLong("OAKeyRateScoreTime", 0) <= 0
                && preference.getInt("OAKeyRateShowCount", DEFAULT_VALUE) < 2
                && System.currentTimeMillis() - preference.getLong("OAKeyRateShowTime", 0) >= 7_200_000) {
                AppUtils.mainHandler.postAtTime({
                    // Either answer opens a second dialog offering the rating screen; only the
                    // "no" path adds a title.
                    MaterialAlertDialogBuilder(this)
                        .setTitle(R.string.oa_enjoyment_title)
                        .setPositiveButton(R.string.oa_yes) { _, _ ->
                            AlertDialog.Builder(this)
                                .setMessage(R.string.oa_rate_message)
                                .setNegativeButton(R.string.oa_cancel, null)
                                .setPositiveButton(R.string.oa_yes) { _, _ ->
                                    launchAppStoreRating(this)
                                }
                                .show()
                        }
                        .setNegativeButton(R.string.oa_no) { _, _ ->
                            AlertDialog.Builder(this)
                                .setTitle(R.string.oa_rate_title)
                                .setMessage(R.string.oa_rate_message)
                                .setNegativeButton(R.string.oa_cancel, null)
                                .setPositiveButton(R.string.oa_yes) { _, _ ->
                                    launchAppStoreRating(this)
                                }
                                .show()
                        }
                        .show()
                }, 1000)
            }
        }
    }

    /**
     * Checks run in a fixed order: network, then the free-scan limit, then storage access. The
     * first failing check ends the call, so an offline user never sees the paywall or a permission
     * prompt.
     */
    fun checkPermissionsAndScan(scan: Boolean) {
        // A null active network or any exception while reading it counts as offline.
        val networkAvailable = try {
            (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isAvailable == true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        if (!networkAvailable) {
            Toast.makeText(this, R.string.oa_net_error, Toast.LENGTH_SHORT).show()
            return
        }
        // Same limit as in onCreate, checked again because the counter can change while the
        // activity stays open.
        if (!SubscribeManager.isSubscribed()
                && KeyValueStore.getInt("normal_user_use_scan_times", DEFAULT_VALUE) >= 3) {
            AppUtils.launchActivity(this, OASubscribeActivity::class.java, null)
            return
        }
        // From API 30 storage access means all-files access, granted in system settings rather
        // than by a runtime permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                // On the return path scan is false, so a user who declined is not shown the dialog
                // again.
                if (scan) {
                    AlertDialog.Builder(this)
                        .setMessage(R.string.oa_main_permissions_dialog)
                        .setNegativeButton(R.string.oa_cancel) { dialog: DialogInterface, button: Int -> dialog.dismiss() }
                        .setPositiveButton(R.string.oa_enter
                        ) { dialog, button ->
                            try {
                                // This opens the settings page for this app. If no activity
                                // handles that intent, the catch falls back to the general
                                // all-files access list.
                                val intent = Intent(
                                    Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                                    Uri.parse("package:$packageName")
                                )
                                // Request code 100 brings the user back through onActivityResult,
                                // which re-runs the checks.
                                startActivityForResult(intent, 100)
                            } catch (e: Exception) {
                                val intent = Intent()
                                intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                                startActivityForResult(intent, 100)
                            }
                        }.show()
                }
            } else {
                AppUtils.launchActivity(this, OAScanActivity::class.java, null)
            }
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED
        ) {
            if (scan) {
                ActivityCompat.requestPermissions(this,
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                    ), 100
                )
            }
        } else {
            AppUtils.launchActivity(this, OAScanActivity::class.java, null)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 100 is shared by the permission request and the settings screen, so both paths
        // re-enter checkPermissionsAndScan the same way.
        if (requestCode == 100) {
            checkPermissionsAndScan(false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            checkPermissionsAndScan(false)
        }
    }

    /**
     * Opens the rating screen, which counts its showings (OAKeyRateShowCount/Time) and leads a top
     * score to the store page.
     */
    fun launchAppStoreRating(activity: Activity) {
        AppUtils.launchActivity(activity, OARateActivity::class.java, null)
    }
}
