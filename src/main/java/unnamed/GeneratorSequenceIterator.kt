/*
 * Lazily walks a GeneratorSequence: the first value comes from getInitialValue, each later one
 * from getNextValue applied to the previous value, and the first null ends iteration. hasNext and
 * next share nextState, so each value is computed once, by whichever of them runs first, and next
 * then marks it consumed.
 */
package unnamed

import java.util.NoSuchElementException

class GeneratorSequenceIterator<T : Any>(private val generator: GeneratorSequence<T>) : Iterator<T> {
   private var nextValue: T? = null
   // -2: nothing computed yet, -1: next value must be computed, 0: finished, 1: next value ready
   private var nextState = -2
   private fun computeNext() {
      val value: T?
      if(this.nextState == -2) {
         value = this.generator.getInitialValue()
      } else {
         value = this.generator.getNextValue(this.nextValue!!)
      }

      this.nextValue = value
      this.nextState = if(value != null) 1 else 0
   }

   public override fun hasNext(): Boolean {
      if(this.nextState < 0) {
         this.computeNext()
      }

      return this.nextState == 1
   }

   public override fun next(): T {
      if(this.nextState < 0) {
         this.computeNext()
      }

      if(this.nextState == 0) {
         throw NoSuchElementException()
      } else {
         val result: T = this.nextValue as T
         this.nextState = -1
         return result
      }
   }
}
