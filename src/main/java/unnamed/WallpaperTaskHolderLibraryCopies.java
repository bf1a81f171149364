/*
 * Keeps a type tag and one untyped value whose class depends on the constructor that ran, and each
 * method casts value to the class it needs, so a method only works on an instance built by the
 * matching constructor. The stream constructor parses XML into a root element that
 * loadSymbolMappings and loadFormulaMappings read to fill per-character string tables.
 * getFileChannel reads value as a ParcelFileDescriptor, and postMessage sends to a handler given
 * to one of the last two constructors. substituteType and substituteFlexibleType call each other
 * to rebuild a type with new arguments, moving a shared index through a state provider.
 * parseValueUnit is static and needs no instance.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Members of WallpaperTaskHolder, unchanged (kept out of the build), with the interfaces
 * they implement there: JLaTeXMath's TeXFormulaSettings parsing (the stream constructor and the symbol
 * and formula mappings), lottie's value-unit parse, kotlin-reflect's type substitution (substituteType,
 * substituteFlexibleType, the DefaultTypeOwner constructor), a ParcelFileDescriptor channel source
 * (ChannelFactory) and a session filter (ResultFilter). Each wraps an internal, shrunk member of a
 * library that no registry serves under these names; no file in the tree calls any of them, and the only
 * WallpaperTaskHolder the tree creates is kind 4 (ToastUtils2's weak-reference delegates).
 * Also the voice SDK's queue-worker roles (kinds 5 and 6): the constructors over QueueWorkerHandler2 /
 * QueueHandler and postMessage. No file creates those handlers or posts through a WallpaperTaskHolder.
 */
abstract class WallpaperTaskHolderLibraryCopies implements ResultFilter, ChannelFactory {
    /**
     * Tag set by each constructor (8, 10, 6 or 5); postMessage reads it to pick the handler cast,
     * with 5 meaning QueueWorkerHandler2 and any other value meaning QueueHandler.
     */
    public int type;
    /**
     * Holds what the constructor was given or built; every method casts it without a check, so
     * using a method that does not match the constructor throws ClassCastException.
     */
    public Object value;

    /**
     * The argument is ignored; value becomes DefaultTypeOwner.DEFAULT, which substituteType later
     * casts to TypeOwner.
     */
    public WallpaperTaskHolderLibraryCopies(Object obj) {
        this.type = 8;
        this.value = DefaultTypeOwner.DEFAULT;
    }

