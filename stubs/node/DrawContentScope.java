// Stand-in for Compose's ContentDrawScope: draws the content it wraps.
package node;

public interface DrawContentScope {
    void drawContent();
}
