/*
 * One class implements many unrelated callback interfaces, and the kind number given to the
 * constructor picks which body a multi-branch method runs. apply does event-store database work:
 * kind 5 queries transport contexts and passes the cursor to a second instance of kind 9, which
 * turns the rows into TransportContext objects. Other apply kinds read single values, wrap
 * timeouts or join blobs. fromBundle and createComponent reuse the same numbers with their own
 * meanings, so kind 5 is a SQL query in apply but an installations component in createComponent.
 * The static billing callbacks, wrap, getComponents and onComplete ignore kind, and
 * onPurchasesQueried hands the first queried purchase to acknowledgement.
 */
package app.analytics;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import analytics.AnalyticsHolder;

import billing.BillingResponse;

import collections.ListUtils;

import com.android.billingclient.api.Purchase;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.m.o_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.belnofen.antivirus.secure.sub.SubscribeManager;

import components.ComponentContainer;
import components.ComponentFactory;
import components.RegistrarProcessor;

import firebase.FirebaseAppHolder;
import appcore.ReviewHolder;

import datatransport.TransportContext;

import eventstore.EventStore;
import eventstore.StoreFunction;

import executors.DefaultExecutor;

import helpers.KotlinIntrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import listeners.ResultCallback;

import priority.PriorityMapping;

import review.ReviewInfo;

import shape.ClampedCornerSize;
import shape.CornerSize;
import shape.CornerSizeMapper;
import shape.FixedCornerSize;

import storage.StoreTimeoutException;

import subscription.SubscriptionListener;

import transport.ContextBuilder;

import versions.LibraryVersion;
import versions.ReferrerResponse;
import versions.VersionCallback;
import versions.VersionPublisher;

import widget.WidgetCallback;

public final class ServiceDispatcher implements ComponentFactory, g_2.a_2, StoreFunction, CornerSizeMapper, WidgetCallback, ResultCallback, VersionCallback, RegistrarProcessor, OnCompleteListener {
   // Selects which callback body each method runs.
   public final int kind;

   /**
    * apply, fromBundle and createComponent each read this value against their own case lists; a
    * value a method does not list falls to that method's default branch.
    */
   public ServiceDispatcher(int kind) {
      this.kind = kind;
   }

   /**
    * Static billing callback: on response code 0, every registered SubscriptionListener gets
    * onAcknowledged, and any other code notifies nobody. A null result fails the not-null check
    * before anything else runs.
    */
   public static void onAcknowledgeResult(BillingResponse result) {
      SubscribeManager.instance.getClass();
      KotlinIntrinsics.checkNotNullParameter(result, "billingResult");
      KotlinIntrinsics.checkNotNullParameter("acknowledgePurchase: " + result.responseCode + " " + result.debugMessage, "msg");
      if (result.responseCode == 0) {
         Iterator it = SubscribeManager.stateListeners.iterator();

         while(it.hasNext()) {
            SubscriptionListener listener = (SubscriptionListener) it.next();
            listener.onAcknowledged();
         }

      }
   }

   /**
    * Static callback for a subscription query: on response code 0, the first purchase in the list
    * is passed to SubscribeManager.acknowledgePurchase. With an empty list, firstOrNull yields
    * null and that null is what gets passed. On any other code only a failure message is built.
    * Both arguments must be non-null.
    */
   public static void onPurchasesQueried(BillingResponse result, List queryPurchasesResult) {
      SubscribeManager.instance.getClass();
      KotlinIntrinsics.checkNotNullParameter(result, "result");
      KotlinIntrinsics.checkNotNullParameter(queryPurchasesResult, "purchases");
      if (result.responseCode == 0) {
         // The message, in Chinese, reports the query success with the purchase count and the
         // first purchase.
         String msg = "查询当前订阅成功，订阅数量:" + queryPurchasesResult.size() + ", " + ListUtils.firstOrNull(queryPurchasesResult);
         KotlinIntrinsics.checkNotNullParameter(msg, "msg");
         Purchase purchase = (Purchase) ListUtils.firstOrNull(queryPurchasesResult);
         SubscribeManager.instance.getClass();
         SubscribeManager.acknowledgePurchase(purchase);
      } else {
         String msg = "查询当前订阅失败，失败原因:" + result;
         KotlinIntrinsics.checkNotNullParameter(msg, "msg");
      }

   }

