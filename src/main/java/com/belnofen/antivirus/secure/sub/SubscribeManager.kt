/*
 * Manages a single Play Billing subscription through one shared BillingClient, which starts
 * connecting the first time this object is touched. A successful setup launches
 * SubscribeProductsJob in the app scope, and the first product from an OK details response is kept
 * for launchBillingFlow. Purchase results come back to onPurchasesUpdated, which acknowledges the
 * purchase or re-queries owned subscriptions. The subscribed flag is stored in KeyValueStore under
 * SUB_SUCCESS and posted on the subscribe_state_change bus, and isSubscribed reads that stored
 * flag.
 */
package com.belnofen.antivirus.secure.sub

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.widget.Toast
import androidx.lifecycle.LifecycleObserver
import app.common.AppUtils
import app.common.KeyValueStore
import app.analytics.ServiceDispatcher
import app.common.StateLiveData
import app.settings.SettingsHolder
import app.coroutines.CoroutineScopes
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.jeremyliao.liveeventbus.LiveEventBus
import common.BuyingStateLiveData
import com.belnofen.antivirus.secure.R
import com.belnofen.antivirus.secure.ui.OABaseActivity
import com.belnofen.antivirus.secure.ui.sub.SubCoverActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import subscription.SubscribeProductsJob
import subscription.SubscriptionListener

object SubscribeManager : BillingClientStateListener, PurchasesUpdatedListener, ProductDetailsResponseListener, LifecycleObserver {

    /**
     * This object is registered as the purchases listener, so the result of every billing flow
     * launched here arrives in onPurchasesUpdated.
     */
    val billingClient = BillingClient.newBuilder(SettingsHolder.appContext())
        .setListener(this)
        .enablePendingPurchases()
        .build()

    @Volatile
    private var startingConnection = false

    @JvmField
    val stateListeners = arrayListOf<SubscriptionListener>()

    /**
     * Cancelled before a new job is launched, so repeated successful setups keep just one product
     * job running.
     */
    private var setupJob: Job? = null

    /**
     * Set on the first successful setup and never reset in this object.
     */
    private var billingSetupDone = false

    /**
     * Posts true when a billing flow launches and false as soon as any purchase update arrives.
     */
    val purchaseResult = StateLiveData<Boolean>()

    @JvmField
    val buyingState = BuyingStateLiveData()

    @JvmField
    val instance: SubscribeManager = this

    val lifecycleObserver: LifecycleObserver = this

    /**
     * Stays null until an OK details response arrives, and launchBillingFlow refuses to start
     * while it is null.
     */
    private var productDetails: ProductDetails? = null

    /**
     * Connecting from init means any first access to the object also starts billing setup.
     */
    init {
        if (!billingClient.isReady) {
            startConnection()
        }
    }

    // Debug log hook; the message is discarded.
    @Suppress("UNUSED_PARAMETER")
    private fun log(msg: String) {
    }

    /**
     * A null purchase reports not subscribed and an acknowledged one reports subscribed. Otherwise
     * the acknowledge result goes to ServiceDispatcher, and this method does not report true
     * itself.
     */
    @JvmStatic
    fun acknowledgePurchase(p: Purchase?) {
        log("acknowledgePurchase purchase:$p")
        if (p == null) {
            notifySubscribeState(false)
            return
        }
        if (p.isAcknowledged) {
            notifySubscribeState(true)
            return
        }
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(p.purchaseToken)
            .build()
        billingClient.acknowledgePurchase(params) { ServiceDispatcher.onAcknowledgeResult(it) }
    }

