/*
 * Base for tasks that record a start time and implement execute.
 */
package unnamed;

public abstract class TimedTask2 extends TypedFlags {

    public long startTime;

    public abstract void execute();

    public TimedTask2(int type) {
        super(type);
    }
}
