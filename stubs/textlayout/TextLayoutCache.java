// Stand-in for a text-layout holder exposing the shared layout configuration.
package textlayout;

public final class TextLayoutCache {
    public static volatile LayoutConfig config = new LayoutConfig();

    private TextLayoutCache() {
    }
}
