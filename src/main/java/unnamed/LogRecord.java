/*
 * One log entry that captures its time, thread id, process id and calling source position when it
 * is created. It renders them as a bracketed header followed by the message text collected in its
 * StringBuilder.
 */
package unnamed;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class LogRecord {
    public final int level;
    public final String tag;

    public long timestamp = 0;
    public long threadId = 0;
    public final int pid;
    public String fileName;
    public int lineNumber;
    public final StringBuilder message;

    public LogRecord(int i) {
        this.message = new StringBuilder();
        this.level = i;
        this.tag = "BridgeActivity";
        this.timestamp = System.currentTimeMillis();
        Thread thread = Thread.currentThread();
        this.threadId = thread.getId();
        this.pid = android.os.Process.myPid();
        StackTraceElement[] stackTrace = thread.getStackTrace();
        // A caller position is taken only when the stack has more than 8 frames. Otherwise
        // fileName stays null and lineNumber stays 0.
        if (stackTrace.length > 8) {
            StackTraceElement stackTraceElement = stackTrace[8];
            this.fileName = stackTraceElement.getFileName();
            this.lineNumber = stackTraceElement.getLineNumber();
        }
    }

    public final void appendHeader(StringBuilder sb) {
        // The timestamp is formatted with millisecond precision, using the default locale and time
        // zone.
        Format format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
        sb.append('[');
        sb.append(format.format(Long.valueOf(this.timestamp)));
        sb.append(' ');
        int i = this.level;
        // Levels follow Android's Log constants: 3 gives D, 4 gives I, 5 gives W and 6 gives E.
        // Any other value prints as its number, so 2 prints as "2".
        sb.append(i != 3 ? i != 4 ? i != 5 ? i != 6 ? String.valueOf(i) : "E" : "W" : "I" : "D");
        sb.append('/');
        sb.append(this.tag);
        sb.append('/');
        sb.append((String) null);
        sb.append(' ');
        sb.append(this.pid);
        sb.append(':');
        sb.append(this.threadId);
        sb.append(' ');
        sb.append(this.fileName);
        sb.append(':');
        sb.append(this.lineNumber);
        sb.append(']');
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        appendHeader(sb);
        sb.append(' ');
        sb.append(this.message.toString());
        return sb.toString();
    }
}
