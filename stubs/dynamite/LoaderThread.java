// Stand-in for GMS dynamite's loader thread: a daemon thread that stays alive (idle) so its context class loader can be found again.
package dynamite;

public final class LoaderThread extends Thread {
    public LoaderThread(ThreadGroup group, String name) {
        super(group, name);
        setDaemon(true);
    }

    @Override
    public void run() {
        synchronized (this) {
            try {
                while (true) {
                    wait();
                }
            } catch (InterruptedException e) {
                // Interrupted: let the thread end.
            }
        }
    }
}
