package unnamed;

public interface ClockSource {
    /**
     * Current time in milliseconds according to this source.
     */
    long getTimeMillis();

    ClockState getClock();

    void setClock(ClockState clock);
}
