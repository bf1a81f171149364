/*
 * Relays fragment lifecycle events for one of two targets, chosen by kind. With kind 0 the target
 * is a HomeFragmentAnimWrapper, and each callback ignores every fragment except that wrapper. The
 * created, paused, detached, destroyed and view-destroyed events are forwarded to the wrapper's
 * animListeners. The attach, start, resume, save-state and view-created events only walk the
 * listeners. View creation also subscribes the wrapper's observer to the host activity's animation
 * visibility, and view destruction unsubscribes it. With any other kind the target is an
 * AppDownloadViewHolderManager, and only destruction of a HomeFragment has an effect.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.hihonor.search.feature.mainpage.life.base.HomeAnimActivity;
import com.hihonor.search.feature.mainpage.life.base.HomeFragmentAnimWrapper;
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment;
import com.hihonor.search.utils.LogUtils;

import java.util.Iterator;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentLifecycleAdapter extends FragmentManager.FragmentLifecycleCallbacks {
	/**
	 * 0 selects the HomeFragmentAnimWrapper behaviour; any other value selects the
	 * AppDownloadViewHolderManager behaviour, which reacts only in onFragmentDestroyed.
	 */
	public final int kind;
	/**
	 * Cast to the kind's type inside each callback, so a target that does not match kind throws
	 * ClassCastException on the first event that reaches the cast.
	 */
	public final Object target;

	public FragmentLifecycleAdapter(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
	public final void onFragmentAttached(FragmentManager fm, Fragment f, android.content.Context context) {
		// Every callback switches on kind the same way; the default branch returns at once
		// everywhere except onFragmentDestroyed.
		switch (this.kind) {
			case 0:
				Intrinsics.checkNotNullParameter(fm, "fm");
				Intrinsics.checkNotNullParameter(f, "f");
				HomeFragmentAnimWrapper homeFragmentAnimWrapper = (HomeFragmentAnimWrapper) this.target;
				// The manager reports events for any fragment it tracks; the identity check lets
				// only the wrapper itself through, so other fragments never reach the listeners.
				if (!Intrinsics.areEqual(f, homeFragmentAnimWrapper)) {
					return;
				}
				LogUtils logUtils = LogUtils.INSTANCE;
				String str = homeFragmentAnimWrapper.tag;
				homeFragmentAnimWrapper.animListeners.size();
				Iterator<FragmentAnimListener> it = homeFragmentAnimWrapper.animListeners.iterator();
				while (it.hasNext()) {
					// Listeners get no attach notice here; the loop can only throw
					// NullPointerException if a null entry sits in the list.
					Objects.requireNonNull(it.next());
				}
				return;
			default:
				return;
		}
	}

	@Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
	public final void onFragmentDestroyed(FragmentManager fm, Fragment f) {
		switch (this.kind) {
			case 0:
				Intrinsics.checkNotNullParameter(fm, "fm");
				Intrinsics.checkNotNullParameter(f, "f");
				HomeFragmentAnimWrapper homeFragmentAnimWrapper = (HomeFragmentAnimWrapper) this.target;
				if (!Intrinsics.areEqual(f, homeFragmentAnimWrapper)) {
					return;
				}
				Iterator<FragmentAnimListener> it = homeFragmentAnimWrapper.animListeners.iterator();
				while (it.hasNext()) {
					// Listeners hear of the destruction in list order, before this method returns.
					it.next().onFragmentDestroyed(fm, f);
				}
				LogUtils logUtils = LogUtils.INSTANCE;
				return;
			default:
				Intrinsics.checkNotNullParameter(fm, "fm");
				Intrinsics.checkNotNullParameter(f, "f");
				// Any HomeFragment destruction releases the manager, whichever instance it is;
				// other fragment types are ignored.
				if (!(f instanceof HomeFragment)) {
					return;
				}
				((AppDownloadViewHolderManager) this.target).destroy();
				return;
		}
	}

	@Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
	public final void onFragmentDetached(FragmentManager fm, Fragment f) {
		switch (this.kind) {
			case 0:
				Intrinsics.checkNotNullParameter(fm, "fm");
				Intrinsics.checkNotNullParameter(f, "f");
				HomeFragmentAnimWrapper homeFragmentAnimWrapper = (HomeFragmentAnimWrapper) this.target;
				if (!Intrinsics.areEqual(f, homeFragmentAnimWrapper)) {
					return;
				}
				Iterator<FragmentAnimListener> it = homeFragmentAnimWrapper.animListeners.iterator();
				while (it.hasNext()) {
					// Detach is forwarded with the same manager and fragment the framework passed
					// in.
					it.next().onFragmentDetached(fm, f);
				}
				LogUtils logUtils = LogUtils.INSTANCE;
				return;
			default:
				return;
		}
	}

	@Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
	public final void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
		switch (this.kind) {
			case 0:
				Intrinsics.checkNotNullParameter(fm, "fm");
				Intrinsics.checkNotNullParameter(f, "f");
				HomeFragmentAnimWrapper homeFragmentAnimWrapper = (HomeFragmentAnimWrapper) this.target;
				if (!Intrinsics.areEqual(f, homeFragmentAnimWrapper)) {
					return;
				}
				Iterator<FragmentAnimListener> it = homeFragmentAnimWrapper.animListeners.iterator();
				while (it.hasNext()) {
					// savedInstanceState is null on a first creation and is passed to listeners
					// unchanged.
					it.next().onFragmentCreated(fm, f, savedInstanceState);
				}
				LogUtils logUtils = LogUtils.INSTANCE;
				return;
			default:
				return;
		}
	}

	@Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
	public final void onFragmentPaused(FragmentManager fm, Fragment f) {
		switch (this.kind) {
			case 0:
				Intrinsics.checkNotNullParameter(fm, "fm");
				Intrinsics.checkNotNullParameter(f, "f");
				HomeFragmentAnimWrapper homeFragmentAnimWrapper = (HomeFragmentAnimWrapper) this.target;
				if (!Intrinsics.areEqual(f, homeFragmentAnimWrapper)) {
					return;
				}
				Iterator<FragmentAnimListener> it = homeFragmentAnimWrapper.animListeners.iterator();
				while (it.hasNext()) {
					// Pause is forwarded; resume and start are not, so listeners see pauses
					// without matching resumes.
					it.next().onFragmentPaused(fm, f);
				}
				LogUtils logUtils = LogUtils.INSTANCE;
				return;
			default:
				return;
		}
	}

	@Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
	public final void onFragmentSaveInstanceState(FragmentManager fm, Fragment f, Bundle outState) {
		switch (this.kind) {
			case 0:
				Intrinsics.checkNotNullParameter(fm, "fm");
				Intrinsics.checkNotNullParameter(f, "f");
				HomeFragmentAnimWrapper homeFragmentAnimWrapper = (HomeFragmentAnimWrapper) this.target;
				if (!Intrinsics.areEqual(f, homeFragmentAnimWrapper)) {
					return;
				}
				Iterator<FragmentAnimListener> it = homeFragmentAnimWrapper.animListeners.iterator();
				while (it.hasNext()) {
					// Save-state is not forwarded; the listeners are only null-checked.
					Objects.requireNonNull(it.next());
				}
				LogUtils logUtils = LogUtils.INSTANCE;
				return;
			default:
				return;
		}
	}

	@Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
	public final void onFragmentResumed(FragmentManager fm, Fragment f) {
		switch (this.kind) {
			case 0:
				Intrinsics.checkNotNullParameter(fm, "fm");
				Intrinsics.checkNotNullParameter(f, "f");
				HomeFragmentAnimWrapper homeFragmentAnimWrapper = (HomeFragmentAnimWrapper) this.target;
				if (!Intrinsics.areEqual(f, homeFragmentAnimWrapper)) {
					return;
				}
				Iterator<FragmentAnimListener> it = homeFragmentAnimWrapper.animListeners.iterator();
				while (it.hasNext()) {
					Objects.requireNonNull(it.next());
				}
				LogUtils logUtils = LogUtils.INSTANCE;
				return;
			default:
				return;
		}
	}

	@Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
	public final void onFragmentStarted(FragmentManager fm, Fragment f) {
		switch (this.kind) {
			case 0:
				Intrinsics.checkNotNullParameter(fm, "fm");
				Intrinsics.checkNotNullParameter(f, "f");
				HomeFragmentAnimWrapper homeFragmentAnimWrapper = (HomeFragmentAnimWrapper) this.target;
				if (!Intrinsics.areEqual(f, homeFragmentAnimWrapper)) {
					return;
				}
				Iterator<FragmentAnimListener> it = homeFragmentAnimWrapper.animListeners.iterator();
				while (it.hasNext()) {
					Objects.requireNonNull(it.next());
				}
				LogUtils logUtils = LogUtils.INSTANCE;
				return;
			default:
				return;
		}
	}

	@Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
	public final void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
		switch (this.kind) {
			case 0:
				Intrinsics.checkNotNullParameter(fm, "fm");
				Intrinsics.checkNotNullParameter(f, "f");
				Intrinsics.checkNotNullParameter(v, "v");
				HomeFragmentAnimWrapper homeFragmentAnimWrapper = (HomeFragmentAnimWrapper) this.target;
				if (!Intrinsics.areEqual(f, homeFragmentAnimWrapper)) {
					return;
				}
				// When isPadFlag is true no visibility observation is set up, and
				// onFragmentViewDestroyed skips the matching removal as well.
				if (!DeviceUtil2.INSTANCE.isPadFlag()) {
					FragmentActivity activity = homeFragmentAnimWrapper.getActivity();
					// Only a HomeAnimActivity host exposes animVisible; any other host, or none,
					// leaves animVisibleLiveData as it was.
					HomeAnimActivity homeAnimActivity = activity instanceof HomeAnimActivity ? (HomeAnimActivity) activity : null;
					if (homeAnimActivity != null) {
						// distinctUntilChanged stops repeated equal values from re-triggering the
						// observer.
						homeFragmentAnimWrapper.animVisibleLiveData = Transformations.distinctUntilChanged(homeAnimActivity.animVisible);
						LiveData liveData = homeFragmentAnimWrapper.animVisibleLiveData;
						if (liveData != null) {
							// Bound to the view lifecycle owner, so LiveData also drops the
							// observer once that view lifecycle is destroyed.
							liveData.observe(homeFragmentAnimWrapper.getViewLifecycleOwner(), homeFragmentAnimWrapper.animVisibleObserver);
						}
					}
				}
				Iterator<FragmentAnimListener> it = homeFragmentAnimWrapper.animListeners.iterator();
				while (it.hasNext()) {
					Objects.requireNonNull(it.next());
				}
				LogUtils logUtils = LogUtils.INSTANCE;
				return;
			default:
				return;
		}
	}

	@Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
	public final void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
		switch (this.kind) {
			case 0:
				Intrinsics.checkNotNullParameter(fm, "fm");
				Intrinsics.checkNotNullParameter(f, "f");
				HomeFragmentAnimWrapper homeFragmentAnimWrapper = (HomeFragmentAnimWrapper) this.target;
				if (!Intrinsics.areEqual(f, homeFragmentAnimWrapper)) {
					return;
				}
				Iterator<FragmentAnimListener> it = homeFragmentAnimWrapper.animListeners.iterator();
				while (it.hasNext()) {
					// Listeners are told of the view destruction before the visibility observer is
					// detached.
					it.next().onFragmentViewDestroyed(fm, f);
				}
				if (!DeviceUtil2.INSTANCE.isPadFlag()) {
					LiveData liveData = homeFragmentAnimWrapper.animVisibleLiveData;
					if (liveData != null) {
						// Mirrors the subscription made in onFragmentViewCreated; clearing the
						// field afterwards keeps no stale LiveData once the view is gone.
						liveData.removeObserver(homeFragmentAnimWrapper.animVisibleObserver);
					}
					homeFragmentAnimWrapper.animVisibleLiveData = null;
				}
				LogUtils logUtils = LogUtils.INSTANCE;
				return;
			default:
				return;
		}
	}
}
