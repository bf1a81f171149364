/*
 * Combines Future with CompletableTask in one type and adds no members.
 */
package unnamed;

import java.util.concurrent.Future;

public interface ResultFuture extends Future, CompletableTask {

}
