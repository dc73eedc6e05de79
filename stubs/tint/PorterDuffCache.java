// Stand-in for AppCompat's colour filter cache: one PorterDuffColorFilter per colour and mode.
package tint;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PorterDuffCache {
    private static final int MAX_SIZE = 6;

    // Keeps the most recently used filters; the oldest one is dropped when the cache is full.
    private static final LinkedHashMap<Key, PorterDuffColorFilter> cache = new LinkedHashMap<>(MAX_SIZE, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<Key, PorterDuffColorFilter> eldest) {
            return size() > MAX_SIZE;
        }
    };

    private PorterDuffCache() {}

    public static synchronized PorterDuffColorFilter getColorFilter(int color, PorterDuff.Mode mode) {
        Key key = new Key(color, mode);
        PorterDuffColorFilter filter = cache.get(key);
        if (filter == null) {
            filter = new PorterDuffColorFilter(color, mode);
            cache.put(key, filter);
        }
        return filter;
    }

    private record Key(int color, PorterDuff.Mode mode) {}
}
