package unnamed;

/** The shared lock object of SharedLock2 (a plain monitor; it holds nothing). */
public final class Clock2 {
}
