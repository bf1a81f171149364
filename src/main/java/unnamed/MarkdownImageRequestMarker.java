/*
 * Adds no members of its own; it only extends CoroutineJob.
 */
package unnamed;

public interface MarkdownImageRequestMarker extends CoroutineJob {
}
