// Stand-in for Play in-app review's ReviewManager: every request gets a ticket at once.
package play;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import review.ReviewTicketImpl;
import reviewservice.ReviewConnection;
import tasks.ReviewTask;

public final class ReviewManager {
    public final Handler handler = new Handler(Looper.getMainLooper());
    private final ReviewConnection connection;

    public ReviewManager(ReviewConnection connection) {
        this.connection = connection;
    }

    // The task is already complete: a ticket whose intent opens the app's own package.
    public ReviewTask requestReview() {
        Context context = connection.context;
        Intent intent = new Intent(Intent.ACTION_MAIN).setPackage(context.getPackageName());
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        ReviewTask task = new ReviewTask();
        task.setResult(new ReviewTicketImpl(false, pendingIntent));
        return task;
    }
}
