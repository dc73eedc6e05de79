// Stand-in for Compose UI's ParagraphInfo: a paragraph's character range and line range within multi-paragraph text.
package text;

public final class ParagraphInfo {
    public final int startIndex;
    public final int endIndex;
    public final int startLineIndex;
    public final int endLineIndex;

    public ParagraphInfo(int startIndex, int endIndex, int startLineIndex, int endLineIndex) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.startLineIndex = startLineIndex;
        this.endLineIndex = endLineIndex;
    }
}
