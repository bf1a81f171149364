/*
 * Holds a measured dimension in one of three forms, chosen by the constructor and recorded in
 * kind: 0 wraps a connector, 1 a drawable with a value, 2 a unit string with a value. The
 * connector-based members (getConnector, isOpen, getMin, getMax) cast content to BaseConnector, so
 * they only work on kind 0 instances. The value field is mutable through updateValue, and
 * wrapMeasurer reads it at wrap time.
 */
package unnamed;

import java.util.List;

public final class DimensionValue implements DimensionSpec {
    public final Object content;
    public float value;
    public final int kind;

    /**
     * Only the first connector of the list is kept, so an empty list fails at get(0); value starts
     * at -1 for this kind.
     */
    public DimensionValue(List<BaseConnector> connectors) {
        this.kind = 0;
        this.value = -1.0f;
        this.content = connectors.get(0);
    }

    public DimensionValue(BaseDrawable2 drawable2, float value) {
        this.kind = 1;
        this.content = drawable2;
        this.value = value;
    }

    public DimensionValue(String unit, float value) {
        this.kind = 2;
        this.value = value;
        this.content = unit;
    }


    @Override // unnamed.DimensionSpec
    public BaseConnector getConnector() {
        return (BaseConnector) this.content;
    }

    @Override // unnamed.DimensionSpec
    public boolean isEmpty() {
        return false;
    }

    /**
     * The argument is ignored; openness comes from the connector alone.
     */
    @Override // unnamed.DimensionSpec
    public boolean isOpen(float f) {
        return !((BaseConnector) this.content).isClosed();
    }

    @Override // unnamed.DimensionSpec
    public float getMin() {
        return ((BaseConnector) this.content).getMin();
    }

    @Override // unnamed.DimensionSpec
    public float getMax() {
        return ((BaseConnector) this.content).getMax();
    }

    /**
     * A ShortSideScale measurer is returned unchanged; any other is wrapped with the current
     * value, so later updateValue calls do not change an existing wrapper.
     */
    public RectMeasurer wrapMeasurer(RectMeasurer measurerImpl) {
        return !(measurerImpl instanceof ShortSideScale) ? new ScaledMeasurer(value, measurerImpl) : measurerImpl;
    }

    /**
     * Returns true when the value is unchanged, false after storing a new one: with value 2.0,
     * updateValue(2.0) gives true and updateValue(3.0) stores 3.0 and gives false.
     */
    @Override // unnamed.DimensionSpec
    public boolean updateValue(float newValue) {
        if (this.value == newValue) {
            return true;
        }
        this.value = newValue;
        return false;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                return super.toString();
            case 1:
                return super.toString();
            case 2:
                return "Dimension{value=" + this.value + ", unit='" + ((String) this.content) + '\'' + '}';
            default:
                return super.toString();
        }
    }
}
