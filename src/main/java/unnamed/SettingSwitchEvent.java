/*
 * Value object for a settings switch change: page id, optional function name, new value and
 * optional task id. Equality and hash cover all four fields. A null function name or task id
 * equals only null and hashes as 0, so equal events act as one key in maps and sets.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SettingSwitchEvent {
    public final String pageId;
    public final String funcName;
    public final boolean value;
    public final Integer taskId;

    public SettingSwitchEvent(String pageId, Integer taskId, String funcName, boolean value) {
        Intrinsics.checkNotNullParameter(pageId, "pageId");
        this.pageId = pageId;
        this.funcName = funcName;
        this.value = value;
        this.taskId = taskId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingSwitchEvent)) {
            return false;
        }
        SettingSwitchEvent settingSwitchEvent = (SettingSwitchEvent) obj;
        if (!Intrinsics.areEqual(this.pageId, settingSwitchEvent.pageId) || !Intrinsics.areEqual(this.funcName, settingSwitchEvent.funcName) || this.value != settingSwitchEvent.value || !Intrinsics.areEqual(this.taskId, settingSwitchEvent.taskId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields fold in the order pageId, funcName, value, taskId, multiplying by 31 at each
        // step. pageId is checked non-null in the constructor, so it is hashed without a null
        // test.
        int hashCode = this.pageId.hashCode() * 31;
        int funcNameHash = (hashCode + (this.funcName == null ? 0 : this.funcName.hashCode())) * 31;
        int valueHash = (funcNameHash + Boolean.hashCode(this.value)) * 31;
        Integer num = this.taskId;
        return valueHash + (num == null ? 0 : num.hashCode());
    }

    @Override
    public final String toString() {
        return "SettingSwitchEvent(pageId=" + this.pageId + ", funcName=" + this.funcName + ", value=" + this.value + ", taskId=" + this.taskId + ')';
    }
}
