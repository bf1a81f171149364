/*
 * Immutable value of an ad size: width, height and a fluid-height flag, with Gson names for the
 * JSON keys, and equals, hashCode and toString built from all three fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class AdSizeBundle {

    @SerializedName("width")
    public final int width;

    @SerializedName("height")
    public final int height;

    @SerializedName("is_fluid_height")
    public final boolean fluidHeight;

    public AdSizeBundle(int width, int height, boolean fluidHeight) {
        this.width = width;
        this.height = height;
        this.fluidHeight = fluidHeight;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // The pattern form of instanceof rejects null and any other class, and binds other for the
        // field comparisons.
        if (!(obj instanceof AdSizeBundle other)) return false;
        if (this.width != other.width) return false;
        if (this.height != other.height) return false;
        return this.fluidHeight == other.fluidHeight;
    }

    @Override
    public final int hashCode() {
        // The hash uses the same three fields that equals compares, so equal bundles get equal
        // hashes; the flag adds 1 when true and 0 when false.
        int hash = Integer.hashCode(this.width) * 31;
        hash = MapFactory.hashCombine(this.height, hash, 31);
        return hash + (this.fluidHeight ? 1 : 0);
    }

    @Override
    public final String toString() {
        return StringUtils3.appendBooleanAndBuild(CommonUtils.newBuilderWithParts("AdSizeBundle(width=", this.width, ", height=", this.height, ", isFluid="), this.fluidHeight, ")");
    }
}
