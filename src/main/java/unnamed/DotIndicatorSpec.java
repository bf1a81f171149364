/*
 * Builds the ruler-style bounds of a dot indicator from a size unit resolved against the request.
 */
package unnamed;

/**
 * 点状指示器的尺寸规格：dotCount 为 5 时按 4 个点计算并绘制最后一个刻度。
 * 宽度 = 2 * gap + (dotWidth + gap) * 点数；高度 = unit。
 */
public final class DotIndicatorSpec extends Measurable {

    public final int dotCount;

    public DotIndicatorSpec(int dotCount) {
        this.dotCount = dotCount;
    }

    @Override
    public final int getFirstIndex() { return 0; }

    @Override
    public final int getLastIndex()  { return 0; }

    @Override
    public final Bounds createSpec(RequestArgs requestArgs) {
        float unit = Spacer.resolveSize(5, requestArgs) * 12.0F;
        // With dotCount 5 and a unit of 100 there are four visible dots, dotWidth 7 and gap 12.5,
        // so width is 25 + 19.5 × 4 = 103 and height is 100, and the last tick is drawn; any other
        // count draws that many dots without the last tick.
        int visibleDots = dotCount == 5 ? 4 : dotCount;
        float indH       = 1.0F * unit;
        float dotWidth   = 0.07F * unit;
        float gap        = unit * 0.125F;
        boolean isDotStyle = dotCount == 5;
        RulerDecorator spec = new RulerDecorator(null, null);
        spec.tickCount = visibleDots;
        spec.width = 2.0F * gap + (dotWidth + gap) * visibleDots;
        spec.height = indH;
        spec.yOffset = 0.0F;
        spec.drawLastTick = isDotStyle;
        spec.gap = gap;
        spec.strokeWidth = dotWidth;
        return spec;
    }
}
