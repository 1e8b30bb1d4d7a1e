// Stand-in for the Play in-app review library's ReviewInfo implementation: the confirmation
// PendingIntent that shows the review dialog, or noOp when no dialog is to be shown.
package review;

import android.app.PendingIntent;

public final class ReviewTicketImpl extends ReviewInfo {
    public final PendingIntent confirmationIntent;
    public final boolean noOp;

    public ReviewTicketImpl(PendingIntent confirmationIntent, boolean noOp) {
        this.confirmationIntent = confirmationIntent;
        this.noOp = noOp;
    }
}
