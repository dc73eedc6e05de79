// Stand-in for AndroidX emoji2's FontRequestMetadataLoader: the context and font request used to fetch the emoji font.
package emoji;

import android.content.Context;
import provider.FontRequest;

public final class FontRequestLoader {
    public final Context context;
    public final FontRequest request;

    public FontRequestLoader(Context context, FontRequest request) {
        if (context == null || request == null) {
            throw new NullPointerException("context and request are required");
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.request = request;
    }
}
