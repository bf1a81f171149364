package unnamed;

// NetworkStateMonitorLibraryCopies.java: the four-argument record constructor of NetworkStateMonitor (same
// package), unchanged, kept out of the build (build-excludes.txt): no file calls it, and its
// RecordList and RecordHeader types (a media library's shrunk records) stand nowhere in the tree.
abstract class NetworkStateMonitorLibraryCopies {
    public int state;
    public Object handler;
    public Object listeners;
    public Object lock;

    public NetworkStateMonitorLibraryCopies(int state, RecordSource lock, RecordList listeners, RecordHeader handler) {
        this.handler = handler;
        this.state = state;
        this.listeners = listeners;
        this.lock = lock;
    }
}
