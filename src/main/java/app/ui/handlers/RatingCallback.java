/*
 * Two-argument Kotlin function object whose mode selects one of three jobs. In modes 0 and 1 the
 * arguments are a rating and an optional text. Mode 0 logs the rating to Firebase Analytics and,
 * for rate 4, may start the Play in-app review flow; mode 1 saves the rating to shared
 * preferences. Both finish their activity except when mode 0 hands off to the review flow. Any
 * other mode is a fold step that checks an emitting coroutine context against the context of the
 * SafeCollector held in target, counting matching elements.
 */
package app.ui.handlers;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;

import analytics.AnalyticsHolder;

import app.common.AppUtils;

import firebase.FirebaseAppHolder;
import appcore.ReviewHolder;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.belnofen.antivirus.secure.ui.InitRateActivity;
import com.belnofen.antivirus.secure.ui.OARateActivity;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import helpers.KotlinIntrinsics;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.flow.internal.SafeCollector;

import review.ReviewInfo;
import review.ReviewResultReceiver;
import review.ReviewTicketImpl;

import reviewcore.ReviewLauncher;

import tasklisteners.ActivityCompleteListener;

public final class RatingCallback extends Lambda implements Function2 {
    public final int mode;
    public final Object target;

    public RatingCallback(Object activity, int mode) {
        super(2);
        this.mode = mode;
        target = activity;
    }

    /**
     * target must be an InitRateActivity in mode 0 and an OARateActivity in any other mode, or the
     * cast throws.
     */
    public final void handleRating(int rate, String content) {
        switch(mode) {
        case 0: {
            if(rate == 4) {
                // Double-checked lazy creation: the outer test skips the lock once analytics
                // exists, and the inner test stops two threads that both saw null from each
                // creating an instance.
                if(AnalyticsHolder.analytics == null) {
                    synchronized(AnalyticsHolder.lock) {
                        if(AnalyticsHolder.analytics == null) {
                            FirebaseAppHolder firebaseapp = FirebaseAppHolder.getInstance();
                            firebaseapp.checkNotDeleted();
                            AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseapp.applicationContext);
                        }
                    }
                }
                FirebaseAnalytics analytics = AnalyticsHolder.analytics;
                KotlinIntrinsics.checkNotNull(analytics);
                analytics.logEvent("rate_5", null);
                // With review info loaded, the review flow takes the place of finishing; without
                // it the screen simply closes.
                if(ReviewHolder.reviewInfo != null) {
                    // Launch the in-app review flow
                    Activity activity = (InitRateActivity)target;
                    ReviewInfo info = ReviewHolder.reviewInfo;
                    if(info != null) {
                        Task task = null;
                        // With no launcher, task stays null, no listener is attached and this
                        // screen stays open.
                        ReviewLauncher launcher = ReviewHolder.reviewLauncher;
                        if(launcher != null) {
                            ReviewTicketImpl ticket = (ReviewTicketImpl)info;
                            // A no-op ticket gives an already completed task, so the completion
                            // listener still runs without any review UI.
                            if(ticket.noOp)
                                task = Tasks.forResult(null);
                            else {
                                // Starts the Play Core wrapper activity with the confirmation
                                // intent and the current system UI flags; the result receiver gets
                                // the launcher's handler and the completion source, whose task the
                                // listener waits on.
                                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                                intent.putExtra("confirmation_intent", ticket.confirmationIntent);
                                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                                TaskCompletionSource source = new TaskCompletionSource<>();
                                intent.putExtra("result_receiver", new ReviewResultReceiver((Handler)launcher.handler, source));
                                activity.startActivity(intent);
                                task = source.getTask();
                            }
                        }
                        // What happens after the review flow is left to ActivityCompleteListener,
                        // built with this activity and mode 21.
                        if(task != null)
                            task.addOnCompleteListener(new ActivityCompleteListener(activity, 21));
                    }
                } else
                    ((InitRateActivity)target).finish();
            } else {
                if(AnalyticsHolder.analytics == null) {
                    synchronized(AnalyticsHolder.lock) {
                        if(AnalyticsHolder.analytics == null) {
                            FirebaseAppHolder firebaseapp = FirebaseAppHolder.getInstance();
                            firebaseapp.checkNotDeleted();
                            AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseapp.applicationContext);
                        }
                    }
                }
                FirebaseAnalytics analytics = AnalyticsHolder.analytics;
                KotlinIntrinsics.checkNotNull(analytics);
                // Any rate other than 4 logs rate_low and closes the screen, with no review
                // prompt.
                analytics.logEvent("rate_low", null);
                ((InitRateActivity)target).finish();
            }
            return;
        }
        default: {
            Activity activity = (OARateActivity)target;
            // Saves when, what score and what text the user gave; apply updates memory at once and
            // writes to disk in the background, then the screen finishes.
            SharedPreferences.Editor aprefs = AppUtils.getPrefs(activity).edit();
            KotlinIntrinsics.checkNotNullExpressionValue(aprefs, "editor");
            aprefs.putLong("OAKeyRateScoreTime", System.currentTimeMillis());
            aprefs.putInt("OAKeyRateScoreValue", rate);
            aprefs.putString("OAKeyRateScoreContent", content);
            aprefs.apply();
            activity.finish();
            return;
        }
        }
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        Unit unit = Unit.INSTANCE;
        switch(mode) {
        case 0:
        case 1:
            // Modes 0 and 1 expect a Number and a String, where null passes the cast; the result
            // is always Unit.
            handleRating(((Number)value1).intValue(), (String)value2);
            return unit;
        default: {
            // Fold step: value1 is the running count and value2 the next element of the emitting
            // context, whose key is looked up in the collector's own context.
            int count = ((Number)value1).intValue();
            CoroutineContext.Element element = (CoroutineContext.Element)value2;
            CoroutineContext.Key key = element.getKey();
            CoroutineContext.Element collectElement = ((SafeCollector)target).collectContext.get(key);

            if(key == Job.Key) {
                Job collectJob = (Job)collectElement;
                Job emissionJob = (Job)element;

                // Walk up from the emitting job until the collector's job is reached
                while(emissionJob != null && emissionJob != collectJob && emissionJob instanceof JobSupport) {
                    ChildHandle handle = ((JobSupport)emissionJob).getParentHandle$kotlinx_coroutines_core();
                    if(handle != null)
                        emissionJob = handle.getParent();
                    else
                        emissionJob = null;
                }
                // Ending anywhere but the collector's job means the emission came from another
                // coroutine. With no collector job, the walk runs to null, matches the null
                // collectJob and passes without counting; otherwise a match from 0 yields 1.
                if(emissionJob != collectJob)
                    throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionJob + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                return collectJob != null ? count + 1 : count;
            }
            // Other elements must be the very same object as the collector's; a mismatch drops the
            // count to Integer.MIN_VALUE, so later +1 steps keep it negative and it can never
            // equal an element count.
            if(element != collectElement)
                count = Integer.MIN_VALUE;
            else
                count = count + 1;
            return count;
        }
        }
    }
}
