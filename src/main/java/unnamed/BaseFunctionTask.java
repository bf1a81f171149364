/*
 * Base function task whose public dispatcher starts as TaskDispatcher.EMPTY; subclasses implement
 * withTransform.
 */
package unnamed;

public abstract class BaseFunctionTask extends BaseTask {
    public TaskDispatcher dispatcher;

    public BaseFunctionTask() {
        this.dispatcher = TaskDispatcher.EMPTY;
    }

    public abstract BaseFunctionTask withTransform(TaskTransform transform);
}
