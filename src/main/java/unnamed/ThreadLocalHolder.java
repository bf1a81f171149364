package unnamed;

/**
 * Holds one EventLoopBase per thread, created on first access.
 */
public abstract class ThreadLocalHolder {
   public static final ThreadLocal threadLocal = new ThreadLocal<>();

   public static EventLoopBase getCurrent() {
      ThreadLocal local = threadLocal;
      EventLoopBase holder = (EventLoopBase) local.get();
      if (holder == null) {
         // The holder is bound to the thread that first asks for it and is reused after that.
         holder = new ThreadHolder3(Thread.currentThread());
         local.set(holder);
      }

      return holder;
   }
}
