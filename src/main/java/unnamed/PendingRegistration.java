/*
 * An output buffer that clears itself on onAttach and returns to its owner's pool of available
 * buffers.
 */
package unnamed;

public final class PendingRegistration extends DecoderOutputBuffer {
   public DisplayCallback owner;

   @Override
   public final void onAttach() {
      OutputBufferPool pool = (OutputBufferPool) this.owner.target;
      // Throws NullPointerException here, before clear, when the owner's target is null.
      pool.getClass();
      this.clear();
      pool.availableBuffers.add(this);
   }

   public PendingRegistration(int kind) {
      super(kind);
   }
}
