package subscription;

/**
 * Told when Play has acknowledged a purchase.
 */
public interface SubscriptionListener {
    void onAcknowledged();
}
