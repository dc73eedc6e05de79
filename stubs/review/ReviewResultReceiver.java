// Stand-in for Play in-app review's result receiver: completes the signal when the review screen answers.
package review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import playtasks.CompletionSignal;

public final class ReviewResultReceiver extends ResultReceiver {
    private final CompletionSignal signal;

    public ReviewResultReceiver(Handler handler, CompletionSignal signal) {
        super(handler);
        this.signal = signal;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        signal.complete();
    }
}
