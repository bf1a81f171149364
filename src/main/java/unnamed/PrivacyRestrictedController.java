/*
 * Ad SDK controller that refuses location use and reading the full installed package list.
 */
package unnamed;

import com.hihonor.adsdk.base.init.HnCustomController;

public final class PrivacyRestrictedController extends HnCustomController {
  @Override
  public final boolean isCanUseLocation() {
    return false;
  }

  @Override
  public final boolean isCanGetAllPackages() {
    return false;
  }
}
