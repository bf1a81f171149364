package unnamed;

/**
 * Type that ActionConsumer, AwNoOpConsumer and other analytics event classes name (as a field, parameter or cast); no member of it is called. It is an AnalyticsListener.EventTime whose flavour (media3 or ExoPlayer 2) these users do not show.
 */
public interface Marker6 {
}
