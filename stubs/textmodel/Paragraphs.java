// Stand-in for Compose's MultiParagraph: the width the text needs on one line.
package textmodel;

public final class Paragraphs {
    public final float requiredWidth;

    public Paragraphs(float requiredWidth) {
        this.requiredWidth = requiredWidth;
    }
}
