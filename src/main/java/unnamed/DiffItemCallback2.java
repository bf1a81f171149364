/*
 * Contract returning a change payload for an object, plus two strings.
 */
package unnamed;

public interface DiffItemCallback2 {
    Object getChangePayload(Object obj);

    String areContentsTheSame();

    String areItemsTheSame();
}
