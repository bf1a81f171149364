/*
 * Produces one of four values for an activity on demand, picked by the index fixed at
 * construction, so one class can back several lazy initializers. Index 0 refreshes the presenter's
 * selection state and returns Unit, 1 inflates the layout binding, 2 builds the adapter over the
 * activity's view model, and other indexes build the presenter.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwnerKt;

import com.hihonor.search.feature.aiso.dldmanager.AiSoDldManagerActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityLazyProvider implements Function0 {
  public final int providerIndex;
  public final AiSoDldManagerActivity activity;

  public ActivityLazyProvider(AiSoDldManagerActivity activity, int providerIndex) {
    this.providerIndex = providerIndex;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    switch (providerIndex) {
      case 0:
        activity.getPresenter().refreshSelectState();
        return Unit.INSTANCE;
      case 1:
        return DldManagerBinding.inflate(activity.getLayoutInflater());
      case 2:
        return new AiSoDldAdapter(activity.getViewModel());

      // Every index outside 0 to 2 lands here, including negative ones; the presenter gets the
      // activity's lifecycle scope.
      default:
        return new AiSoDldManagerPresenter(
                activity,
                activity.getViewModel(),
                LifecycleOwnerKt.getLifecycleScope(activity));

    }

  }

}
