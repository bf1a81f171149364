/*
 * Mutable path shape made of a start point, a closed flag and a list of curves.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * 形状数据类
 */
public final class ShapeData {

  // 起始点
  public PointF startPoint;
  // 是否闭合
  public boolean closed;
  // 曲线列表
  public final ArrayList curves;

  public ShapeData(PointF startPoint, boolean closed,
      List curves) {
    this.startPoint = startPoint;
    this.closed = closed;
    // Copies the given list, so later changes to the caller's list do not reach this shape.
    this.curves = new ArrayList<>(curves);
  }

  public ShapeData() {
    curves = new ArrayList<>();
  }

  /**
   * 移动到指定位置
   * @param x 横坐标
   * @param y 纵坐标
   */
  public final void moveTo(float x, float y) {
    // The no-arg constructor leaves startPoint null; moveTo creates it once, then updates it in
    // place.
    if (startPoint == null) {
      startPoint = new PointF();
    }
    startPoint.set(x, y);
  }

  @Override
  public final String toString() {
    return "ShapeData{" +
            "numCurves=" + curves.size() +
            "closed=" + closed +
            '}';
  }

}
