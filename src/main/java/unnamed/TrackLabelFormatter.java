/*
 * Builds readable track names from a Format, using string resources for each fragment.
 * getTrackName infers whether a track is video (type 2), audio (type 1) or neither, then joins
 * role flags, resolution, channel layout, bitrate and the language label with joinNonEmpty.
 * buildLabel supplies the language-and-role part and falls back to the format's own label. Any
 * empty final result becomes the unknown-track string.
 */
package unnamed;

import android.os.Build;
import android.content.res.Resources;
import android.text.TextUtils;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ui.TrackNameProvider;
import com.google.android.exoplayer2.util.MimeTypes;
import com.hihonor.search.R;

import java.util.Locale;

public final class TrackLabelFormatter implements TrackNameProvider {

    public final Resources resources;

    public TrackLabelFormatter(Resources resources) {
        this.resources = resources;
    }

    public final String buildLabel(Format format) {
        String language = format.language;
        String languageName;
        // Empty and "und" language codes get no language name.
        if (!TextUtils.isEmpty(language) && !"und".equals(language)) {
            int sdkInt = Build.VERSION.SDK_INT;
            // Before Lollipop the code is passed to the Locale constructor as a bare language
            // instead of being parsed as a tag.
            Locale languageLocale = sdkInt >= Build.VERSION_CODES.LOLLIPOP ? Locale.forLanguageTag(language) : new Locale(language);
            Locale displayLocale;
            if (sdkInt >= Build.VERSION_CODES.N) {
                displayLocale = Locale.getDefault(Locale.Category.DISPLAY);
            } else {
                displayLocale = Locale.getDefault();
            }
            languageName = languageLocale.getDisplayName(displayLocale);
            if (!TextUtils.isEmpty(languageName)) {
                try {
                    // Uppercases the first code point rather than the first char, so surrogate
                    // pairs stay intact; "español" becomes "Español".
                    int firstCharEnd = languageName.offsetByCodePoints(0, 1);
                    languageName = languageName.substring(0, firstCharEnd).toUpperCase(displayLocale)
                            + languageName.substring(firstCharEnd);
                } catch (IndexOutOfBoundsException e) {
                    // Keep the name unchanged.
                }
            } else {
                languageName = "";
            }
        } else {
            languageName = "";
        }
        String[] parts = new String[]{
                languageName,
                buildRoleFlags(format)
        };
        String str = joinNonEmpty(parts);
        // Only when neither the language nor the roles yield text do format.label or an empty
        // string take over.
        if (TextUtils.isEmpty(str)) {
            str = format.label;
            if (TextUtils.isEmpty(str)) {
                str = "";
            }
        }
        return str;
    }

    /**
     * Collects role names for bits 2, 4, 8, and 64 or 1024 of roleFlags, in that order; flags 2
     * and 8 together give the list format of alternate and commentary.
     */
    public final String buildRoleFlags(Format format) {
        String roles = "";
        if ((format.roleFlags & 2) != 0) {
            roles = resources.getString(R.string.exo_track_role_alternate);
        }
        if ((format.roleFlags & 4) != 0) {
            roles = joinNonEmpty(roles, resources.getString(R.string.exo_track_role_supplementary));
        }
        if ((format.roleFlags & 8) != 0) {
            roles = joinNonEmpty(roles, resources.getString(R.string.exo_track_role_commentary));
        }
        if ((format.roleFlags & (64 | 1024)) != 0) {
            roles = joinNonEmpty(roles, resources.getString(R.string.exo_track_role_closed_captions));
        }
        return roles;
    }