    /**
     * Any failure while configuring or parsing, checked or not, is rethrown as
     * ResourceParseException carrying filename and the cause; the stream is left open for the
     * caller to close.
     */
    public WallpaperTaskHolderLibraryCopies(InputStream inputStream, String filename) {
        this.type = 10;
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // Configured before newDocumentBuilder is called, because a factory's settings only
            // reach the builders it makes afterwards.
            disableExternalEntities(dbf);
            dbf.setIgnoringElementContentWhitespace(true);
            dbf.setIgnoringComments(true);
            this.value = dbf.newDocumentBuilder().parse(inputStream).getDocumentElement();
        } catch (Exception e) {
            throw new ResourceParseException(filename, e);
        }
    }

    /**
     * Splits a string into a leading number and a trailing unit by finding the last digit and
     * parsing everything up to it as a float; the rest is the unit, or null when the string ends
     * in a digit. Null is returned for null or empty input, for a string with no digit, or when
     * the prefix is not a float.
     */
    public static SingleKeyframeSet parseValueUnit(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        int length = str.length();
        int lastIndex = length - 1;
        for (int i = lastIndex; i > -1; i--) {
            if (Character.isDigit(str.charAt(i))) {
                int digitsEnd = i + 1;
                try {
                    float parseFloat = Float.parseFloat(str.substring(0, digitsEnd));
                    // Example: "12.5px" has its last digit at index 3, so 12.5 is parsed and the
                    // unit is "px"; "40" gives 40 and a null unit, since i equals lastIndex; "a1"
                    // fails the parse and returns null.
                    return new SingleKeyframeSet(i == lastIndex ? null : str.substring(digitsEnd, length), parseFloat);
                } catch (NumberFormatException e) {
                    return null;
                }
            }
        }
        return null;
    }

    @Override
    public final FileChannel getFileChannel() throws IOException {
        // getStatSize is -1 when the descriptor is not a regular file; only then is it closed here
        // before the throw, so a rejected descriptor is not left open.
        if (((ParcelFileDescriptor) this.value).getStatSize() != -1) {
            return new ParcelFileDescriptor.AutoCloseInputStream((ParcelFileDescriptor) this.value).getChannel();
        }
        ((ParcelFileDescriptor) this.value).close();
        throw new IllegalArgumentException("Not a file: " + ((ParcelFileDescriptor) this.value));
    }

    // Rebuilds the type with substituted arguments; the result type is null when nothing changed.
    public final ConditionalSource substituteType(AbstractTypeDescriptor abstractTypeDescriptor, StateProvider stateProvider, int i, FlexibilityMode flexibilityMode, boolean z, boolean z2) {
        // Returns the new type (null when nothing changed), the count of state indices this type
        // and its arguments used, and a flag. The state for the type itself is read at index i,
        // and its arguments read from i+1 on, so the caller must advance by the returned count.
        Boolean forcedNullability;
        boolean z3 = false;
        FlexibilityMode flexibilityMode2 = FlexibilityMode.INFLEXIBLE;
        // i3 is 0 only when z and z2 are both true; then every argument gets ArgResult(null, 0),
        // so no argument is substituted and none uses an index.
        int i3 = (z2 && z) ? 0 : 1;
        if (flexibilityMode != flexibilityMode2) {
            z3 = true;
        }
        // An inflexible type with no arguments has nothing to change and still uses one index; a
        // type with no declaration is handled the same way.
        if (!z3 && abstractTypeDescriptor.getElements().isEmpty()) {
            return new ConditionalSource(null, 1, false);
        }
        ClassifierDescriptor declaration = abstractTypeDescriptor.getSourceHash().getDeclaration();
        if (declaration == null) {
            return new ConditionalSource(null, 1, false);
        }
        DisplayState displayState2 = (DisplayState) stateProvider.invoke(i);
        ClassifierDescriptor classifierDescriptor = null;
        // Collection mutability is swapped only on a flexible bound whose declaration is a
        // CardInfoContract: read-only state on the lower bound maps to the mutable class, and
        // mutable state on the upper bound maps to the read-only class. A key mapped to null in
        // mutableClassIds throws.
        if (flexibilityMode != flexibilityMode2 && (declaration instanceof CardInfoContract)) {
            if (displayState2.secondary == MutabilityKind.READ_ONLY && flexibilityMode == FlexibilityMode.FLEXIBLE_LOWER) {
                CardInfoContract classDescriptor = (CardInfoContract) declaration;
                ClassNameKey fqName = FqNameUtils.getFqName(classDescriptor);
                HashMap map = PlatformClassMap.mutableClassIds;
                if (map.containsKey(fqName)) {
                    ClassNameRef classNameRef = (ClassNameRef) map.get(FqNameUtils.getFqName(classDescriptor));
                    if (classNameRef != null) {
                        classifierDescriptor = ClassLookup.lookupClass(classDescriptor).getMutableClass(classNameRef);
                    } else {
                        throw new IllegalArgumentException("Given class " + classDescriptor + " is not a mutable collection");
                    }
                }
            } else {
                MutabilityKind mutabilityKind = displayState2.secondary;
                MutabilityKind mutabilityKind2 = MutabilityKind.MUTABLE;
                if (mutabilityKind == mutabilityKind2 && flexibilityMode == FlexibilityMode.FLEXIBLE_UPPER) {
                    CardInfoContract classDescriptor = (CardInfoContract) declaration;
                    String str = PlatformClassMap.packageName;
                    ClassNameKey classNameKey2 = FqNameUtils.getFqName(classDescriptor);
                    if (PlatformClassMap.readOnlyClassIds.containsKey(classNameKey2)) {
                        classifierDescriptor = Logger5.mapToReadOnlyCollection(classDescriptor);
                    }
                }
            }
        }
        // Nullability is forced only on flexible bounds: switch index 1 forces nullable, 2 forces
        // not-null, and a null primary or any other index leaves it as it was.
        if (flexibilityMode != flexibilityMode2) {
            NullabilityQualifier primary = displayState2.primary;
            int i4 = primary == null ? -1 : NullabilitySwitchMap.nullabilityIndex[primary.ordinal()];
            if (i4 == 1) {
                forcedNullability = Boolean.TRUE;
            } else if (i4 == 2) {
                forcedNullability = Boolean.FALSE;
            } else {
                forcedNullability = null;
            }
        } else {
            forcedNullability = null;
        }
        TypeDescriptor sourceHash;
        // When a swap found a class with its own descriptor, arguments are matched against that
        // class's parameters; otherwise against the original ones.
        if (classifierDescriptor == null || (sourceHash = classifierDescriptor.getStyle2()) == null) {
            sourceHash = abstractTypeDescriptor.getSourceHash();
        }
        Intrinsics.checkNotNull(sourceHash);
        // i5 is the cursor into the state indices; it starts just after the index used by this
        // type.
        int i5 = i + 1;
        Iterable elements = (Iterable) abstractTypeDescriptor.getElements();
        List parameters = sourceHash.getParameters();
        Iterator it = elements.iterator();
        Iterator it2 = parameters.iterator();
        ArrayList arrayList = new ArrayList(Math.min(CollectionUtils.collectionSizeOrDefault(elements, 10), CollectionUtils.collectionSizeOrDefault(parameters, 10)));
        // Arguments and parameters are paired in order and pairing stops at the shorter list, so
        // any extras on either side get no entry.
        while (it.hasNext() && it2.hasNext()) {
            Object next = it.next();
            TypeParameter typeParameter = (TypeParameter) it2.next();
            TypeProjection typeProjection = (TypeProjection) next;
            ArgResult substituteFlexibleType;
            // Per argument: skipped when i3 is 0; recursed into when the projection is not valid;
            // given a flexible type of its not-null and nullable forms when the state at the
            // cursor is FORCE_FLEXIBILITY; otherwise left as is with one index used.
            if (i3 == 0) {
                substituteFlexibleType = new ArgResult(null, 0);
            } else if (!typeProjection.isValid()) {
                substituteFlexibleType = substituteFlexibleType(typeProjection.getType().getAttributes(), stateProvider, i5, z2);
            } else if (((DisplayState) stateProvider.invoke(i5)).primary == NullabilityQualifier.FORCE_FLEXIBILITY) {
                UnwrappedType attributes = typeProjection.getType().getAttributes();
                substituteFlexibleType = new ArgResult(Logger5.createFlexibleType(AppLog.asExpandedType(attributes).withNullability(false), AppLog.asSimpleType(attributes).withNullability(true)), 1);
            } else {
                substituteFlexibleType = new ArgResult(null, 1);
            }
            // Advancing by each argument's count keeps later siblings on their own states.
            // Example: at i = 3 with two arguments using one index each, the cursor goes 4, 5, 6
            // and i6 = 6 - 3 = 3.
            i5 += substituteFlexibleType.consumed;
            TypeRef substitutedType = (TypeRef) substituteFlexibleType.type;
            TypeProjectionBase newArgument;
            // A substituted type becomes a new projection; after a class swap an unchanged
            // recursed argument is re-projected against the new parameter, other unchanged ones
            // become star projections; without a swap null marks the old argument as kept.
            if (substitutedType != null) {
                newArgument = Logger4.createTypeProjection(substitutedType, typeProjection.getOutput(), typeParameter);
            } else if (classifierDescriptor != null && !typeProjection.isValid()) {
                newArgument = Logger4.createTypeProjection(typeProjection.getType(), typeProjection.getOutput(), typeParameter);
            } else {
                newArgument = classifierDescriptor != null ? TypeProjectionUtils.createStarProjection(typeParameter) : null;
            }
            arrayList.add(newArgument);
        }
        int i6 = i5 - i;
        // With no swap, no forced nullability and no changed argument, the type is reported
        // unchanged but the used count is still returned so the caller's cursor stays right.
        if (classifierDescriptor == null && forcedNullability == null) {
            boolean anySubstituted = false;
            Iterator it3 = arrayList.iterator();
            while (it3.hasNext()) {
                if (((TypeProjection) it3.next()) != null) {
                    anySubstituted = true;
                    break;
                }
            }
            if (!anySubstituted) {
                return new ConditionalSource(null, i6, false);
            }
        }
        // The original annotations go first, followed by the mutability and nullability markers
        // only when a swap or a forced nullability applied; one object is used directly and
        // several are combined.
        Annotations[] annotationsArr = new Annotations[3];
        annotationsArr[0] = abstractTypeDescriptor.getAnnotations();
        annotationsArr[1] = classifierDescriptor == null ? null : TypeQualifiers.MUTABILITY_ANNOTATIONS;
        annotationsArr[2] = forcedNullability != null ? TypeQualifiers.NULLABILITY_ANNOTATIONS : null;
        ArrayList asList = ArgUtils.asList(annotationsArr);
        int size = asList.size();
        if (size == 0) {
            throw new IllegalStateException("At least one Annotations object expected");
        }
        TypeAttributes asAnnotations = TypeAttributesUtils.toAttributes(size != 1 ? new CompositeAnnotations(ListUtils.compositeOf(asList), 1) : (Annotations) CollectionsKt.first(asList));
        Iterable arguments = (Iterable) abstractTypeDescriptor.getElements();
        Iterator it4 = arrayList.iterator();
        Iterator it5 = arguments.iterator();
        ArrayList arrayList2 = new ArrayList(Math.min(CollectionUtils.collectionSizeOrDefault(arrayList, 10), CollectionUtils.collectionSizeOrDefault(arguments, 10)));
        // A null entry falls back to the old argument at the same position.
        while (it4.hasNext() && it5.hasNext()) {
            Object next = it4.next();
            TypeProjection oldArgument = (TypeProjection) it5.next();
            TypeProjection newArgument = (TypeProjection) next;
            arrayList2.add(newArgument != null ? newArgument : oldArgument);
        }
        // Nullability is the forced value when there is one, otherwise the original type's.
        AbstractTypeDescriptor createExpandedType = Logger5.computeExpandedType(asAnnotations, sourceHash, arrayList2, forcedNullability != null ? forcedNullability.booleanValue() : abstractTypeDescriptor.isNullable());
        // The cast requires value to be a TypeOwner, as the Object constructor sets; when the
        // state is cached the result is wrapped in NotNullTypeWrapper.
        if (displayState2.cached) {
            ((TypeOwner) this.value).getClass();
            createExpandedType = new NotNullTypeWrapper(createExpandedType);
        }
        // The flag is true only when nullability was forced and the state has enabled set.
        return new ConditionalSource(createExpandedType, i6, forcedNullability != null && displayState2.enabled);
    }

    /**
     * Returns the changed type (null if unchanged) and the indices used. An error type returns
     * null and one index; a flexible type substitutes both bounds, a simple type substitutes once,
     * and any other kind throws CoroutineException.
     */
    public final ArgResult substituteFlexibleType(UnwrappedType unwrappedType, StateProvider stateProvider, int i, boolean z) {
        boolean isErrorType = KtUtils.isErrorType(unwrappedType);
        UnwrappedType unwrappedType2 = null;
        if (!isErrorType) {
            if (unwrappedType instanceof FlexibleType) {
                boolean isRawType = unwrappedType instanceof RawType;
                FlexibleType attributes = (FlexibleType) unwrappedType;
                // Both bounds start at the same index and the lower bound's count is returned, so
                // the two bounds read one shared run of states rather than two.
                ConditionalSource substituteType = substituteType(attributes.lowerBound, stateProvider, i, FlexibilityMode.FLEXIBLE_LOWER, isRawType, z);
                ConditionalSource substituteType2 = substituteType(attributes.upperBound, stateProvider, i, FlexibilityMode.FLEXIBLE_UPPER, isRawType, z);
                AbstractTypeDescriptor abstractTypeDescriptor = (AbstractTypeDescriptor) substituteType.source;
                if (abstractTypeDescriptor != null || (AbstractTypeDescriptor) substituteType2.source != null) {
                    // When either bound is flagged, a missing lower result takes the upper one, a
                    // missing upper result leaves the lower alone, and the result is merged with
                    // the original through combineTypes.
                    if (substituteType.enabled || substituteType2.enabled) {
                        AbstractTypeDescriptor abstractTypeDescriptor2 = (AbstractTypeDescriptor) substituteType2.source;
                        UnwrappedType enhancedType = abstractTypeDescriptor;
                        if (abstractTypeDescriptor2 != null) {
                            if (abstractTypeDescriptor == null) {
                                abstractTypeDescriptor = abstractTypeDescriptor2;
                            }
                            enhancedType = Logger5.createFlexibleType(abstractTypeDescriptor, abstractTypeDescriptor2);
                        } else {
                            Intrinsics.checkNotNull(enhancedType);
                        }
                        unwrappedType2 = CoroutineDispatchers.combineTypes(unwrappedType, enhancedType);
                    } else {
                        // Otherwise each bound without a result keeps its original, and a raw type
                        // stays a RawType.
                        AbstractTypeDescriptor abstractTypeDescriptor3 = attributes.upperBound;
                        AbstractTypeDescriptor abstractTypeDescriptor4 = attributes.lowerBound;
                        if (isRawType) {
                            AbstractTypeDescriptor abstractTypeDescriptor5 = (AbstractTypeDescriptor) substituteType.source;
                            if (abstractTypeDescriptor5 == null) {
                                abstractTypeDescriptor5 = abstractTypeDescriptor4;
                            }
                            AbstractTypeDescriptor abstractTypeDescriptor6 = (AbstractTypeDescriptor) substituteType2.source;
                            if (abstractTypeDescriptor6 != null) {
                                abstractTypeDescriptor3 = abstractTypeDescriptor6;
                            }
                            unwrappedType2 = new RawType(abstractTypeDescriptor5, abstractTypeDescriptor3);
                        } else {
                            AbstractTypeDescriptor abstractTypeDescriptor7 = (AbstractTypeDescriptor) substituteType.source;
                            if (abstractTypeDescriptor7 == null) {
                                abstractTypeDescriptor7 = abstractTypeDescriptor4;
                            }
                            AbstractTypeDescriptor abstractTypeDescriptor8 = (AbstractTypeDescriptor) substituteType2.source;
                            if (abstractTypeDescriptor8 != null) {
                                abstractTypeDescriptor3 = abstractTypeDescriptor8;
                            }
                            unwrappedType2 = Logger5.createFlexibleType(abstractTypeDescriptor7, abstractTypeDescriptor3);
                        }
                    }
                }
                return new ArgResult(unwrappedType2, substituteType.level);
            } else if (unwrappedType instanceof AbstractTypeDescriptor) {
                AbstractTypeDescriptor abstractTypeDescriptor9 = (AbstractTypeDescriptor) unwrappedType;
                ConditionalSource substituteType3 = substituteType(abstractTypeDescriptor9, stateProvider, i, FlexibilityMode.INFLEXIBLE, false, z);
                // A flagged result is merged with the original; an unflagged one is returned as
                // substituted, which may be null.
                return new ArgResult(substituteType3.enabled ? CoroutineDispatchers.combineTypes(unwrappedType, (AbstractTypeDescriptor) substituteType3.source) : (AbstractTypeDescriptor) substituteType3.source, substituteType3.level);
            } else {
                throw new CoroutineException(0, 0, 0);
            }
        }
        return new ArgResult(null, 1);
    }

    /**
     * Reads the first CharacterToSymbolMappings element; each Map needs a one-character char and a
     * non-empty symbol, stored at that character's code, so 'a' writes index 97 and the arrays
     * must be big enough. A non-empty text goes into textSymbols when that array is given; a
     * missing section changes nothing.
     */
    public final void loadSymbolMappings(String[] symbols, String[] textSymbols) {
        Element element = (Element) ((Element) this.value).getElementsByTagName("CharacterToSymbolMappings").item(0);
        if (element != null) {
            NodeList elementsByTagName = element.getElementsByTagName("Map");
            for (int i = 0; i < elementsByTagName.getLength(); i++) {
                Element item = (Element) elementsByTagName.item(i);
                String charAt = item.getAttribute("char");
                String attr2 = item.getAttribute("symbol");
                String attr3 = item.getAttribute("text");
                // Checks run as empty char, then empty symbol, then length, so a Map missing both
                // attributes is reported for char.
                if (charAt.equals("")) {
                    throw new ResourceParseException("TeXFormulaSettings.xml", item.getTagName(), "char", null);
                } else if (attr2.equals("")) {
                    throw new ResourceParseException("TeXFormulaSettings.xml", item.getTagName(), "symbol", null);
                } else if (charAt.length() == 1) {
                    symbols[charAt.charAt(0)] = attr2;
                    if (textSymbols != null && !attr3.equals("")) {
                        textSymbols[charAt.charAt(0)] = attr3;
                    }
                } else {
                    throw new ResourceParseException("TeXFormulaSettings.xml", item.getTagName(), "char", "must have a value that contains exactly 1 character!");
                }
            }
        }
    }

    /**
     * Same as loadSymbolMappings but over CharacterToFormulaMappings, storing the formula
     * attribute instead of symbol.
     */
    public final void loadFormulaMappings(String[] symbols, String[] textSymbols) {
        Element element = (Element) ((Element) this.value).getElementsByTagName("CharacterToFormulaMappings").item(0);
        if (element != null) {
            NodeList formulaMappings = element.getElementsByTagName("Map");
            for (int i = 0; i < formulaMappings.getLength(); i++) {
                Element item = (Element) formulaMappings.item(i);
                String charAt = item.getAttribute("char");
                String attr2 = item.getAttribute("formula");
                String attr3 = item.getAttribute("text");
                if (charAt.equals("")) {
                    throw new ResourceParseException("TeXFormulaSettings.xml", item.getTagName(), "char", null);
                } else if (attr2.equals("")) {
                    throw new ResourceParseException("TeXFormulaSettings.xml", item.getTagName(), "formula", null);
                } else if (charAt.length() == 1) {
                    symbols[charAt.charAt(0)] = attr2;
                    if (textSymbols != null && !attr3.equals("")) {
                        textSymbols[charAt.charAt(0)] = attr3;
                    }
                } else {
                    throw new ResourceParseException("TeXFormulaSettings.xml", item.getTagName(), "char", "must have a value that contains exactly 1 character!");
                }
            }
        }
    }

    @Override
    public final boolean accept(SessionImpl sessionImpl) {
        Channel channel = sessionImpl.channel;
        return channel == null ? false : channel.isReady();
    }

    /**
     * Tag 6; postMessage sends through this handler for any tag other than 5.
     */
    public WallpaperTaskHolderLibraryCopies(QueueHandler handler) {
        this.type = 6;
        this.value = handler;
    }

    /**
     * Tag 5 selects this handler in postMessage.
     */
    public WallpaperTaskHolderLibraryCopies(QueueWorkerHandler2 queueWorkerHandler2) {
        this.type = 5;
        this.value = queueWorkerHandler2;
    }

    /**
     * Each post takes a pooled Message keyed by getMessageKey(obj) and queues it with zero delay,
     * so the handler runs it on its own thread after messages already queued.
     */
    public final void postMessage(Object obj) {
        Message message;
        switch (this.type) {
            case 5:
                message = Message.obtain();
                message.what = getMessageKey(obj);
                message.obj = obj;
                ((QueueWorkerHandler2) this.value).sendMessageDelayed(message, 0L);
                return;
            default:
                message = Message.obtain();
                message.what = getMessageKey(obj);
                message.obj = obj;
                ((QueueHandler) this.value).sendMessageDelayed(message, 0L);
                return;
        }
    }
}
