package common;

import app.common.StateLiveData;

/**
 * Whether a purchase flow is running.
 */
public class BuyingStateLiveData extends StateLiveData<Boolean> {
}
