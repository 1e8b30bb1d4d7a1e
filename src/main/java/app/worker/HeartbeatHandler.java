package app.worker;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.belnofen.antivirus.secure.service.HeartbeatService;

import app.ui.handlers.ScanCallback;
import ralvorio.RalvoRioClient;

/**
 * Kind 4 hands the scan client's messages to its bound scan callback (none once it is cleared).
 * The service form ticks message 1001 every second while the heartbeat service runs.
 */
public final class HeartbeatHandler extends Handler {
    public static final long TICK_MS = 1000L;
    public final Object owner;
    public final int kind;

    public HeartbeatHandler(Object owner, Looper looper, int kind) {
        super(looper);
        this.owner = owner;
        this.kind = kind;
    }

    public HeartbeatHandler(HeartbeatService service, Looper looper) {
        this(service, looper, 0);
    }

    @Override
    public void handleMessage(Message msg) {
        if (kind == 4) {
            RalvoRioClient client = (RalvoRioClient) owner;
            ScanCallback callback = client.scanView;
            if (callback != null) callback.onMessage(client, msg);
        } else if (msg.what == 1001 && HeartbeatService.running) {
            HeartbeatService.tickCount++;
            sendEmptyMessageDelayed(1001, TICK_MS);
        }
    }
}
