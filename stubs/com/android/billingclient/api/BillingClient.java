// Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing is not served).
// It connects at once (a test may drop the connection with dropConnections), offers each product it is
// asked for with one offer, answers every purchase flow unpaid (USER_CANCELED) and owns no purchase:
// only a test's own call to grantPurchase puts one in place.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

public class BillingClient {
    public interface ConnectionState {
        int DISCONNECTED = 0, CONNECTING = 1, CONNECTED = 2, CLOSED = 3;
    }

    public interface ProductType {
        String INAPP = "inapp", SUBS = "subs";
    }

    public interface BillingResponseCode {
        /**
         * The stub defines only these codes; the library also defines SERVICE_UNAVAILABLE,
         * BILLING_UNAVAILABLE, ITEM_UNAVAILABLE, DEVELOPER_ERROR and NETWORK_ERROR.
         */
        int SERVICE_TIMEOUT = -3, FEATURE_NOT_SUPPORTED = -2, SERVICE_DISCONNECTED = -1, OK = 0, USER_CANCELED = 1,
                ERROR = 6, ITEM_ALREADY_OWNED = 7, ITEM_NOT_OWNED = 8;
    }

    /** Keeps the client's log records (the library sends them to Play). */
    public static final class Logger {
        public final List<Object> records = new CopyOnWriteArrayList<>();

        public void record(Object record) {
            records.add(record);
            Log.d("BillingClient", String.valueOf(record));
        }
    }

    private static final List<Purchase> owned = new CopyOnWriteArrayList<>();
    private static final List<BillingClient> clients = new CopyOnWriteArrayList<>();

    /** For tests only: the Play account now owns this purchase (unacknowledged). */
    public static Purchase grantPurchase(String productType, String productId) {
        Purchase purchase = new Purchase(productType, productId, "token-" + productId + "-" + System.nanoTime());
        owned.add(purchase);
        return purchase;
    }

    /** For tests only: drops every granted purchase. */
    public static void clearPurchases() {
        owned.clear();
    }

    /** For tests only: the Play billing service goes away, as when Play is updated or killed. */
    public static void dropConnections() {
        for (BillingClient client : clients) {
            if (client.connectionState == ConnectionState.CONNECTED && client.stateListener != null) {
                client.connectionState = ConnectionState.DISCONNECTED;
                client.stateListener.onBillingServiceDisconnected();
            }
        }
    }

    public final Logger logger = new Logger();
    public boolean productDetailsSupported = true;
    private final PurchasesUpdatedListener purchasesListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "billing-stand-in");
        thread.setDaemon(true);
        return thread;
    });
    private volatile int connectionState = ConnectionState.DISCONNECTED;
    private BillingClientStateListener stateListener;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.purchasesListener = listener;
        clients.add(this);
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * In this stub, build never needs this call; the library's build throws
         * IllegalArgumentException when pending purchases were not enabled.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (context == null) throw new IllegalArgumentException("Please provide a valid Context.");
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new BillingClient(context, listener);
        }
    }

    public boolean isReady() {
        return connectionState == ConnectionState.CONNECTED;
    }

    public int getConnectionState() {
        return connectionState;
    }

    /** The stand-in's service is always there: the connection is made at once. */
    public void startConnection(BillingClientStateListener listener) {
        stateListener = listener;
        connectionState = ConnectionState.CONNECTED;
        // The stub calls onBillingSetupFinished on the caller's thread before startConnection
        // returns; the library reports it later, once its service has bound.
        listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
    }

    /** Shows no payment sheet: the user is always taken to have backed out without paying. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected.");
        if (params.productDetailsParamsList.isEmpty()) return result(BillingResponseCode.ERROR, "No product given.");
        handler.post(() -> purchasesListener.onPurchasesUpdated(
                result(BillingResponseCode.USER_CANCELED, "User canceled."), null));
        return result(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        BillingResult answer;
        if (!isReady()) {
            answer = result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected.");
        } else {
            answer = result(BillingResponseCode.ITEM_NOT_OWNED, "Purchase not found.");
            for (Purchase purchase : owned) {
                if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                    purchase.acknowledged = true;
                    answer = result(BillingResponseCode.OK, "");
                }
            }
        }
        final BillingResult response = answer;
        handler.post(() -> listener.onAcknowledgePurchaseResponse(response));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> purchases = new ArrayList<>();
        final BillingResult response;
        if (!isReady()) {
            response = result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected.");
        } else {
            for (Purchase purchase : owned) {
                if (purchase.productType.equals(params.productType)) purchases.add(purchase);
            }
            response = result(BillingResponseCode.OK, "");
        }
        handler.post(() -> listener.onQueryPurchasesResponse(response, purchases));
    }

    /** Runs the call off the main thread; onTimeout runs on handler if it has not finished in time. */
    public Future<?> executeAsync(Callable<?> call, long timeoutMs, Runnable onTimeout, Handler handler) {
        final Future<?> future;
        try {
            future = executor.submit(call);
        } catch (RejectedExecutionException e) {
            return null;
        }
        handler.postDelayed(() -> {
            if (!future.isDone() && !future.isCancelled()) {
                future.cancel(true);
                onTimeout.run();
            }
        }, (long) (timeoutMs * 0.95));
        return future;
    }

    public Handler callbackHandler() {
        return handler;
    }

    public BillingResult nullFutureResult() {
        return connectionState == ConnectionState.DISCONNECTED || connectionState == ConnectionState.CLOSED
                ? result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.")
                : result(BillingResponseCode.ERROR, "An internal error occurred.");
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }
}
