/*
 * Builds a shape model from four corners, four corner sizes and four edges. The no-argument
 * constructor fills every slot with a round corner, a fixed size of zero or a default edge. build
 * copies the twelve references into a new ShapeModel, so the builder and the model share those
 * objects.
 */
package unnamed;

public final class ShapeModelBuilder {
    public CornerShape topLeftCorner;
    public CornerShape topRightCorner;
    public CornerShape bottomRightCorner;
    public CornerShape bottomLeftCorner;
    public CornerDimension topLeftCornerSize;
    public CornerDimension topRightCornerSize;
    public CornerDimension bottomRightCornerSize;
    public CornerDimension bottomLeftCornerSize;
    public EdgeShape topEdge;
    public EdgeShape rightEdge;
    public EdgeShape bottomEdge;
    public EdgeShape leftEdge;

    public static void validateCorner(CornerShape cornerShape) {
        if (cornerShape instanceof RoundCorner) {
            ((RoundCorner) cornerShape).getClass();
        } else if (cornerShape instanceof ArcPathEdge) {
            ((ArcPathEdge) cornerShape).getClass();
        }
    }

    public ShapeModelBuilder() {
        this.topLeftCorner = new RoundCorner();
        this.topRightCorner = new RoundCorner();
        this.bottomRightCorner = new RoundCorner();
        this.bottomLeftCorner = new RoundCorner();
        this.topLeftCornerSize = new FixedCornerDimension(0.0f);
        this.topRightCornerSize = new FixedCornerDimension(0.0f);
        this.bottomRightCornerSize = new FixedCornerDimension(0.0f);
        this.bottomLeftCornerSize = new FixedCornerDimension(0.0f);
        this.topEdge = ShapeDefaults.createDefaultEdge();
        this.rightEdge = ShapeDefaults.createDefaultEdge();
        this.bottomEdge = ShapeDefaults.createDefaultEdge();
        this.leftEdge = ShapeDefaults.createDefaultEdge();
    }

    public final ShapeModel build() {
        // The model is created with its int constructor and then overwritten field by field, so
        // whatever that constructor set for these twelve fields is replaced.
        ShapeModel shapeModel = new ShapeModel(0);
        shapeModel.topLeftCorner = this.topLeftCorner;
        shapeModel.topRightCorner = this.topRightCorner;
        shapeModel.bottomRightCorner = this.bottomRightCorner;
        shapeModel.bottomLeftCorner = this.bottomLeftCorner;
        shapeModel.topLeftCornerSize = this.topLeftCornerSize;
        shapeModel.topRightCornerSize = this.topRightCornerSize;
        shapeModel.bottomRightCornerSize = this.bottomRightCornerSize;
        shapeModel.bottomLeftCornerSize = this.bottomLeftCornerSize;
        shapeModel.topEdge = this.topEdge;
        shapeModel.rightEdge = this.rightEdge;
        shapeModel.bottomEdge = this.bottomEdge;
        shapeModel.leftEdge = this.leftEdge;
        // No copy is made. A later change inside a shared corner or edge object shows in both the
        // builder and the model. Reassigning a builder field does not affect models already built.
        return shapeModel;
    }

    /**
     * Leaves all twelve fields null, so build passes nulls to the model unless each field is set
     * first.
     */
    public ShapeModelBuilder(int i) {
    }
}
