/*
 * Two dispatchers switch on the instance's kind and read its payload. matches() tests an item
 * against the payload: kind 4 needs the item's reverse() to be that very ChainableNode, and any
 * other kind needs a non-empty key and no DescriptorChecks.filter hit against a ClassModel.
 * invoke() looks up a built-in class, refines a type, collects a resolved item, reuses matches()
 * for kinds 4 and 5, or cancels a job on failure. The argument's type depends on the kind.
 */
package unnamed;

import java.lang.ref.WeakReference;

/**
 * Members of DispatchFunction2, unchanged (kept out of the build): matches() and every case of
 * invoke() but 0 (the account sync resume that CancelOnResume creates). They are kotlin-reflect's
 * built-ins lookup, type refiner and descriptor resolver internals and kotlinx-coroutines' cancel-on-failure
 * handler; no file in the Application's closure creates DispatchFunction2 with those kinds
 * (TypeSubstitutionProvider, the only other creator, is itself a kotlin-reflect copy outside it).
 */
final class DispatchFunction2LibraryCopies {
    public final Boolean matches(MutableItemCollection item) {
        // The result starts true and is cleared by the first failing check. For kind 4 that check
        // is reference identity, not equals.
        boolean z = true;
        int i = this.kind;
        Object obj = this.payload;
        switch (i) {
            case 4:
                if (item.reverse() != ((ChainableNode) obj)) {
                    z = false;
                }
                return Boolean.valueOf(z);
            default:
                // An item with an empty key never matches. Otherwise a null ClassModel payload is
                // reported and thrown before the filter lookup, and any filter hit rejects the
                // item.
                if (DescriptorChecks.isEmpty(item.getKey())) {
                    z = false;
                } else {
                    ClassModel classModel = (ClassModel) obj;
                    if (classModel == null) {
                        DescriptorChecks.reportNull(3);
                        throw null;
                    }
                    if (DescriptorChecks.find(DescriptorChecks.filter, item, classModel) != null) {
                        z = false;
                    }
                }
                return Boolean.valueOf(z);
        }
    }

    public final Object invoke(Object obj) {
        switch (i) {
            case 1:
                SearchItem root = (SearchItem) obj;
                BuiltInsProvider builtInsProvider = (BuiltInsProvider) obj2;
                ModuleModel module = builtInsProvider.getModule();
                QualifiedName fqName = BuiltInNames.FQ_NAME;
                // The name is looked up only in the member scope of the built-ins package
                // fragment. A missing classifier or a non-class classifier raises AssertionError
                // instead of returning null, so this case only ever returns a ClassModel.
                DelegatingScope scope = ((PackageFragment) module.getPackage(fqName)).memberScope;
                if (scope == null) {
                    BuiltInsProvider.reportNull(11);
                    throw null;
                }
                ClassifierModel classifier = scope.getContributedClassifier(root, LookupSource.FROM_BUILTINS);
                if (classifier == null) {
                    throw new AssertionError("Built-in class " + fqName.render(root) + " is not found");
                }
                if (!(classifier instanceof ClassModel)) {
                    throw new AssertionError("Must be a class descriptor " + root + ", but was " + classifier);
                }
                return (ClassModel) classifier;
            case 2:
                TypeRefiner typeRefiner = (TypeRefiner) obj;
                Holder holder = (Holder) obj2;
                Descriptor descriptor = holder.descriptor;
                ((RefinerImpl) typeRefiner).getClass();
                NullCheck.checkParameter(descriptor, "descriptor");
                return (AbstractTypeDescriptor) holder.descriptor.factory.invoke();
            case 3:
                MutableItemCollection item = (MutableItemCollection) obj;
                // A null argument fails with the @NotNull message naming the resolver. Otherwise
                // the item is appended to the resolver's items list.
                if (item == null) {
                    String formatted = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", "descriptor", "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils$1$1", "invoke");
                    throw new IllegalArgumentException(formatted);
                }
                ((ItemResolver) obj2).items.add(item);
                return unit;
            case 4:
            case 5:
                return matches((MutableItemCollection) obj);
            default:
                Throwable it = (Throwable) obj;
                CoroutineJob job = (CancellableJob) obj2;
                // Kinds without their own case take the argument as the failure. The job is
                // cancelled only while it is still active, so a finished or already cancelled job
                // is left alone.
                if (job.isActive()) {
                    job.cancel(new CancelRequestException(job));
                }
                return unit;
        }
    }
}
