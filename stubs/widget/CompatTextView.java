// Stand-in for AndroidX appcompat's AppCompatTextView: a plain TextView subclass.
package widget;

import android.content.Context;
import android.widget.TextView;

public class CompatTextView extends TextView {
    public CompatTextView(Context context) {
        super(context);
    }
}
