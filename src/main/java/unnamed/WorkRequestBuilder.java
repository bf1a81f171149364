/*
 * Sets up a work request for the given worker class with a fresh random id, a WorkSpec keyed by
 * that id, and the class name as a tag.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

import androidx.work.OverwritingInputMerger;

import java.util.HashSet;
import java.util.UUID;

public final class WorkRequestBuilder extends WorkRequestBuilder2 {
    public WorkRequestBuilder(Class workerClass) {
        this.tags = new HashSet<>();
        this.id = UUID.randomUUID();
        this.workSpec = new WorkSpec(this.id.toString(), workerClass.getName());
        String name = workerClass.getName();
        this.tags.add(name);
        // Merged inputs use OverwritingInputMerger, so later values replace earlier ones under the
        // same key.
        this.workSpec.inputMergerClassName = OverwritingInputMerger.class.getName();
    }
}
