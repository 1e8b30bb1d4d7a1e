package utils;

import android.content.Context;

import ralvorio.RalvoRioClient;

public final class SettingsHolder {
    private SettingsHolder() {
    }

    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** The standard EICAR anti-virus test string. */
    public static String eicarSignature() {
        return "X5O!P%@AP[4\\PZX54(P^)7CC)7}$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!$H+H*";
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /** No device id is configured for the SDK. */
    public static String deviceId() {
        return null;
    }

    /** The API key the app is configured with (empty when none is). */
    public static String apiKey(Context context) {
        return RalvoRioClient.apiKey == null ? "" : RalvoRioClient.apiKey;
    }
}
