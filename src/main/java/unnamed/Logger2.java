/*
 * Logging contract with methods d, i, e and w, each taking two strings plus varargs or a
 * throwable, or a string and a throwable; longLog takes three strings and a flag.
 */
package unnamed;

public interface Logger2
{
    void d(final String p0, final String p1, final Object... p2);
    
    void e(final String p0, final String p1, final Throwable p2);
    
    void e(final String p0, final String p1, final Object... p2);
    
    void e(final String p0, final Throwable p1);
    
    void i(final String p0, final String p1, final Object... p2);
    
    void longLog(final String p0, final String p1, final String p2, final boolean p3);
    
    void w(final String p0, final Throwable p1);
}