    public final String getTrackName(Format format) {
        // MimeTypes returns -1 when the sample MIME type gives no track type; the codecs string
        // then decides, with the first video codec winning over any audio codec.
        int trackType = MimeTypes.getTrackType(format.sampleMimeType);
        if (trackType == -1) {
            String codecs = format.codecs;
            String videoMimeType = null;
            if (codecs != null) {
                // Splits on commas with any surrounding whitespace; the limit of -1 keeps trailing
                // empty entries.
                String[] codecList = TextUtils.isEmpty(codecs) ? new String[0] : codecs.trim().split("(\\s*,\\s*)", -1);
                for (String codec : codecList) {
                    String mimeType = MimeTypes.getMediaMimeType(codec);
                    if (mimeType != null && MimeTypes.isVideo(mimeType)) {
                        videoMimeType = mimeType;
                        break;
                    }
                }
            }
            if (videoMimeType != null) {
                trackType = 2;
            } else {
                String audioMimeType = null;
                if (codecs != null) {
                    String[] codecList = TextUtils.isEmpty(codecs) ? new String[0] : codecs.trim().split("(\\s*,\\s*)", -1);
                    for (String codec : codecList) {
                        String mimeType = MimeTypes.getMediaMimeType(codec);
                        if (mimeType != null && MimeTypes.isAudio(mimeType)) {
                            audioMimeType = mimeType;
                            break;
                        }
                    }
                }
                if (audioMimeType != null) {
                    trackType = 1;
                } else if (format.width != -1 || format.height != -1) {
                    trackType = 2;
                } else if (format.channelCount != -1 || format.sampleRate != -1) {
                    trackType = 1;
                } else {
                    trackType = -1;
                }
            }
        }

        Resources rs = resources;
        String description;
        if (trackType == 2) {
            String resolutionStr = "";
            // The resolution is shown only when both width and height are known.
            if (format.width != -1 && format.height != -1) {
                Object[] resolutionArgs = new Object[]{format.width, format.height};
                resolutionStr = rs.getString(R.string.exo_track_resolution, resolutionArgs);
            }
            // Bitrate is shown in megabits: 2500000 becomes 2.5 before formatting.
            String bitrateStr = format.bitrate != -1 ? rs.getString(
                    R.string.exo_track_bitrate, format.bitrate / 1000000f) : "";

            // Video descriptions carry roles, resolution and bitrate, but not the language label.
            description = joinNonEmpty(buildRoleFlags(format), resolutionStr, bitrateStr);
        } else if (trackType == 1) {
            String channelDesc = "";
            // Counts of 1 and 2 give mono and stereo, 6 and 7 give 5.1, 8 gives 7.1, and any other
            // positive count gives the generic surround string.
            if (format.channelCount != -1 && format.channelCount >= 1) {
                switch (format.channelCount) {
                    default: {
                        channelDesc = rs.getString(R.string.exo_track_surround);
                        break;
                    }
                    case 1: {
                        channelDesc = rs.getString(R.string.exo_track_mono);
                        break;
                    }
                    case 2: {
                        channelDesc = rs.getString(R.string.exo_track_stereo);
                        break;
                    }
                    case 6:
                    case 7: {
                        channelDesc = rs.getString(R.string.exo_track_surround_5_point_1);
                        break;
                    }
                    case 8: {
                        channelDesc = rs.getString(R.string.exo_track_surround_7_point_1);
                    }
                }
            }

            String bitrateStr = format.bitrate != -1 ? rs.getString(
                    R.string.exo_track_bitrate, (float) format.bitrate / 1000000f) : "";
            // Audio joins the language-and-role label with the channel layout and bitrate; other
            // types use the label alone.
            description = joinNonEmpty(buildLabel(format), channelDesc, bitrateStr);
        } else {
            description = buildLabel(format);
        }
        // A blank description falls back to the unknown-track string.
        return description.length() == 0 ? rs.getString(R.string.exo_track_unknown) : description;
    }

    /**
     * Joins non-empty values pairwise through the exo_item_list format: "A", "", "B" gives
     * format(A, B), and three values nest as format(format(A, B), C).
     */
    public final String joinNonEmpty(String... values) {
        String joinedValue = "";
        for (String value : values) {
            if (value.length() > 0) {
                if (TextUtils.isEmpty(joinedValue)) {
                    joinedValue = value;
                } else {
                    Object[] items = new Object[]{joinedValue, value};
                    String items2 = resources.getString(
                            R.string.exo_item_list, items);
                    joinedValue = items2;
                }
            }
        }
        return joinedValue;
    }
}
