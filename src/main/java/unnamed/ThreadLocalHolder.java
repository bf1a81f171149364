package unnamed;

/**
 * Holds one ThreadHolder per thread, created on first access.
 */
public abstract class ThreadLocalHolder {
   public static final ThreadLocal threadLocal = new ThreadLocal<>();

   public static ThreadHolder getCurrent() {
      ThreadLocal local = threadLocal;
      ThreadHolder holder = (ThreadHolder) local.get();
      if (holder == null) {
         // The holder is bound to the thread that first asks for it and is reused after that.
         holder = new ThreadHolder3(Thread.currentThread());
         local.set(holder);
      }

      return holder;
   }
}
