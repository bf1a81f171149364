/*
 * Builds a work request from the builder's id, WorkSpec and tags, and rejects expedited work that
 * has constraints other than network and storage. It then gives the builder a new random id and
 * its own copy of the spec. The request keeps the old id and spec objects, so later edits to the
 * builder's spec do not reach it, and a later build gets a distinct id.
 */
package unnamed;

import androidx.work.Data;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.impl.model.WorkSpec;

import java.util.HashSet;
import java.util.UUID;

public  abstract class WorkRequestBuilder2 {
    public UUID id;
    public WorkSpec workSpec;
    public HashSet tags;

    public final PlaceholderHolder build() {
        // The instance must be a WorkRequestBuilder, otherwise the cast throws ClassCastException;
        // the request takes the id, spec and tags set by reference, so the tags set stays shared
        // with the builder.
        WorkRequestBuilder2 builder = (WorkRequestBuilder) this;
        UUID builderId = builder.id;
        WorkSpec builderSpec = builder.workSpec;
        HashSet builderTags = builder.tags;
        PlaceholderHolder workRequest = new PlaceholderHolder();
        workRequest.id = builderId;
        workRequest.workSpec = builderSpec;
        workRequest.tags = builderTags;
        Constraints constraints = this.workSpec.constraints;
        // Content URI triggers, battery-not-low, charging and device-idle count as constraints
        // here; network type and storage-not-low do not, matching the exception message.
        boolean hasConstraints = (constraints.contentUriTriggers.triggers.size() > 0) || constraints.requiresBatteryNotLow || constraints.requiresCharging || constraints.requiresDeviceIdle;
        if (this.workSpec.expedited && hasConstraints) {
            // The check runs before the id and spec are replaced, so a throw leaves the builder as
            // it was.
            throw new IllegalArgumentException("Expedited jobs only support network and storage constraints");
        }
        else {
            this.id = UUID.randomUUID();

            // Give the builder a fresh id and its own copy of the spec
            WorkSpec other = this.workSpec;
            // Defaults are set first and then overwritten from the old spec, so any WorkSpec field
            // not copied below keeps its constructor value.
            WorkSpec newSpec = new WorkSpec();
            newSpec.state = WorkState.ENQUEUED;
            newSpec.output = newSpec.input = Data.EMPTY;
            newSpec.constraints = Constraints.NONE;
            newSpec.backoffPolicy = 1;
            newSpec.backoffDelayDuration = 30000L;
            newSpec.scheduleRequestedAt = -1L;
            newSpec.outOfQuotaPolicy = 1;
            newSpec.id = other.id;
            newSpec.workerClassName = other.workerClassName;
            newSpec.state = other.state;
            newSpec.inputMergerClassName = other.inputMergerClassName;
            // Input and output are wrapped in new Data objects rather than shared with the old
            // spec.
            newSpec.input = new Data(other.input);
            newSpec.output = new Data(other.output);
            newSpec.initialDelay = other.initialDelay;
            newSpec.intervalDuration = other.intervalDuration;
            newSpec.flexDuration = other.flexDuration;
            Constraints otherConstraints = other.constraints;
            // Constraints are copied field by field into a new object, but the contentUriTriggers
            // object itself stays shared with the old spec.
            Constraints newConstraints = new Constraints(0);
            newConstraints.requiredNetworkType = NetworkType.NOT_REQUIRED;
            newConstraints.triggerContentUpdateDelay = -1L;
            newConstraints.triggerMaxContentDelay = -1L;
            newConstraints.contentUriTriggers = new ContentUriTriggers();
            newConstraints.requiresCharging = otherConstraints.requiresCharging;
            newConstraints.requiresDeviceIdle = otherConstraints.requiresDeviceIdle;
            newConstraints.requiredNetworkType = otherConstraints.requiredNetworkType;
            newConstraints.requiresBatteryNotLow = otherConstraints.requiresBatteryNotLow;
            newConstraints.requiresStorageNotLow = otherConstraints.requiresStorageNotLow;
            newConstraints.contentUriTriggers = otherConstraints.contentUriTriggers;
            newSpec.constraints = newConstraints;
            newSpec.runAttemptCount = other.runAttemptCount;
            newSpec.backoffPolicy = other.backoffPolicy;
            newSpec.backoffDelayDuration = other.backoffDelayDuration;
            newSpec.lastEnqueueTime = other.lastEnqueueTime;
            newSpec.minimumRetentionDuration = other.minimumRetentionDuration;
            newSpec.scheduleRequestedAt = other.scheduleRequestedAt;
            newSpec.expedited = other.expedited;
            newSpec.outOfQuotaPolicy = other.outOfQuotaPolicy;
            this.workSpec = newSpec;
            // The copied id is replaced with the new UUID, so the builder's spec now differs in id
            // from the spec held by the request.
            newSpec.id = this.id.toString();
            return workRequest;
        }
    }
}
