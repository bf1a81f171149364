/*
 * List item that pairs a top-card record with its view type for diffing. areItemsTheSame yields an
 * identity string built from the business id, package name and view type. areContentsTheSame
 * yields the record's toString, so content comparison depends on how that method is written.
 * equals and hashCode use both fields.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.TopCardVos;
import kotlin.jvm.internal.Intrinsics;

public final class TopCardItem extends TopAppItem {
  public final int viewType;
  public final TopCardVos topCardVos;

  public TopCardItem(int viewType, TopCardVos topCardVos) {
    super(viewType);
    // The results of these getter calls are discarded, but the calls make a null record fail here
    // at construction.
    topCardVos.getAlgoId();
    topCardVos.getAlgoTraceId();
    topCardVos.getReqId();
    this.viewType = viewType;
    this.topCardVos = topCardVos;
  }

  @Override
  public final int getViewType() {
    return viewType;
  }

  @Override
  public final String areContentsTheSame() {
    return topCardVos.toString();
  }

  @Override
  public final String areItemsTheSame() {
    // Strings are concatenated with no separator; for example business id "b1", package "p" and
    // view type 3 give "b1p3".
    return topCardVos.getBusinessId() + topCardVos.getGetPkgName() + viewType;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof TopCardItem)) {
      return false;
    }
    TopCardItem otherItem = (TopCardItem) other;
    int otherViewType = otherItem.viewType;
    if (viewType != otherViewType) {
      return false;
    }
    if (!Intrinsics.areEqual(topCardVos, otherItem.topCardVos)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return topCardVos.hashCode() + Integer.hashCode(viewType) * 31;
  }

  @Override
  public final String toString() {
    return "App(type=" + viewType + ", data=" + topCardVos + ")";
  }
}
