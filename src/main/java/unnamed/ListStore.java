/*
 * Abstract TextOnlyElement subclass that holds four public request lists of no declared element
 * type, none of which is initialized here.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ListStore extends TextOnlyElement {
   public ArrayList activeRequests;
   public ArrayList completedRequests;
   public ArrayList failedRequests;
   public ArrayList pendingRequests;
}
