/*
 * Packs a deferred action into a Runnable: the constructors store an integer kind and two untyped
 * operands, and run() casts those operands by kind to perform a single action. The actions are
 * queuing or initializing work on a MeasurementService, setting an event interceptor, loading or
 * destroying a WebView, several Bugly crash-reporter steps, a device scan for packages and APK
 * files, or delivering an outcome or failure to a result handler. Each kind must be paired with
 * operands of the expected types, since a mismatch surfaces only as a ClassCastException inside
 * run(). The three general constructors differ only in argument order.
 */
package app.task;

import android.content.Context;
import android.os.Environment;
import android.webkit.WebView;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.crashreport.crash.anr.TraceFileHelper;
import com.tencent.bugly.proguard.ag;
import com.tencent.bugly.proguard.ai;
import com.tencent.bugly.proguard.al;
import com.tencent.bugly.proguard.aq;
import com.tencent.bugly.proguard.ay;

import analytics.Analytics;
import app.ui.handlers.ScanCallback;
import ralvorio.RalvoRioClient;
import common.Preconditions;
import failures.Failure;
import files.ContextKt;
import intercept.Interceptor;
import results.Outcome;
import results.ResultHandler;
import results.ResultTarget;
import web.WebViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

// One runnable for several deferred actions; kind selects the action in run().
public final class TaskRunner implements Runnable {
   /**
    * Kinds 0 to 11 each have their own case, and any other value delivers a Failure.
    */
   public final int kind;
   /**
    * The type depends on kind, e.g. for kind 3 first is the WebView and second is the URL string.
    */
   public final Object first;
   public final Object second;

