// Stand-in for Compose's TextLayoutResult: the laid-out size (width << 32 | height) and its paragraphs.
package textmodel;

public final class LayoutResult {
    public final long size;
    public final Paragraphs paragraphs;

    public LayoutResult(long size, Paragraphs paragraphs) {
        this.size = size;
        this.paragraphs = paragraphs;
    }
}
