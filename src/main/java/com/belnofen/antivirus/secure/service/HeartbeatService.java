/*
 * Runs an unbound service that resets the public static tick counter, marks itself running and
 * posts message 1001 to a HeartbeatHandler on the main looper. START_STICKY asks the system to
 * recreate the service if its process is killed.
 */
package com.belnofen.antivirus.secure.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import app.worker.HeartbeatHandler;

public final class HeartbeatService extends Service {
    public static int tickCount = 0;
    public static boolean running = false;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind; the service runs only when started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        HeartbeatService.tickCount = 0;
        HeartbeatService.running = true;

        // Start tick messages.
        Looper looper = Looper.getMainLooper();
        new HeartbeatHandler(this, looper).sendEmptyMessage(1001);
    }

    @Override
    public void onDestroy() {
        // The ticks stop once the service is gone.
        HeartbeatService.running = false;
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }
}
