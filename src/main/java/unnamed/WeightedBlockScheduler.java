/*
 * Builds one list of intervals for each block group. Each list records how the sum of the chosen
 * per-group durations grows as groups step up through their sorted durations. buildSchedule starts
 * every group at its shortest duration and takes the order of step-ups from a weight model fed
 * with log-scale midpoints. After every change it calls propagateTotals, which appends the current
 * total and the group's own duration to each open builder. Groups with fewer than two tracks get
 * an empty list.
 */
package unnamed;

import androidx.media3.common.TrackGroup;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Arrays;

public final class WeightedBlockScheduler extends BaseTrackSelection2 {
  /**
   * Hands the track group and indices to the superclass; no other state is set.
   */
  public WeightedBlockScheduler(TrackGroup mediaFormat2, int[] ints) {
    super(mediaFormat2, ints);
  }

  public static Schedule buildSchedule(BlockGroup[] blockGroups) {
    ArrayList intervalsList = new ArrayList();

    int i;
    ImmutableList.Builder builder;
    for(i = 0; i < blockGroups.length; ++i) {
      BlockGroup blockGroup = blockGroups[i];
      // Only groups with more than one track get a builder, seeded with a zero interval; the
      // others hold null, so the list stays aligned with blockGroups.
      if (blockGroup != null && blockGroup.trackIndices.length > 1) {
        builder = ImmutableList.builder();
        builder.add(new Interval(0L, 0L));
        intervalsList.add(builder);
      } else {
        intervalsList.add(null);
      }
    }

    long[][] indexDurationsArray = new long[blockGroups.length][];

    int j;
    for(i = 0; i < blockGroups.length; ++i) {
      BlockGroup blockGroup = blockGroups[i];
      if (blockGroup == null) {
        indexDurationsArray[i] = new long[0];
      } else {
        int[] indices = blockGroup.trackIndices;
        indexDurationsArray[i] = new long[indices.length];

        for(j = 0; j < indices.length; ++j) {
          int index = indices[j];
          long d = blockGroup.trackGroup.formats[index].durationUs;
          // A duration of -1 counts as 0, so after sorting it comes first and becomes the group's
          // starting choice.
          indexDurationsArray[i][j] = d == -1 ? 0L : d;
        }

        // Sorted ascending: position 0 is the shortest, and the cursors in durationsIndices only
        // move toward longer values.
        Arrays.sort(indexDurationsArray[i]);
      }
    }

    int[] durationsIndices = new int[blockGroups.length];
    long[] durations = new long[blockGroups.length];

    for(i = 0; i < durations.length; ++i) {
      long[] trackDurations = indexDurationsArray[i];
      // Matches the cursors starting at zero; a null group has an empty array and contributes 0 to
      // every total.
      durations[i] = trackDurations.length == 0 ? 0L : trackDurations[0];
    }

    propagateTotals(intervalsList, durations);
    WeightModel weightModel = ActivityUtils.getInstance().getConfig().createWeightModel();

    double[] durationsLog;
    for(i = 0; i < indexDurationsArray.length; ++i) {
      if (indexDurationsArray[i].length > 1) {
        durationsLog = new double[indexDurationsArray[i].length];

        for(j = 0; j < indexDurationsArray[i].length; ++j) {
          double d = 0.0;
          if (indexDurationsArray[i][j] != -1L) {
            d = Math.log((double)indexDurationsArray[i][j]);
          }

          durationsLog[j] = d;
        }

        // Example: sorted durations 100, 1000, 10000 have logs of about 4.605, 6.908 and 9.210, a
        // range of 4.605. The two midpoints give weights of about 0.25 and 0.75.
        double durationLogRange = durationsLog[durationsLog.length - 1] - durationsLog[0];

        for(j = 0; j < durationsLog.length - 1; ++j) {
          double mid = (double)0.5f * (durationsLog[j] + durationsLog[j + 1]);
          double weight;
          // Equal durations give a zero range, so the weight is fixed at 1.0 instead of dividing
          // by zero.
          if (durationLogRange == 0) {
            weight = 1.0;
          } else {
            weight = (mid - durationsLog[0]) / durationLogRange;
          }

          // Records one weight per adjacent pair, so group i gets length minus one entries.
          weightModel.setWeight(weight, i);
        }
      }
    }

    ImmutableList sortedIndices = ImmutableList.copyOf(weightModel.getSortedIndices());

    for(i = 0; i < sortedIndices.size(); ++i) {
      int index = (Integer)sortedIndices.get(i);
      // Stays inside the group's array only if the model returns index no more times than weights
      // were set for it.
      j = ++durationsIndices[index];

      durations[index] = indexDurationsArray[index][j];
      propagateTotals(intervalsList, durations);
    }

    for(i = 0; i < blockGroups.length; ++i) {
      if (intervalsList.get(i) != null) {
        // As a last step, doubles the current duration of every group that has a builder, then
        // records the new totals.
        durations[i] *= 2L;
      }
    }

    propagateTotals(intervalsList, durations);
    ImmutableList.Builder scheduleBuilder = ImmutableList.builder();

    for(i = 0; i < intervalsList.size(); ++i) {
      builder = (ImmutableList.Builder)intervalsList.get(i);
      // Null builders become empty lists, so the result keeps one entry per block group.
      scheduleBuilder.add(builder == null ? ImmutableList.of() : builder.build());
    }

    return scheduleBuilder.build();
  }

  /**
   * Sums every duration, including groups without a builder, then appends Interval(total, own
   * duration) to each non-null builder. Example: durations [100, 200, 50] with builders [b, null,
   * b] add (350, 100) to the first builder and (350, 50) to the third.
   */
  public static void propagateTotals(ArrayList builders, long[] durations) {
    long total = 0L;

    int i;
    for(i = 0; i < durations.length; ++i) {
      total += durations[i];
    }

    for(i = 0; i < builders.size(); ++i) {
      ImmutableList.Builder builder = (ImmutableList.Builder)builders.get(i);
      if (builder != null) {
        builder.add(new Interval(total, durations[i]));
      }
    }

  }

  /**
   * The lifecycle overrides have empty bodies; all scheduling work happens in the static methods.
   */
  @Override
  public final void start() {
  }

  @Override
  public final void stop() {
  }

  @Override
  public final void reset() {
  }

  @Override
  public final void setSpeed(float speed) {
  }
}
