// Stand-in for androidx.arch.core's ArchTaskExecutor: one instance around the default executor.
package arch;

public final class ArchTaskExecutor {
    private static final ArchTaskExecutor instance = new ArchTaskExecutor();

    public final DefaultTaskExecutor delegate = new DefaultTaskExecutor();

    public static ArchTaskExecutor getInstance() { return instance; }
}
