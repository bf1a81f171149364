/*
 * Builds, for each track group with more than one track, a list of Checkpoint pairs. The pairs
 * trace how the summed bitrate of all groups and that group's own bitrate grow as groups step up
 * from their lowest track. computeWeights sorts each group's bitrates and orders every step-up by
 * where it falls on the group's logarithmic bitrate range. After each step it calls applyWeights,
 * which appends one checkpoint to every list. The lifecycle overrides do nothing.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import kotlin.collections.builders.ListBuilder;

import java.util.ArrayList;
import java.util.Arrays;

public final class WeightCalculator extends TrackSelectionBase {
    public static ImmutableArrayList computeWeights(TrackDefinition[] definitions) {
        int step;
        // Only groups with at least two tracks get a list, seeded with Checkpoint(0, 0). Other
        // slots hold null and end up as empty lists, though their bitrates still count toward the
        // totals.
        ArrayList builders = new ArrayList();
        for (int i = 0; i < definitions.length; i++) {
            TrackDefinition definition = definitions[i];
            if (definition != null && definition.tracks.length > 1) {
                ListBuilder builder = new ListBuilder();
                builder.add(new Checkpoint(0L, 0L));
                builders.add(builder);
            } else {
                builders.add(null);
            }
        }
        long[][] bitrates = new long[definitions.length][];
        for (int i = 0; i < definitions.length; i++) {
            TrackDefinition definition = definitions[i];
            if (definition == null) {
                bitrates[i] = new long[0];
            } else {
                int[] tracks = definition.tracks;
                bitrates[i] = new long[tracks.length];
                for (int t = 0; t < tracks.length; t++) {
                    long bitrate = definition.group.formats[tracks[t]].bitrate;
                    long[] groupBitrates = bitrates[i];
                    // An unknown bitrate of -1 counts as 0. Each group's bitrates are then sorted
                    // so that index 0 holds the lowest.
                    if (bitrate == -1) {
                        bitrate = 0;
                    }
                    groupBitrates[t] = bitrate;
                }
                Arrays.sort(bitrates[i]);
            }
        }
        int[] nextIndices = new int[definitions.length];
        long[] currentBitrates = new long[definitions.length];
        for (int i = 0; i < definitions.length; i++) {
            long[] groupBitrates = bitrates[i];
            currentBitrates[i] = groupBitrates.length == 0 ? 0L : groupBitrates[0];
        }
        applyWeights(builders, currentBitrates);
        MultimapFactory switchPoints = MultimapBuilders.sortedKeys().listValues().build();
        int groupIndex = 0;
        while (groupIndex < definitions.length) {
            long[] groupBitrates = bitrates[groupIndex];
            if (groupBitrates.length <= 1) {
                step = 1;
            } else {
                double[] logBitrates = new double[groupBitrates.length];
                int k = 0;
                while (true) {
                    long[] current = bitrates[groupIndex];
                    if (k >= current.length) {
                        break;
                    }
                    logBitrates[k] = current[k] == -1 ? 0.0d : Math.log(current[k]);
                    k++;
                }
                int last = logBitrates.length - 1;
                double range = logBitrates[last] - logBitrates[0];
                int p = 0;
                while (p < last) {
                    int next = p + 1;
                    // Each step-up between neighbours p and p + 1 is keyed by the midpoint of
                    // their log bitrates, scaled to 0 to 1 of the group's log range. Example:
                    // bitrates 100, 400 and 1600 give keys 0.25 and 0.75. If all of a group's
                    // bitrates are equal, the range is 0 and every step gets key 1.0.
                    switchPoints.put((range != 0.0d ? (((logBitrates[p] + logBitrates[next]) * 0.5d) - logBitrates[0]) / range : 1.0d), groupIndex);
                    p = next;
                }
                step = 1;
            }
            groupIndex += step;
        }
        // Values come out in key order, so groups step up in the order their midpoints are
        // reached. A group with n bitrates appears n - 1 times, which keeps nextIndex within its
        // array.
        ImmutableList switchOrder = ImmutableList.copyOf(switchPoints.values());
        for (int i = 0; i < switchOrder.size(); i++) {
            int intValue = ((Integer) switchOrder.get(i)).intValue();
            int nextIndex = nextIndices[intValue] + 1;
            nextIndices[intValue] = nextIndex;
            currentBitrates[intValue] = bitrates[intValue][nextIndex];
            // Each step appends one checkpoint recording the new total and each group's current
            // bitrate.
            applyWeights(builders, currentBitrates);
        }
        int i = 0;
        while (true) {
            if (i >= definitions.length) {
                applyWeights(builders, currentBitrates);
                ListBuilder result = ImmutableList.newBuilder();
                for (int b = 0; b < builders.size(); b++) {
                    ListBuilder listBuilder = (ListBuilder) builders.get(b);
                    result.append(listBuilder == null ? ImmutableList.of() : listBuilder.build());
                }
                return result.build();
            }
            if (builders.get(i) != null) {
                // The final checkpoint doubles the top bitrate of each group that has a list,
                // raising the total as well. Example: a top bitrate of 1600 is recorded as 3200.
                currentBitrates[i] = currentBitrates[i] * 2;
            }
            i++;
        }
    }

    /**
     * Sums all current bitrates, including those of groups without a list, and appends (total, own
     * bitrate) to each non-null list. weights must be at least as long as builders.
     */
    public static void applyWeights(ArrayList builders, long[] weights) {
        int index;
        long total = 0;
        for (long weight : weights) {
            total += weight;
        }
        for (index = 0; index < builders.size(); index++) {
            ListBuilder arrayBuilder = (ListBuilder) builders.get(index);
            if (arrayBuilder != null) {
                arrayBuilder.add(new Checkpoint(total, weights[index]));
            }
        }
    }

    @Override // unnamed.TrackSelectionBase
    public final void onEnable() {
    }

    @Override // unnamed.TrackSelectionBase
    public final void onDisable() {
    }

    @Override // unnamed.TrackSelectionBase
    public final void onReset() {
    }

    @Override // unnamed.TrackSelectionBase
    public final void onStall() {
    }

    public WeightCalculator(TrackGroupInfo trackGroup, int[] tracks) {
        super(trackGroup, tracks);
    }
}
