/*
 * Holds constructors and methods of MultiTypeHolder, whose kind field decides how the untyped
 * store, extra and payload slots are filled and later cast back. Each constructor sets kind and
 * places its arguments in those slots, sometimes in a different order from the arguments. getValue
 * combines the three slots, read as providers, into one bundle. dispatchCall sends a service
 * status code to one callback, and registerListener keeps callbacks in a concurrent map held in
 * store. extractFrom wraps a stream, picks an extractor for it by sniffing, keeps that choice in
 * extra and initializes it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

// MultiTypeHolderLibraryCopies: members of MultiTypeHolder, unchanged (kept out of the build).
// They belong to kinds that no file creates: constructors nothing calls (a registry spec, a text style
// measure, a dialog-dismiss event, a lazy source, a guard spec, the GRS client, and kotlin-reflect's
// argument range and classifier holders), and getValue, the Provider role of kind 4 (the consent SDK's
// dependency graph, created only by TransformAnimator, which lies outside the Application's closure).
// MultiTypeHolder does not implement ExtendedListener (ResultSupplier2.getValue), kind 4's role.
// Also dispatchCall (the magic-link service's status dispatch to an update listener), which no file
// calls; its callbacks (onStatus2003 ...) are members no file holds.
// Also the members whose only callers lie outside the Application's closure: the extractor role of kind 0
// (its constructor, extractFrom and getPosition2, used by ProgressiveMediaSource and ProgressiveMediaLoader),
// the play-services API constructor of kind 1 (TelemetryClient) and registerListener of kind 12
// (UpdateAndMonitorTask); their types (ImageRegistry, MediaLookup, PeekingInput, StoreHandle, UpdateCallbackStub ...)
// are not in the tree. They belong in it only together with their callers.
// Not compiled.
final class MultiTypeHolderLibraryCopies {
    /**
     * Delegates with kind 12. Nothing from spec is kept.
     */
    public MultiTypeHolder(ListenerRegistrySpec spec) {
        this(12);
    }

    /**
     * Kind 19 measures the text once, at construction: store gets the characters, extra the style
     * and payload the bounds. Paint flag 1 is ANTI_ALIAS_FLAG. A measured rect of left -1, top
     * -20, right 50, bottom 5 gives TextBounds(-1, -20, 51, 25).
     */
    public MultiTypeHolder(String text, TextStyle style) {
        this.kind = 19;
        this.store = text.toCharArray();
        this.extra = style;
        Paint paint = new Paint(1);
        paint.setTypeface(style.typeface);
        paint.setTextSize(style.textSize);
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        this.payload = new TextBounds(rect.left, rect.top, rect.width(), rect.height());
    }

    /**
     * Kind 18 pairs the event with its handler and starts with an empty ConcurrentHashMap in
     * payload.
     */
    public MultiTypeHolder(DialogDismissEvent event, DismissHandler handler) {
        this.kind = 18;
        this.store = event;
        this.extra = handler;
        this.payload = new ConcurrentHashMap<>();
    }

    /**
     * Kind 11 keeps the source in payload and, in store, the result of Lazies.create over a
     * LazySourceInit of the same source with argument 1.
     */
    public MultiTypeHolder(LazySource source) {
        this.kind = 11;
        this.payload = source;
        this.store = Lazies.create(new LazySourceInit(source, 1));
    }

    /**
     * Delegates with kind 8. The spec is not kept.
     */
    public MultiTypeHolder(GuardSpec spec) {
        this(8);
    }

    /**
     * Kind 6 holds the context in store, the info in extra and the listener in payload, an order
     * that differs from the arguments.
     */
    public MultiTypeHolder(Context context, GrsListener listener, GrsBaseInfo info) {
        this.kind = 6;
        this.store = context;
        this.extra = info;
        this.payload = listener;
    }

    /**
     * Kind 16. A null range fails checkNotNull, naming argumentRange, before any slot is set.
     * arguments and method are stored unchecked.
     */
    public MultiTypeHolder(ArgumentRange range, List[] arguments, Method method) {
        this.kind = 16;
        Intrinsics.checkNotNull(range, "argumentRange");
        this.store = range;
        this.extra = arguments;
        this.payload = method;
    }

    /**
     * Kind 17 rejects a null classifier or null arguments before assigning anything. outer may be
     * null.
     */
    public MultiTypeHolder(ClassifierInfo classifier, List arguments, MultiTypeHolder outer) {
        this.kind = 17;
        Intrinsics.checkNotNull(classifier, "classifierDescriptor");
        Intrinsics.checkNotNull(arguments, "arguments");
        this.store = classifier;
        this.extra = arguments;
        this.payload = outer;
    }

    /**
     * Builds a new RepositoryBundle on each call by reading the store, extra and payload providers
     * in that order and casting each value to its part.
     */
    @Override
    public final Object getValue() {
        AppInfoHolder appInfo = (AppInfoHolder) ((Provider2) this.store).getValue();
        RepositoryState state = ((RepositoryProvider) this.extra).getValue();
        PreferencesHolder preferences = (PreferencesHolder) ((Provider2) this.payload).getValue();
        return new RepositoryBundle(appInfo, state, preferences);
    }

    // Forwards a status code to the matching callback; 2012 also drops the registered listener.
    public static void dispatchCall(MultiTypeHolder multiTypeHolder, MagicLinkService magicLinkService, ResultCallback iListenerCall) {
        // Each listed status calls exactly one callback. A callback exception is logged with its
        // text and swallowed. 2010 and any code outside 2003 to 2013 do nothing.
        switch (magicLinkService.status) {
            case 2003:
                try {
                    iListenerCall.onStatus2003();
                    return;
                } catch (Exception e) {
                    AppLog.error("BinderTransactionManager",
                        "onListenerCall error ".concat(String.valueOf(e)));
                    return;
                }
            case 2004:
                try {
                    iListenerCall.onStatus2004();
                    return;
                } catch (Exception e2) {
                    AppLog.error("BinderTransactionManager",
                        "onListenerCall error ".concat(String.valueOf(e2)));
                    return;
                }
            case 2005:
                try {
                    iListenerCall.onStatus2005();
                    return;
                } catch (Exception e3) {
                    AppLog.error("BinderTransactionManager",
                        "onListenerCall error ".concat(String.valueOf(e3)));
                    return;
                }
            case 2006:
                try {
                    iListenerCall.onStatus2006();
                    return;
                } catch (Exception e4) {
                    AppLog.error("BinderTransactionManager",
                        "onListenerCall error ".concat(String.valueOf(e4)));
                    return;
                }
            case 2007:
                try {
                    iListenerCall.onStatus2007();
                    return;
                } catch (Exception e5) {
                    AppLog.error("BinderTransactionManager",
                        "onListenerCall error ".concat(String.valueOf(e5)));
                    return;
                }
            case 2008:
                try {
                    iListenerCall.onStatus2008();
                    return;
                } catch (Exception e6) {
                    AppLog.error("BinderTransactionManager",
                        "onListenerCall error ".concat(String.valueOf(e6)));
                    return;
                }
            case 2009:
                try {
                    iListenerCall.onStatus2009();
                    return;
                } catch (Exception e7) {
                    AppLog.error("BinderTransactionManager",
                        "onListenerCall error ".concat(String.valueOf(e7)));
                    return;
                }
            case 2011:
                try {
                    iListenerCall.onStatus2011();
                    return;
                } catch (Exception e8) {
                    AppLog.error("BinderTransactionManager",
                        "onListenerCall error ".concat(String.valueOf(e8)));
                    return;
                }
            // For 2012, the finally block unregisters the service's package whether the callback
            // returned or threw.
            case 2012:
                try {
                    iListenerCall.onStatus2012();
                    return;
                } catch (Exception e9) {
                    AppLog.error("BinderTransactionManager",
                        "onListenerCall error ".concat(String.valueOf(e9)));
                    return;
                } finally {
                    multiTypeHolder.unregisterListener(magicLinkService.packageName);
                }
            case 2013:
                try {
                    iListenerCall.onStatus2013();
                    return;
                } catch (Exception e10) {
                    AppLog.error("BinderTransactionManager",
                        "onListenerCall error ".concat(String.valueOf(e10)));
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Kind 1 keeps the path in payload, the handle in store and the holder in extra.
     */
    public MultiTypeHolder(String path, StoreHandle handle, ExtraHolder holder) {
        this.kind = 1;
        this.payload = path;
        this.store = handle;
        this.extra = holder;
    }

    public MultiTypeHolder(ImageRegistry registry) {
        this.kind = 0;
        this.store = registry;
    }

    /**
     * Replaces any callback already held for the package. A null callback leaves the map
     * unchanged, but the map size is still logged and the binder is still placed in extras. The
     * adapter is created on the first call and reused afterwards.
     */
    public final void registerListener(String packageName, ResultCallback callback,
        Bundle extras) {
        if (callback != null) {
            ((ConcurrentHashMap<String, ResultCallback>) this.store).remove(packageName);
            ((ConcurrentHashMap<String, ResultCallback>) this.store).put(packageName, callback);
        }
        AppLog.info("BinderTransactionManager",
            "listenerMap=" + ((ConcurrentHashMap) this.store).size());
        if ((UpdateCallbackStub) this.extra == null) {
            this.extra = new ListenerAdapter(this);
        }
        extras.putBinder("updateListener", (UpdateCallbackStub) this.extra);
    }

    /**
     * Returns -1 until extractFrom has stored an input in payload.
     */
    public final long getPosition2() {
        if (((StreamInput) this.payload) != null) {
            return ((StreamInput) this.payload).getPosition();
        }
        return -1L;
    }

    /**
     * Wraps the source in a peeking input starting at position with the given length and keeps it
     * in payload, so getPosition2 can report how far it has read. When an extractor was chosen by
     * an earlier call, it returns before init, so init runs only on the call that makes the
     * choice.
     */
    public final void extractFrom(ReadableSource dataSource, Uri uri,
        Map<String, List<String>> responseHeaders, long position, long length,
        TaskCallback2 callback) throws IOException {
        PeekingInput peekingInput = new PeekingInput(dataSource, position, length);
        this.payload = peekingInput;
        if (((MediaLookup) this.extra) != null) {
            return;
        }
        MediaLookup[] extractors = ((ImageRegistry) this.store).resolve(responseHeaders, uri);
        // A single candidate is taken without sniffing.
        if (extractors.length == 1) {
            this.extra = extractors[0];
        } else {
            for (MediaLookup extractor : extractors) {
                boolean positionKept;
                try {
                    // Each candidate sniffs from the same start, and peekOffset is reset
                    // afterwards so the next one starts at the beginning. A sniff must not consume
                    // input: checkState fails if the read position moved while no extractor is
                    // chosen. EOF counts as a failed sniff, not an error.
                    if (extractor.sniff(peekingInput)) {
                        this.extra = extractor;
                        peekingInput.peekOffset = 0;
                        break;
                    }
                    positionKept = this.extra != null || peekingInput.position == position;
                } catch (EOFException e) {
                    positionKept = this.extra != null || peekingInput.position == position;
                } catch (Throwable e) {
                    StateChecks.checkState(this.extra != null || peekingInput.position == position);
                    peekingInput.peekOffset = 0;
                    throw e;
                }
                StateChecks.checkState(positionKept);
                peekingInput.peekOffset = 0;
            }
            // When no candidate accepts the stream, the error lists every candidate's class name,
            // for example "None of the available extractors (A, B) could read the stream."
            if (((MediaLookup) this.extra) == null) {
                StringBuilder sb = new StringBuilder("None of the available extractors (");
                int apiLevel = PlatformInfo.apiLevel;
                StringBuilder names = new StringBuilder();
                for (int i = 0; i < extractors.length; i++) {
                    names.append(extractors[i].getClass().getSimpleName());
                    if (i < extractors.length - 1) {
                        names.append(", ");
                    }
                }
                String message = sb.append(names.toString()).append(") could read the stream.").toString();
                throw new StreamParseException(message, null, false, 1);
            }
        }
        ((MediaLookup) this.extra).init(callback);
    }

}
