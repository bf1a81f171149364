/*
 * Adapts one Function1 callback to a single invoke call whose meaning depends on kind: the
 * argument is cast according to kind, the stored callback is called or skipped, and Unit, Boolean
 * false or a derived Throwable is returned. Kind 5 wraps the same callback in a kind 6 adapter, so
 * those two kinds work as a chain.
 */
package unnamed;

import com.hihonor.search.base.data.ResponseTemplate;
import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultCallbackAdapter
		implements 
			Function1
{
	public final int kind;
	public final Function1 callback;

	public ResultCallbackAdapter( final int kind,final Function1 callback )
	{
		this.kind = kind;
		this.callback = callback;
	}

	@Override
	public Object invoke( final Object throwable )
	{

		final Unit unit = Unit.INSTANCE;

		final int k = kind;

		final Function1 h = callback;

		switch( k )
		{
			// Any exception thrown by the handler is logged and swallowed, so the caller still
			// gets Unit back.
			case 0:
			{
				final Throwable th = (Throwable)throwable;
				Intrinsics.checkNotNullParameter(h, "$handler");

				try
				{
					h.invoke(th);
				}
				catch( final Throwable sess )
				{
					LogUtils.INSTANCE.e(sess);
				}
				return unit;
			}
			case 1:
			{
				final boolean b = ((Boolean)throwable).booleanValue();
				Intrinsics.checkNotNullParameter(h, "$callback");
				// The callback hears only about failure: a true argument causes no call and no log
				// line.
				if(!b)
				{
					h.invoke(Boolean.FALSE);
					LogUtils.INSTANCE.e("GuideObserver", "GuideDialog: err");
				}
				return unit;
			}
			case 2:
			{		
				final boolean res = ((Boolean)throwable).booleanValue();
				final boolean isEnablad = CollectLockManager.lockEnabled;

				Intrinsics.checkNotNullParameter(h, "$callback");
				LogUtils.INSTANCE.i("CollectLockManager", StringFormat.concat("isUnLockSuccess:", res));
				// Only a successful unlock clears lockedStatus, passes true to the callback and
				// stores the current time in milliseconds under key_last_auth_time; a false result
				// is only logged.
				if (res)
				{
					CollectLockManager.lockedStatus = false;
					h.invoke(Boolean.TRUE);
					PrefsHolder.INSTANCE.putLong("key_last_auth_time", System.currentTimeMillis());
				}
				return unit;
			}
			case 3:
			{
				final Exception exception = (Exception)throwable;
				final int fl = FeedCardViewHolder.DEFAULT_FLAG;
				if(h != null)
				{
					h.invoke("");
				}
				// The return is boxed to Boolean.FALSE whether or not a callback is present; a
				// null callback is skipped rather than failing.
				return false;
			}
			case 4:
			{
				final Exception exception = (Exception)throwable;
				final int flagst = HomeFeedItemHolder.STABILITY;
				if(h != null)
				{
					h.invoke("");
				}
				return false;
			}
			case 5:
			{
				final CallbackPair pair = (CallbackPair)throwable;
				final int defType = RecomBaseViewHolder.DEFAULT_TYPE;

				Intrinsics.checkNotNullParameter(pair, "$this$loadImage");

				// A later exception passed to pair.first then reaches this same callback through
				// kind 6.
				pair.first = new ResultCallbackAdapter(6, h);
				return unit;
			}
			case 6:
			{
				final Exception exception = (Exception)throwable;
				final int defType = RecomBaseViewHolder.DEFAULT_TYPE;
				if(h != null)
				{
					h.invoke(exception);
				}
				return false;
			}
			case 7:
			{
				final ResponseTemplate template = (ResponseTemplate)throwable;

				if(h != null)
				{
					// A null template, or any code other than "1", yields false.
					h.invoke(Intrinsics.areEqual(template != null ? template.getCode() : null, "1"));
				}
				return unit;
			}
			// The callback builds a replacement throwable, which is kept only if its message
			// equals the original's message or the original's toString(). For example, an original
			// with message "x" keeps a replacement whose message is "x". Otherwise null is
			// returned, and so is it when the callback throws or returns null, since
			// created.getMessage() then fails inside the try.
			default:
			{
				Throwable th = (Throwable)throwable;
				Object result;

				try
				{
					final Throwable created = (Throwable)h.invoke(th);
					result = created;
					if(!Intrinsics.areEqual(th.getMessage(), created.getMessage()) && !Intrinsics.areEqual(created.getMessage(), th.toString())) 
					{
						result = null;
					}
				}
				catch(final Throwable e)
				{
					result = ResultKt.createFailure(e);		
				}

				return (Throwable)(!(result instanceof kotlin.Result.Failure) ? result : null);
			}
		}
	}
}