   /**
    * Turns a FixedCornerSize into a ClampedCornerSize of the same size, so a fixed 16 becomes a
    * clamped 16; any other CornerSize is returned unchanged.
    */
   @Override
   public CornerSize wrap(CornerSize observer) {
      if (observer instanceof FixedCornerSize) {
         FixedCornerSize origin = (FixedCornerSize) observer;
         return new ClampedCornerSize(origin.size);
      } else {
         return observer;
      }
   }

   /**
    * The argument is cast to whatever the selected branch expects (SQLiteDatabase, Throwable or
    * Cursor), so pairing a kind with the wrong argument type fails with ClassCastException.
    */
   @Override
   public Object apply(Object t) {
      int kind = this.kind;
      // Stays null so that kind 10 returns null for an empty cursor, while kind 7 returns 0 in the
      // same case.
      Long missing = null;
      boolean hasRows = true;
      switch (kind) {
         case 5: {
            SQLiteDatabase db = (SQLiteDatabase) t;
            EventStore.encoding.getClass();
            // The join with events lists only contexts that own at least one event; distinct
            // removes the repeat a context would otherwise get once per event.
            Cursor cursorQuery = db.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
            // The kind-9 reader expects the columns in this SELECT's order (id, backend_name,
            // priority, extras), so the two must change together.
            ServiceDispatcher rowReader = new ServiceDispatcher(9);
            return (List) EventStore.useCursor(cursorQuery, rowReader);
         }
         case 6: {
            // Kinds 6 and 8 wrap the timeout cause in a StoreTimeoutException and never return
            // normally.
            Throwable error = (Throwable) t;
            EventStore.encoding.getClass();
            throw new StoreTimeoutException("Timed out while trying to open db.", error);
         }
         case 7: {
            Cursor cursor = (Cursor) t;
            EventStore.encoding.getClass();
            // Reads column 0 of the first row only; an empty result gives 0 rather than null.
            return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
         }
         case 8: {
            Throwable error = (Throwable) t;
            EventStore.encoding.getClass();
            throw new StoreTimeoutException("Timed out while trying to acquire the lock.", error);
         }
         case 9: {
            Cursor cursor = (Cursor) t;
            EventStore.encoding.getClass();
            ArrayList contexts = new ArrayList();

            while(cursor.moveToNext()) {
               ContextBuilder builder = TransportContext.builder();
               // Column 0 (_id) is skipped; only the name, priority and extras go into the built
               // context.
               builder.setBackendName(cursor.getString(1));
               builder.setPriority(PriorityMapping.fromValue(cursor.getInt(2)));
               String extras = cursor.getString(3);
               // Extras are stored as Base64 text and decoded with flag 0, the default alphabet; a
               // NULL column leaves extras null rather than an empty array.
               builder.extras = extras == null ? null : Base64.decode(extras, 0);
               contexts.add(builder.build());
            }

            return contexts;
         }
         case 10: {
            Cursor cursor = (Cursor) t;
            EventStore.encoding.getClass();
            return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : missing;
         }
         case 11: {
            Cursor cursor = (Cursor) t;
            EventStore.encoding.getClass();
            // True only when the query returned at least one row; the cursor position is not
            // moved.
            if (cursor.getCount() <= 0) {
               hasRows = false;
            }

            return hasRows;
         }
         case 12: {
            Cursor cursor = (Cursor) t;
            // Advances the cursor and reports whether a next row existed.
            return cursor.moveToNext();
         }
         // Kinds not listed above, including 0 to 4, land here. This branch concatenates the
         // column-0 blob of every row in row order. For example, rows of 3 and 5 bytes give an
         // 8-byte array, with the second blob starting at offset 3.
         default: {
            Cursor cursor = (Cursor) t;
            EventStore.encoding.getClass();
            ArrayList chunks = new ArrayList();
            int total = 0;

            while(cursor.moveToNext()) {
               byte[] blob = cursor.getBlob(0);
               chunks.add(blob);
               total += blob.length;
            }

            // Sized from the first pass so the copy loop needs no resizing; with no rows the
            // result is a zero-length array.
            byte[] joined = new byte[total];
            int offset = 0;

            for(int index = 0; index < chunks.size(); ++index) {
               byte[] bytes = (byte[])chunks.get(index);
               System.arraycopy(bytes, 0, joined, offset, bytes.length);
               offset += bytes.length;
            }

            return joined;
         }
      }
   }

