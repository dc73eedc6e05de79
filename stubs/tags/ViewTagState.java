// Stand-in for a per-view state object kept in a View tag.
package tags;

public final class ViewTagState {
}
