package app.referrer

import android.os.Bundle

/** A client of the Play Store's install-referrer service. */
abstract class ReferrerClient {
    /** Asks the connected service for this app's install referrer. */
    abstract fun fetchResponse(): ReferrerResponse
}

/** The service's answer; "install_referrer" holds the referrer string. */
class ReferrerResponse(val bundle: Bundle)
