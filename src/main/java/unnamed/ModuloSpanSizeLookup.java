package unnamed;

public final class ModuloSpanSizeLookup extends GridSpanSizeLookup3 {
    public ModuloSpanSizeLookup() {
    }

    @Override
    public final int getSpanIndex(int pos, int spanCount) {
        int positionWithinAdapter = pos;
        return positionWithinAdapter % spanCount;
    }

    @Override
    public final int getSpanSize(int pos) {
        return 1;
    }
}
