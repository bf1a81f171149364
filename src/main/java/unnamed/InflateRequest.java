package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * One view to inflate off the main thread (AsyncLayoutLoader hands it to InflateTask): the layout's
 * builder, the parent it may be inflated for, the loader state it reports to, and the inflated view.
 * Used by those callers; ExecutorHolder3.cache reuses them.
 */
public final class InflateRequest {
    public RequestCallback listener;
    public ViewGroup container;
    public StateHolder2 controller;
    public View view;
}
