/*
 * Sends one JSON body by HTTP POST and reads the whole reply. Each entry of the reply's results
 * array becomes a ScanResult, filled in from the matching fingerprint, saved to the result store
 * and returned. isNetworkAvailable is a separate static check of the active connection. A non-200
 * status or a reply that cannot be parsed throws before any result is saved, and the connection is
 * closed in a finally block whatever the outcome.
 */
package net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import model.ApkFingerprint;
import model.ScanResult;
import ralvorio.HttpRequestException;
import storage.ScanResultStore;
import store.ResultStoreHolder;

/**
 * Posts fingerprints to the cloud scan. The reply is {"results":[{"md5","virus_name","score",
 * "category"}]}; each verdict is paired with its fingerprint by md5 and saved to the result store.
 */
public final class NetworkClient {
    /**
     * Both timeouts are in milliseconds, as HttpURLConnection takes them.
     */
    public final int connectTimeout;
    public final int readTimeout;
    public final Context context;

    public NetworkClient(int connectTimeout, int readTimeout, Context context) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.context = context;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network counts as unavailable.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public List post(String url, String body, ArrayList fingerprints) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // Any status other than 200, including other 2xx codes, throws an HttpRequestException
            // built from the status.
            int status = connection.getResponseCode();
            if (status != 200) throw new HttpRequestException(status);
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) reply.write(buffer, 0, read);
            }
            // The whole body is buffered before parsing, so a reply cut short fails here rather
            // than partway through the loop.
            JSONArray verdicts = new JSONObject(reply.toString("UTF-8")).getJSONArray("results");
            ScanResultStore store = (ScanResultStore) ResultStoreHolder.get(context).store;
            List results = new ArrayList();
            for (int i = 0; i < verdicts.length(); i++) {
                JSONObject verdict = verdicts.getJSONObject(i);
                // virus_name and category are optional, but a missing md5 or score throws
                // JSONException after the earlier entries have already been saved.
                ScanResult result = new ScanResult(verdict.getString("md5"), verdict.optString("virus_name", ""));
                result.score = verdict.getInt("score");
                result.category = verdict.optInt("category", 0);
                // The first fingerprint with the same md5 supplies the path and names; with no
                // match they stay null.
                for (ApkFingerprint fingerprint : (ArrayList<ApkFingerprint>) fingerprints) {
                    if (fingerprint.md5.equals(result.md5)) {
                        result.filePath = fingerprint.path;
                        result.packageName = fingerprint.info.packageName;
                        result.appName = fingerprint.info.appName;
                        break;
                    }
                }
                // Each result is saved as soon as it is built, so a later failure does not undo
                // earlier saves.
                store.save(result);
                results.add(result);
            }
            return results;
        } finally {
            connection.disconnect();
        }
    }
}
