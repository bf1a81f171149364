/*
 * Plain mutable holder for a container, listener, view and controller.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class ViewContainerHolder {
    public ViewGroup container;
    public RequestCallback listener;
    public View view;
    public StateHolder2 controller;
}
