// Stand-in for a text-layout configuration object read by the ellipsis margin span.
package textlayout;

public final class LayoutConfig {
}