   /**
    * Ignores kind and returns the registrar's own component list unchanged.
    */
   @Override
   public List getComponents(ComponentRegistrar registrar) {
      return registrar.getComponents();
   }

   /**
    * Kinds 0 and 1 each pick their own bundle factory; every other kind goes to the third.
    */
   @Override
   public g_2 fromBundle(Bundle bundle) {
      int kind = this.kind;
      switch (kind) {
         case 0:
            return com.applovin.exoplayer2.j.i_2.b(bundle);
         case 1:
            return com.applovin.exoplayer2.m.b_2.b(bundle);
         default:
            return o_2.b(bundle);
      }
   }

   /**
    * Component factory keyed by kind: 0 and 5 delegate to registrar helpers with the container,
    * and 1 to 3 read three different executor holders (kind 2 reads field c, kind 3 reads b). Kind
    * 4 returns the shared default executor, and any other kind builds a VersionPublisher.
    */
   @Override
   public Object createComponent(ComponentContainer container) {
      int kind = this.kind;
      switch (kind) {
         case 0:
            return AbtRegistrar.a(container);
         case 1:
            return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
         case 2:
            return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
         case 3:
            return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
         case 4: {
            return DefaultExecutor.INSTANCE;
         }
         case 5: {
            return FirebaseInstallationsRegistrar.a(container);
         }
         default: {
            // Collects every LibraryVersion registered in the container and hands the set over as
            // returned.
            Set versions = container.setOf(LibraryVersion.class);
            ReferrerResponse registry = ReferrerResponse.instance;
            // Double-checked creation: the unlocked read skips the lock once the singleton exists.
            // The second read inside the lock stops two threads that both saw null from each
            // creating one.
            if (registry == null) {
               synchronized (ReferrerResponse.class) {
                  registry = ReferrerResponse.instance;
                  if (registry == null) {
                     registry = new ReferrerResponse(0);
                     ReferrerResponse.instance = registry;
                  }
               }
            }

            return new VersionPublisher(versions, registry);
         }
      }
   }

   /**
    * Review-info task listener: on success it stores the ReviewInfo in ReviewHolder and logs a
    * get_review_success analytics event. On failure it only writes a log line and leaves any
    * earlier ReviewInfo in place.
    */
   @Override
   public void onComplete(Task task) {
      KotlinIntrinsics.checkNotNullParameter(task, "it");
      if (task.isSuccessful()) {
         ReviewHolder.reviewInfo = (ReviewInfo) task.getResult();
         Log.i("GPReviewHelper", "init: get reviewInfo sucess");
         FirebaseAnalytics analytics = AnalyticsHolder.analytics;
         // Lazily creates the shared FirebaseAnalytics with the same double-checked lock, after
         // ensureActive on the app holder. The value read into analytics above is replaced by a
         // fresh read once creation is settled.
         if (AnalyticsHolder.analytics == null) {
            synchronized (AnalyticsHolder.lock) {
               if (AnalyticsHolder.analytics == null) {
                  FirebaseAppHolder firebaseApp = FirebaseAppHolder.getInstance();
                  firebaseApp.ensureActive();
                  AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.applicationContext);
               }
            }
         }

         analytics = AnalyticsHolder.analytics;
         KotlinIntrinsics.checkNotNull(analytics);
         analytics.logEvent("get_review_success", null);
      } else {
         Log.i("GPReviewHelper", "init: get reviewInfo failed");
      }

   }
}
