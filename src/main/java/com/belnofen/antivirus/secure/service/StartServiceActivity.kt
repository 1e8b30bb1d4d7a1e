package com.belnofen.antivirus.secure.service

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belnofen.antivirus.secure.OAApplication
import app.common.AppUtils

class StartServiceActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From API 26 startService throws while the app is in the background; the fallback then
        // posts the startup task to the worker thread.
        try {
            val serviceIntent = Intent(this, HeartbeatService::class.java)
            this.startService(serviceIntent)
        } catch (e: Exception) {
            AppUtils.workerHandler.post {
                (applicationContext as OAApplication).launchStartupTask()
            }
        }
        finish()
    }
}
