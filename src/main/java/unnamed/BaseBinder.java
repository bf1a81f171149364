/*
 * Abstract view holder base adding one public RectShape2 field, config.
 */
package unnamed;

public abstract class BaseBinder extends BaseViewHolder2 {
    public RectShape2 config;
}
