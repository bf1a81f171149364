/*
 * Marks a dependency step with kind 2 or 3, depending on its owner. The step resolves at most
 * once, storing the value and then notifying each dependent listener.
 */
package unnamed;

import java.util.ArrayList;

public class AnimatedStep extends DependencyStep {
   public int pending;

   public AnimatedStep(StepOwner owner) {
      super(owner);
      // Horizontal owners get kind 2; any other owner gets kind 3.
      if (owner instanceof HorizontalStepOwner) {
         this.kind = 2;
      } else {
         this.kind = 3;
      }

   }

   @Override
   public final void complete(int value) {
      // Later calls are ignored, so listeners are updated only on the first completion.
      if (!this.resolved) {
         this.resolved = true;
         this.value = value;
         for (StepListener listener : (ArrayList<StepListener>) this.dependents) {
            listener.update(listener);
         }
      }

   }
}