   public TaskRunner(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   /**
    * Registers Bugly's broadcast receiver while holding first's monitor, with the named permission
    * required of senders. Any Throwable is printed rather than propagated, so this never fails the
    * runnable.
    */
   private final void registerBuglyReceiver() {
      try {
         al.a(aq.b().getClass(), "Register broadcast receiver of Bugly.");
         // Both first and second must be aq instances, and first serves only as the lock.
         synchronized ((aq)this.first) {
            aq.b((aq)this.second).registerReceiver(aq.b(), aq.a((aq)this.second), "com.tencent.bugly.BuglyBroadcastReceiver.permission", null);
            return;
         }
      } catch (Throwable e) {
         e.printStackTrace();
      }
   }

   @Override
   public final void run() {
      switch (this.kind) {
         // Appends the Runnable in second to the service's pending list, creating the list on
         // first use, then runs pending tasks. This must execute on the worker thread.
         case 0: {
            MeasurementService service = (MeasurementService)this.first;
            service.ensureReady();
            Runnable task = (Runnable)this.second;
            service.getTaskQueue().checkOnWorkerThread();
            if(service.pendingTasks == null) {
               service.pendingTasks = new ArrayList<>();
            }

            service.pendingTasks.add(task);
            service.runPendingTasks();
            return;
         }
         case 1: {
            MeasurementService service = (MeasurementService)this.first;
            service.getTaskQueue().checkOnWorkerThread();
            // Components are built, initialized and only then assigned to the service, one after
            // another in this fixed order.
            service.counter = new Counter(service);
            ManagedSubscriber subscriber = new ManagedSubscriber(service);
            subscriber.initialize();
            service.subscriber = subscriber;
            ServiceConfig config = service.getConfig();
            ServiceContext serviceContext = service.serviceContext;
            Preconditions.checkNotNull(serviceContext);
            config.serviceContext = serviceContext;
            Monitor monitor = new Monitor(service);
            monitor.initialize();
            service.monitor = monitor;
            Collector collector = new Collector(service);
            collector.initialize();
            service.collector = collector;
            Flusher flusher = new Flusher(service, 1);
            flusher.initialize();
            service.flusher = flusher;
            Receiver receiver = new Receiver(service);
            receiver.initialize();
            service.receiver = receiver;
            service.listener = new Listener(service);
            // A mismatch is only logged, and initialization still completes below.
            if(service.startedComponents != service.expectedComponents) {
               Logger logger = service.getLogger();
               Integer started = service.startedComponents;
               Integer expected = service.expectedComponents;
               logger.errorLog.log(started, expected, "Not all upload components initialized");
            }

            service.initialized = true;
            service.getTaskQueue().checkOnWorkerThread();
            ManagedSubscriber activeSubscriber = service.subscriber;
            MeasurementService.checkComponent(activeSubscriber);
            activeSubscriber.prepare();
            // Records the first run time only once.
            if(service.monitor.firstRunTime.get() == 0L) {
               LongPreference firstRunTime = service.monitor.firstRunTime;
               ((Analytics)service.getAnalytics()).getClass();
               firstRunTime.set(System.currentTimeMillis());
            }

            service.startProcessing();
            return;
         }
         // Sets the Interceptor from first on the event manager of the service in second. A
         // different non-null interceptor is accepted only when none is set, re-setting the same
         // one is allowed, and null always clears it.
         case 2: {
            EventManager eventManager = ((AppMeasurementDynamiteService)this.second).a.eventManager;
            ServiceHost.checkInitialized(eventManager);
            Interceptor interceptor = (Interceptor)this.first;
            eventManager.verifyWorkerThread();
            eventManager.verifyInitialized();
            if(interceptor != null) {
               Interceptor current = eventManager.interceptor;
               if(interceptor != current) {
                  Preconditions.checkState(current == null, "EventInterceptor already set.");
               }
            }

            eventManager.interceptor = interceptor;
            return;
         }
         case 3:
            ((WebView)this.first).loadUrl((String)this.second);
            return;
         // For this kind, the WebViewHolder constructor puts the holder's webView in first.
         case 4:
            ((WebView)this.first).destroy();
            return;
         case 5:
            ag.c((List)this.first);
            return;
         // The Runnable in second runs before ai.b is called under the lock that ai.a returns for
         // the same ai.
         case 6:
            ((Runnable)this.second).run();
            synchronized(ai.a((ai)this.first)) {
               ai.b((ai)this.first);
               return;
            }
         case 7:
            this.registerBuglyReceiver();
            return;
         // Handles the ANR trace file at the path in first, using the detector held by second, and
         // does work only when detector.a(true) returns true.
         case 8: {
            ay detector = ((com.tencent.bugly.proguard.k0_2)this.second).b;
            String tracePath = (String)this.first;
            if(detector.a(true)) {
               try {
                  al.c("read trace first dump for create time!");
                  TraceFileHelper.a_2 dumpInfo = TraceFileHelper.readFirstDumpInfo(tracePath, false);
                  long dumpTime;
                  // No dump info gives -1, and -1 is then replaced by the current time, so a trace
                  // without a readable time is still handled.
                  if(dumpInfo != null) {
                     dumpTime = dumpInfo.c;
                  } else {
                     dumpTime = -1L;
                  }

                  if(dumpTime == -1L) {
                     al.d("trace dump fail could not get time!");
                     dumpTime = System.currentTimeMillis();
                  }

                  if(!detector.a(dumpTime)) {
                     detector.a(dumpTime, tracePath);
                  }
               } catch (Throwable e) {
                  // Any Throwable is caught and logged with its class name, so this branch never
                  // throws, and the stack trace is printed only when al.a(e) returns false.
                  if(!al.a(e)) {
                     e.printStackTrace();
                  }

                  al.e("handle anr error %s", e.getClass().toString());
               }
            }

            return;
         }
         case 9:
            com.tencent.bugly.proguard.s_2.b((Context)this.first, (BuglyStrategy)this.second);
            return;
         // Scans installed user packages, APK files and suspect files, reporting through
         // client.postResult codes. The scan runs only while no scanView is attached, so a call
         // made while one is set does nothing further.
         case 10: {
            RalvoRioClient client = (RalvoRioClient)this.second;

            try {
               ArrayList packages = RalvoRioClient.listInstalledUserPackages(client);
               if(client.scanView == null) {
                  client.scanView = (ScanCallback)this.first;
                  client.cancelled = Boolean.FALSE;
                  client.postResult(1, null);
                  // Sets merge duplicates, since the storage root is walked as well as entries
                  // beneath it, so a file reached from two roots counts once.
                  HashSet apkPaths = new HashSet<>();
                  HashSet suspectPaths = new HashSet<>();
                  client.getClass();
                  // Roots are whatever collectApkFiles adds from the top-level storage entries,
                  // followed by the storage root itself.
                  ArrayList roots = new ArrayList<>();
                  String storagePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                  File storage = new File(storagePath);
                  RalvoRioClient.collectApkFiles(storage.listFiles(), roots);
                  roots.add(storage.getAbsolutePath());
                  for(String path : (ArrayList<String>)roots) {
                     if(path != null && !path.isEmpty()) {
                        File dir = new File(path);
                        ArrayList found = new ArrayList<>();
                        ArrayList suspects = new ArrayList<>();
                        ContextKt.collectFiles(dir, found, suspects);
                        apkPaths.addAll(found);
                        suspectPaths.addAll(suspects);
                     }
                  }

                  ArrayList packagePaths = RalvoRioClient.collectApkPaths(client, packages);
                  // The total counts every item to scan, e.g. 3 package paths, 5 APKs and 1
                  // suspect file give 9.
                  client.processedCount = packagePaths.size() + apkPaths.size() + suspectPaths.size();
                  client.pendingCount = 0;
                  // With nothing to scan it posts code 4 with 2 and schedules no job.
                  if(packagePaths.isEmpty() && apkPaths.isEmpty() && suspectPaths.isEmpty()) {
                     client.postResult(4, 2);
                  } else {
                     ArrayList results = new ArrayList<>();
                     if(!packagePaths.isEmpty()) {
                        // Packages are scanned from the packages list, and results is replaced
                        // here, so this must precede appending APK results.
                        results = RalvoRioClient.scanPackages(client, packages, false);
                     }

                     if(!apkPaths.isEmpty()) {
                        results.addAll(RalvoRioClient.scanPackages(client, new ArrayList<>(apkPaths), true));
                     }

                     // Suspect files are scanned even when the set is empty, and a null result is
                     // tolerated.
                     List suspectResults = RalvoRioClient.scanEicarFiles(client, new ArrayList<>(suspectPaths));
                     if(suspectResults != null && !suspectResults.isEmpty()) {
                        results.addAll(suspectResults);
                     }

                     client.postResult(5, results);
                     RalvoRioClient.scheduleJob(client);
                  }
               }
            } catch (Exception e) {
               e.getMessage();
               String tag = RalvoRioClient.apiKey;
               client.getClass();
               client.postResult(4, RalvoRioClient.errorCodeOf(e));
            }

            return;
         }
         // The handler in second must be a ResultHandler, even though it is declared as a
         // ResultTarget.
         case 11: {
            ResultTarget target = (ResultTarget)this.second;
            Outcome outcome = (Outcome)this.first;
            ((ResultHandler)target).deliver(outcome);
            return;
         }
         // Operands are swapped relative to case 11: the handler is in first and the Failure is in
         // second.
         default: {
            ResultTarget target = (ResultTarget)this.first;
            Failure failure = (Failure)this.second;
            ((ResultHandler)target).deliver(failure);
         }
      }
   }

   /**
    * Fixes kind 4, so run() destroys the holder's WebView, and the holder must be non-null.
    */
   public TaskRunner(WebViewHolder holder) {
      this.kind = 4;
      this.second = holder;
      this.first = holder.webView;
   }

   /**
    * This matches the first constructor, with only the argument order changed.
    */
   public TaskRunner(Object first, int kind, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   /**
    * Here the operands come before kind, with second listed first.
    */
   public TaskRunner(Object second, Object first, int kind) {
      this.kind = kind;
      this.second = second;
      this.first = first;
   }
}