    /**
     * Checks network, then connection, then the loaded product, and returns early at the first
     * failure. A toast is shown only when autoAlert is true, so null and false fail silently.
     */
    fun launchBillingFlow(activity: OABaseActivity, autoAlert: Boolean?) {
        val context = SettingsHolder.appContext()
        var isNetAvailable = false
        try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            @Suppress("DEPRECATION")
            val networkInfo = cm.activeNetworkInfo
            isNetAvailable = networkInfo?.isAvailable ?: false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (!isNetAvailable) {
            if (autoAlert == true) {
                Toast.makeText(SettingsHolder.appContext(), R.string.oa_net_error, Toast.LENGTH_SHORT).show()
            }
            return
        }

        if (billingClient.connectionState != BillingClient.ConnectionState.CONNECTED) {
            if (autoAlert == true) {
                Toast.makeText(SettingsHolder.appContext(), R.string.oa_subscribe_no_connected, Toast.LENGTH_SHORT).show()
            }
            return
        }

        if (productDetails == null) {
            if (autoAlert == true) {
                Toast.makeText(SettingsHolder.appContext(), R.string.oa_subscribe_no_found, Toast.LENGTH_SHORT).show()
            }
            return
        }
        // Set before launching and cleared either below on a failed launch or in
        // onPurchasesUpdated.
        buyingState.value = true
        // Only the first offer is used, and if the product has no subscription offers no offer
        // token is set.
        val offerDetails = productDetails!!.subscriptionOfferDetails?.firstOrNull()
        val productDetailsParamsList = listOf(BillingFlowParams.ProductDetailsParams.newBuilder().apply {
            setProductDetails(productDetails!!)
            offerDetails?.let {
                setOfferToken(it.offerToken)
            }
            log("执行购买订阅，优惠：${offerDetails?.offerToken}")
        }.build())
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()
        val response = billingClient.launchBillingFlow(activity, params)
        // 0 is BillingResponseCode.OK, so any other code counts as a failed launch.
        if (response.responseCode != 0) {
            log("执行购买失败，失败原因：$response")
            buyingState.value = false
        } else {
            purchaseResult.postValue(true)
        }
    }

    /**
     * The flag is stored before the event is posted, so observers that call isSubscribed see the
     * new value. Only true also closes the cover page.
     */
    fun notifySubscribeState(b: Boolean) {
        KeyValueStore.putBoolean(b, "SUB_SUCCESS")
        LiveEventBus.get<Boolean>("subscribe_state_change").post(b)
        if (b) {
            SettingsHolder.appContext().sendBroadcast(Intent(SubCoverActivity.FinishCoverPageBroadcast::class.java.name))
        }
    }

    @JvmStatic
    fun isSubscribed(): Boolean {
        return KeyValueStore.instance().getBoolean("SUB_SUCCESS", false)
    }

    /**
     * Both the result and the purchase list go to ServiceDispatcher rather than being handled
     * here.
     */
    fun queryActiveSubs() {
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        billingClient.queryPurchasesAsync(params) { result, purchases -> ServiceDispatcher.onPurchasesQueried(result, purchases) }
    }

    fun startConnection() {
        log("handleStartConnection " + "isStartConnectionDoing: $startingConnection " + " this:" + this)
        // A second call while a connection is pending returns without starting another.
        if (startingConnection) {
            return
        }
        startingConnection = true
        billingClient.startConnection(this)
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        log("onBillingSetupFinished: $result")
        startingConnection = false
        // On failure the flag is already cleared, so the retry after 1000 ms on the main handler
        // goes through. A client that keeps failing retries once per second.
        if (result.responseCode == 0) {
            billingSetupDone = true
            setupJob?.cancel(null)
            setupJob = CoroutineScopes.appScope().launch {
                val query = SubscribeProductsJob()
                query.run(this)
            }
        } else {
            AppUtils.mainHandler.postDelayed({
                startConnection()
            }, 1 * 1000L)
        }
    }

    override fun onBillingServiceDisconnected() {
    }

    override fun onProductDetailsResponse(result: BillingResult, detailsModels: MutableList<ProductDetails>) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            productDetails = detailsModels.firstOrNull()
            log("查询产品成功，产品数量:${detailsModels.size}, ${detailsModels.firstOrNull()}")
        } else {
            log("查询产品失败，失败原因:$result")
        }
    }


    /**
     * Every update clears the buying state first, including a user cancel.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        purchaseResult.postValue(false)
        buyingState.value = false
        when (result.responseCode) {
            // Only the first purchase is acknowledged, and a null or empty list reports not
            // subscribed.
            BillingClient.BillingResponseCode.OK -> acknowledgePurchase(purchases?.firstOrNull())
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                //已拥有该订阅，重新查询购买记录
                queryActiveSubs()
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
            }
            else -> {
                result.debugMessage
                SettingsHolder.appContext().sendBroadcast(Intent(SubCoverActivity.FinishCoverPageBroadcast::class.java.name))
            }
        }
    }


}
