/*
 * Timeline that reports its current time and maps a given time to local time.
 */
package unnamed;

public interface DurationSource extends SeekableTimeline {
    long currentTime();

    long toLocalTime(long j);
}
