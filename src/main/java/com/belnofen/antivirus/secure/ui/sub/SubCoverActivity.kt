package com.belnofen.antivirus.secure.ui.sub

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.subscribe.SubCoverWaitCoroutine
import com.belnofen.antivirus.secure.ui.OABaseActivity
import kotlinx.coroutines.launch

/** Covers the screen while a subscription is awaited: polls the active subscriptions until its finish broadcast arrives. */
class SubCoverActivity : OABaseActivity() {

    /** Sent (by its class name as the action) when the cover page may close. */
    inner class FinishCoverPageBroadcast : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            finish()
        }
    }

    private val finishReceiver = FinishCoverPageBroadcast()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val filter = IntentFilter(FinishCoverPageBroadcast::class.java.name)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(finishReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(finishReceiver, filter)
        }
        lifecycleScope.launch { SubCoverWaitCoroutine(this, this@SubCoverActivity).run() }
    }

    override fun onDestroy() {
        unregisterReceiver(finishReceiver)
        super.onDestroy()
    }
}
