/*
 * Element whose getTypeName reports "view"; every other behaviour comes from BaseBinder.
 */
package unnamed;

public final class ViewNode extends BaseBinder implements ViewElement {
    @Override
    public final String getTypeName() {
        return "view";
    }
}
