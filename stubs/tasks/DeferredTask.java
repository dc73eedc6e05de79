// Stand-in for the kotlinx-coroutines-guava Deferred-to-future task class, used only as a tag.
package tasks;

public final class DeferredTask {
}
