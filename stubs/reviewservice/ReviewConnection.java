// Stand-in for Play in-app review's service connection: only keeps the context; no service is bound.
package reviewservice;

import android.content.Context;

public final class ReviewConnection {
    public final Context context;

    public ReviewConnection(Context context) {
        this.context = context;
    }
}
