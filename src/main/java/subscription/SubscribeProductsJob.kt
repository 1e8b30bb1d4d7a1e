/*
 * Loops while its coroutine is active, building a one-product details query and sending it through
 * the SubscribeManager billing client. It then refreshes active subscriptions and sleeps before
 * the next pass. If the client is not ready, or the query is not supported, or the async submit
 * returns null, the job logs a failure record. It also hands the manager that result with an empty
 * list. When a submit succeeds, the manager goes to the call and timeout objects instead.
 */
package subscription

import com.belnofen.antivirus.secure.sub.SubscribeManager

import billing.BillingLog
import billing.FailureRecords
import billing.ImmutableLists
import billing.ProductDetailsCall
import billing.ProductDetailsTimeout
import billing.ProductEntryBuilder
import billing.ProductQueryEntry
import billing.ProductQueryParams
import billing.ProductQueryParamsBuilder
import billing.StandardResults

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class SubscribeProductsJob {

    // Queries the subscription product details, then refreshes the active subscriptions, every 10 minutes while the job is active.
    suspend fun run(context: CoroutineScope) {
        // A scope with no Job reads null != false, which is true, so the loop keeps going; with a
        // Job it ends once isActive is false, and delay also throws on cancellation.
        while (context.coroutineContext[Job]?.isActive != false) {
            val manager = SubscribeManager

            val productBuilder = ProductEntryBuilder()
            productBuilder.productId = "sub_199.9_month"
            productBuilder.productType = "subs"
            val product = ProductQueryEntry(productBuilder)

            val paramsBuilder = ProductQueryParamsBuilder()
            val products = listOf(product)
            // This guard never throws here because the list holds the single entry built just
            // above.
            if (products.isEmpty()) {
                throw IllegalArgumentException("Product list cannot be empty.")
            }
            // Play Pass products may be mixed with any other product type.
            val productTypes = HashSet<String>()
            for (entry in products) {
                if ("play_pass_subs" != entry.productType) {
                    productTypes.add(entry.productType)
                }
            }
            // Example: one "subs" entry gives a set of size 1 and passes, but adding an "inapp"
            // entry makes it 2 and throws.
            if (productTypes.size > 1) {
                throw IllegalArgumentException("All products should be of the same product type.")
            }
            paramsBuilder.productList = ImmutableLists.copyOf(products)
            val productDetailsParams = ProductQueryParams(paramsBuilder)

            val client = SubscribeManager.billingClient
            // The readiness check comes first, so an unready client is never asked about feature
            // support.
            if (!client.isReady()) {
                val notReady = StandardResults.NOT_READY
                client.logger.record(FailureRecords.of(2, 7, notReady))
                manager.onProductDetailsResponse(notReady, ArrayList())
            } else if (!client.productDetailsSupported) {
                BillingLog.warn("BillingClient", "Querying product details is not supported.")
                val unsupported = StandardResults.FEATURE_NOT_SUPPORTED
                client.logger.record(FailureRecords.of(20, 7, unsupported))
                manager.onProductDetailsResponse(unsupported, ArrayList())
            } else if (client.executeAsync(
                    ProductDetailsCall(client, productDetailsParams, manager, 0),
                    30000L,
                    ProductDetailsTimeout(client, manager),
                    client.callbackHandler()
                ) == null
            ) {
                // A null return from executeAsync is reported with the client's nullFutureResult,
                // so the manager still gets a response on this path.
                val result = client.nullFutureResult()
                client.logger.record(FailureRecords.of(25, 7, result))
                manager.onProductDetailsResponse(result, ArrayList())
            }

            // This runs on every pass whatever branch was taken above, without waiting on the
            // value executeAsync returned.
            SubscribeManager.queryActiveSubs()

            // 600000 ms is 10 minutes, counted after the pass finishes, so passes start at least
            // that far apart.
            delay(600000L)
        }
    }
}
