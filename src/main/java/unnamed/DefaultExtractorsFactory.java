/*
 * Builds the ordered list of extractors (Route objects) to try against a media stream.
 * resolveRoutes puts first the type inferred from the response headers, then the type inferred
 * from the URI if it differs, then every remaining type in EXTRACTOR_ORDER. addRoutes turns each
 * type number into new extractor instances. FLAC and MIDI extractors may come from constructors
 * supplied by ExtensionLoader. Both route methods are synchronized on the factory.
 */
package unnamed;

import android.net.Uri;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class DefaultExtractorsFactory implements ExtractorsFactory {

    /**
     * Fallback order of the 16 type numbers, with 13 absent; resolveRoutes loops exactly 16 times
     * over this array, so it must keep 16 entries.
     */
    public static final int[] EXTRACTOR_ORDER = {5, 4, 12, 8, 3, 10, 9, 11, 6, 2, 0, 1, 7, 16, 15, 14};

    /**
     * Source of an optional extractor constructor that addRoutes uses for type 4 whenever it
     * yields one.
     */
    public static final ExtensionLoader FLAC_CTOR = new ExtensionLoader(new CodeConstant(27));

    public static final ExtensionLoader MIDI_CTOR = new ExtensionLoader(new CodeConstant(28));

    public final Schedule schedule;


    /**
     * schedule starts as Schedule.EMPTY and is handed to every new TS payload reader factory that
     * addRoutes builds for type 11.
     */
    public DefaultExtractorsFactory() {
        ListIndexedSource listIndexedSource = ListConstants.EMPTY;
        schedule = Schedule.EMPTY;
    }

    @Override
    public final synchronized Route[] getRoutes() {
        // Delegates with an empty header map and Uri.EMPTY, so the order depends only on what the
        // two inference helpers return for empty input.
        return resolveRoutes(new HashMap(), Uri.EMPTY);
    }

    @Override
    public final synchronized Route[] resolveRoutes(Map responseHeaders, Uri uri) {
        int[] extractor = DefaultExtractorsFactory.EXTRACTOR_ORDER;
        ArrayList extractors = new ArrayList(16);

        // Types hinted by the headers and the URI come first, then the rest in default order.
        int formatInferredFromMimeType = DefaultDispatcherHolder.inferTypeFromHeaders(responseHeaders);
        if (formatInferredFromMimeType != -1) {
            addRoutes(formatInferredFromMimeType, extractors);
        }

        int formatInferredFromUri = DefaultDispatcherHolder.inferTypeFromUri(uri);
        // Skipped when it equals the header type so that type's extractors are not added twice;
        // e.g. headers and URI both giving 7 put a single Mp3Extractor at the front.
        if (formatInferredFromUri != -1 && formatInferredFromUri != formatInferredFromMimeType) {
            addRoutes(formatInferredFromUri, extractors);
        }

        for (int i = 0; i < 16; i++) {
            int format = extractor[i];
            // Types already placed at the front are left out here; each other type is added once,
            // in array order.
            if (format != formatInferredFromMimeType && format != formatInferredFromUri) {
                addRoutes(format, extractors);
            }
        }
        // The result can be longer than the number of types because type 8 adds two extractors,
        // and shorter when type 15 finds no MIDI constructor.
        return (Route[]) extractors.toArray(new Route[extractors.size()]);
    }

    public final void addRoutes(int format, ArrayList extractors) {
        Route extractor = null;
        switch(format) {
            case 0:
                extractors.add(new Ac3Extractor());
                break;
            case 1:
                extractors.add(new Ac4Extractor());
                break;
            case 2:
                extractors.add(new AdtsExtractor());
                break;
            case 3:
                extractors.add(new AmrExtractor());
                break;
            case 4: {
                // The loaded FLAC constructor is called with a single argument, a boxed 0.
                Object[] constructorArgs = new Object[] {0};
                ExtensionLoader extractorConstructor = DefaultExtractorsFactory.FLAC_CTOR;
                Constructor constructor = extractorConstructor.getConstructor();
                if (constructor != null) {
                    try {
                        extractor = (Route) constructor.newInstance(constructorArgs);
                    } catch (Exception e) {
                        throw new IllegalStateException("Unexpected error creating extractor", e);
                    }
                }
                // Without a loaded constructor the built-in FlacExtractor is used instead, so type
                // 4 adds one extractor unless construction throws.
                if (extractor != null) {
                    extractors.add(extractor);
                    break;
                } else {
                    extractors.add(new FlacExtractor());
                }
            }
                break;
            case 5:
                extractors.add(new FlvExtractor());
                break;
            case 6:
                extractors.add(new MatroskaExtractor());
                break;
            case 7:
                extractors.add(new Mp3Extractor());
                break;
            case 8:
                extractors.add(new FragmentedMp4Extractor());
                extractors.add(new Mp4Extractor());
                break;
            case 9:
                extractors.add(new OggExtractor());
                break;
            case 10:
                extractors.add(new ContainerExtractor());
                break;
            case 11:
                extractors.add(new TsExtractor(new TimestampAdjuster(0L), new DefaultTsPayloadReaderFactory(schedule)));
                break;
            case 12:
                extractors.add(new WavExtractor());
                break;
            case 14:
                extractors.add(new JpegExtractor());
                break;
            case 15: {
                Object[] constructorArgs2 = new Object[0];
                ExtensionLoader extractorConstructor = DefaultExtractorsFactory.MIDI_CTOR;
                Constructor constructor = extractorConstructor.getConstructor();
                if (constructor != null) {
                    try {
                        extractor = (Route) constructor.newInstance(constructorArgs2);
                    } catch (Exception e) {
                        throw new IllegalStateException("Unexpected error creating extractor", e);
                    }
                }
                // Unlike FLAC there is no built-in fallback, so without a loaded constructor type
                // 15 adds nothing.
                if (extractor != null) {
                    extractors.add(extractor);
                }
            }
                break;
            case 16:
                extractors.add(new AviExtractor());
                break;
            // Unknown types, including 13, add nothing to the list.
            default:
                break;
        }
    }
}
