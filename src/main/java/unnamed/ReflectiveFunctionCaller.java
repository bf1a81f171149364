/*
 * Zero-argument callable reference that forwards its callable and section lookups to getOwner(),
 * which must implement SectionSource. invoke calls the owner's invoke callable with an empty
 * argument array and returns the result; that callable must be a VarargCallable or the cast fails.
 */
package unnamed;

public final class ReflectiveFunctionCaller extends ReflectiveFunctionBase implements SectionSource {
	
	public ReflectiveFunctionCaller(Class ownerClass, String name, String signature, int flags) {
		super(SingletonObject.INSTANCE, ownerClass, name, signature, flags);
	}
	
	@Override
	public final ViewProvider getInvokeCallable() {
		return ((SectionSource) getOwner()).getInvokeCallable();
	}
	
	@Override
	public final SectionHolder getSectionHolder() {
		return ((SectionSource) getOwner()).getSectionHolder();
	}
	
	@Override
	public final Object invoke() {
		ViewProvider callable = getInvokeCallable();
		Object[] args = new Object[0];
		return ((VarargCallable) callable).call(args);
	}
	
	@Override
	public final CallableReference getReflection() {
		return ProviderLoader.provider.createReference(this);
	}
}
