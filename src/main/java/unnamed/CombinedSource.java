/*
 * Joins the controller and source listener contracts into one type that implementers can satisfy
 * together.
 */
package unnamed;

public interface CombinedSource extends ControllerListener, SourceListener {}
