/*
 * Turns the scan client's handler messages into updates on OAScanActivity: the progress bar and
 * text while scanning, an error report, and on completion a list of risky items handed to
 * OAResultActivity. HeartbeatHandler kind 4 calls onMessage only while the client's scanView
 * points at this callback. The results, cancel and closing-screen paths clear scanView, so later
 * messages are dropped. riskItems folds the raw results into one item per app or file before the
 * screen changes.
 */
package app.ui.handlers;

import android.os.Message;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belnofen.antivirus.secure.R;
import com.belnofen.antivirus.secure.ui.OAResultActivity;
import com.belnofen.antivirus.secure.ui.OAScanActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.common.AppUtils;
import model.ScanResult;
import ralvorio.RalvoRioClient;

/**
 * The scan screen's side of a scan: 1 scanning, 3 one file done, 4 an error code, 5 the results,
 * 7 cancelled.
 */
public final class ScanCallback {
    /** Scores from here on are high risk; EICAR's 8 is one. */
    public static final int HIGH_SCORE = 8;
    /** Scores from here on are risky at all. */
    public static final int MEDIUM_SCORE = 6;

    /**
     * scanState is set to 2 when scanning starts, 3 when results arrive and 1 on cancel.
     */
    public final OAScanActivity activity;

    public ScanCallback(OAScanActivity activity) {
        this.activity = activity;
    }

    public void onMessage(RalvoRioClient client, Message msg) {
        // Once the screen is closing (left by confirming the exit dialog) nothing more is shown.
        if (activity.isFinishing() || activity.isDestroyed()) {
            client.scanView = null;
            return;
        }
        ProgressBar bar = activity.binding.progressBar;
        switch (msg.what) {
            case 1:
                activity.scanState = 2;
                bar.setMax(100);
                bar.setProgress(0);
                activity.binding.progressText.setText(activity.getString(R.string.oa_scan_progress, 0));
                return;
            case 3: {
                client.pendingCount++;
                // pendingCount has just been raised to at least 1, so total is never zero. Taking
                // the larger count keeps the percent at 100 or below: processedCount 40 with
                // pendingCount 10 gives 25, and processedCount 5 with pendingCount 8 gives 100.
                int total = Math.max(client.processedCount, client.pendingCount);
                // Integer division truncates, so 1 of 3 shows 33.
                int percent = client.pendingCount * 100 / total;
                bar.setProgress(percent);
                activity.binding.progressText.setText(activity.getString(R.string.oa_scan_progress, percent));
                String path = ((ScanResult) msg.obj).filePath;
                activity.binding.progressDetail.setText(path == null ? "" : path);
                return;
            }
            case 4: {
                int code = (Integer) msg.obj;
                String[] reasons = activity.getResources().getStringArray(R.array.oa_scan_error_reasons);
                // A code that indexes the reasons array shows that entry. A negative code or one
                // past the end shows "HTTP " and the code, e.g. "HTTP 404" for a 5-entry array.
                RalvoRioClient.notifyError(client, code, code >= 0 && code < reasons.length ? reasons[code] : "HTTP " + code);
                return;
            }
            case 5: {
                // The items are built before the state changes, and the lambda below captures
                // them, which is why the list is final.
                final ArrayList<RiskItem> items = riskItems((List<ScanResult>) msg.obj);
                activity.scanState = 3;
                client.scanView = null;
                AppUtils.lastTimestamp = System.currentTimeMillis();
                AppUtils.isEnabled = true;
                AppUtils.launchActivity(activity, OAResultActivity.class,
                        intent -> intent.putParcelableArrayListExtra("KeyScanResults", items));
                // The scan screen closes right after the result screen starts, so going back does
                // not return to a finished scan.
                activity.finish();
                return;
            }
            case 7:
                activity.scanState = 1;
                client.scanView = null;
                return;
            default:
        }
    }

    /** The risk level of a score: 2 high, 1 medium, 0 not risky. */
    public static int levelOf(int score) {
        // Both bounds are inclusive: a score of 8 gives 2, 7 gives 1, 6 gives 1 and 5 gives 0.
        return score >= HIGH_SCORE ? 2 : score >= MEDIUM_SCORE ? 1 : 0;
    }

    /** One item per app (or per file outside an app) with a risky result, at its worst level. */
    public ArrayList<RiskItem> riskItems(List<ScanResult> results) {
        // A LinkedHashMap keeps keys in first-seen order, and replacing a value keeps its place,
        // so the list follows scan order.
        Map<String, ScanResult> worst = new LinkedHashMap<>();
        for (ScanResult result : results) {
            // Null results and scores below 6 never reach the map.
            if (result == null || levelOf(result.score) == 0) continue;
            // Results of one package share a key. Results without a package key on their path, and
            // String.valueOf turns a null path into "null", so all of those fold into one entry.
            String key = result.packageName != null ? result.packageName : String.valueOf(result.filePath);
            ScanResult known = worst.get(key);
            // The strict comparison keeps the first of equal scores. For example, app A scoring 7
            // and then 9 keeps the 9 result at level 2.
            if (known == null || known.score < result.score) worst.put(key, result);
        }
        ArrayList<RiskItem> items = new ArrayList<>();
        for (ScanResult result : worst.values()) {
            int level = levelOf(result.score);
            RiskItem item = new RiskItem();
            // Only results that belong to a package get the file path as icon; file-only results
            // get null.
            item.icon = result.packageName != null ? result.filePath : null;
            // The title falls back from the app name, to the file's own name, to the md5.
            item.title = result.appName != null ? result.appName
                    : result.filePath != null ? new File(result.filePath).getName() : result.md5;
            item.des = result.virusName;
            item.level = level;
            // The level here is only 1 or 2, since level-0 results were filtered out, so medium is
            // the other branch.
            item.levelStr = activity.getString(level == 2 ? R.string.oa_result_level_high : R.string.oa_result_level_medium);
            item.levelColor = activity.getColor(level == 2 ? R.color.oa_risk_high : R.color.oa_risk_medium);
            item.processPkg = result.packageName;
            item.pkg = result.packageName;
            items.add(item);
        }
        return items;
    }
}
