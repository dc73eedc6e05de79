// Stand-in for Play in-app review's ReviewInfo implementation: the intent that shows the review, or a no-op.
package review;

import android.app.PendingIntent;

public final class ReviewTicketImpl extends ReviewTicket {
    public final boolean noOp;
    public final PendingIntent pendingIntent;

    public ReviewTicketImpl(boolean noOp, PendingIntent pendingIntent) {
        this.noOp = noOp;
        this.pendingIntent = pendingIntent;
    }
}
