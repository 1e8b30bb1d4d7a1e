package store;

import android.content.Context;

import storage.ScanResultStore;

public final class ResultStoreHolder {
    public static ResultStoreHolder instance;
    public final Object store;

    private ResultStoreHolder(Context context) {
        store = new ScanResultStore(context);
    }

    public static synchronized ResultStoreHolder get(Context context) {
        if (instance == null) instance = new ResultStoreHolder(context.getApplicationContext());
        return instance;
    }
}
