/*
 * Runs as a task that gives the first numSharedElements incoming and outgoing views the transition
 * names at the same indexes in inNames and outNames.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class SharedElementRenamer implements Runnable {
   final SharedElementOwner owner;
   final int numSharedElements;
   final ArrayList sharedElementsIn;
   final ArrayList inNames;
   final ArrayList sharedElementsOut;
   final ArrayList outNames;

   public SharedElementRenamer(SharedElementOwner owner, int numSharedElements, ArrayList sharedElementsIn, ArrayList inNames, ArrayList sharedElementsOut, ArrayList outNames) {
      this.owner = owner;
      this.numSharedElements = numSharedElements;
      this.sharedElementsIn = sharedElementsIn;
      this.inNames = inNames;
      this.sharedElementsOut = sharedElementsOut;
      this.outNames = outNames;
   }

   @Override
   public void run() {
      // All four lists must hold at least numSharedElements entries, or get throws
      // IndexOutOfBoundsException. Index i pairs each view with the name at the same index.
      for(int i = 0; i < this.numSharedElements; ++i) {
         View view = (View)this.sharedElementsIn.get(i);
         String name = (String)this.inNames.get(i);
         WeakHashMap viewMap = TagRegistry.viewMap;
         TransitionNames.setTransitionName(view, name);
         TransitionNames.setTransitionName((View)this.sharedElementsOut.get(i), (String)this.outNames.get(i));
      }

   }
}
