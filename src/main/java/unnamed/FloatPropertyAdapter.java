/*
 * A ValueSet named "FloatValueHolder" whose value is the density field of a DensityConverter:
 * scoreOf reads that field and setValue writes it.
 */
package unnamed;

public final class FloatPropertyAdapter extends ValueSet {
    public final Object target;
    public final DensityConverter holder;
    public final int mode;

    public FloatPropertyAdapter(Object obj, DensityConverter holder, int mode) {
        super("FloatValueHolder", 8);
        this.mode = mode;
        this.target = obj;
        this.holder = holder;
    }

    @Override
    public final float scoreOf(Object obj) {
        // Every branch reads the same field, so neither the mode, the target nor the obj argument
        // changes the result.
        switch (this.mode) {
            case 0:
                return this.holder.density;
            case 1:
                return this.holder.density;
            default:
                return this.holder.density;
        }
    }

    @Override
    public final void setValue(Object obj, float f) {
        // As in scoreOf, every branch stores f into holder.density.
        switch (this.mode) {
            case 0:
                this.holder.density = f;
                return;
            case 1:
                this.holder.density = f;
                return;
            default:
                this.holder.density = f;
                return;
        }
    }
}
