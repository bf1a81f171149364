/*
 * Abstract Node2 subtype that adds a style reference, null until assigned.
 */
package unnamed;

public abstract class BaseViewHolder2 extends Node2 {

    public mx6 style = null;
}
