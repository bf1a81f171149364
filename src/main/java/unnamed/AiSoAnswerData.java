/*
 * Holds one answer entry: its text or a string resource id, two button data objects, a declaration
 * object and a mutable exposure flag. The constructor uses a bit mask to pick defaults. equals,
 * hashCode and toString all cover the six fields, but hashing reads only the exposure flag of each
 * nested object.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AiSoAnswerData {
    public final CharSequence answer;
    public final Integer answerResId;
    public final AiSoAnswerFunctionBtnData functionBtnDate;
    public final AiSoAnswerFunctionBtnData authBtnDate;
    public final ExposureTarget7 declarationData;
    /**
     * This is the only non-final field, and it takes part in equals and hashCode, so changing it
     * on an instance already used as a hash key breaks lookups of that key.
     */
    public boolean exposureStatus;

    /**
     * Bit 1 replaces answer with "" and bit 2 sets answerResId to null; bits 4, 8 and 16 each
     * create a fresh nested object and leave it null when clear. For mask 31 and answer "hi" the
     * result has answer "" and no resource id, while mask 28 keeps "hi" and the given id.
     */
    public AiSoAnswerData(CharSequence answer, Integer answerResId, int mask) {
        answer = (mask & 1) != 0 ? "" : answer;
        answerResId = (mask & 2) != 0 ? null : answerResId;
        AiSoAnswerFunctionBtnData functionBtnDate = (mask & 4) != 0 ? new AiSoAnswerFunctionBtnData() : null;
        AiSoAnswerFunctionBtnData authBtnDate = (mask & 8) != 0 ? new AiSoAnswerFunctionBtnData() : null;
        ExposureTarget7 declarationData = null;
        if ((mask & 16) != 0) {
            declarationData = new ExposureTarget7();
            declarationData.exposureStatus = false;
        }
        // checkNotNullParameter throws on null, so a mask missing bit 4, 8 or 16, or a null answer
        // with bit 1 clear, fails here before any field is assigned.
        Intrinsics.checkNotNullParameter(answer, "answer");
        Intrinsics.checkNotNullParameter(functionBtnDate, "functionBtnDate");
        Intrinsics.checkNotNullParameter(authBtnDate, "authBtnDate");
        Intrinsics.checkNotNullParameter(declarationData, "declarationData");
        this.answer = answer;
        this.answerResId = answerResId;
        this.functionBtnDate = functionBtnDate;
        this.authBtnDate = authBtnDate;
        this.declarationData = declarationData;
        this.exposureStatus = false;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AiSoAnswerData)) {
            return false;
        }
        AiSoAnswerData answerData = (AiSoAnswerData) other;
        if (!Intrinsics.areEqual(this.answer, answerData.answer) || !Intrinsics.areEqual(this.answerResId, answerData.answerResId) || !Intrinsics.areEqual(this.functionBtnDate, answerData.functionBtnDate) || !Intrinsics.areEqual(this.authBtnDate, answerData.authBtnDate) || !Intrinsics.areEqual(this.declarationData, answerData.declarationData) || this.exposureStatus != answerData.exposureStatus) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.answer.hashCode() * 31;
        Integer num = this.answerResId;
        int result = (hashCode + (num == null ? 0 : num.hashCode())) * 31;
        // Each nested object adds only its exposureStatus flag, not its own hash, by passing the
        // running result and 31 to ExposureMapUtils.hashBoolean.
        result = ExposureMapUtils.hashBoolean(this.functionBtnDate.exposureStatus, result, 31);
        result = ExposureMapUtils.hashBoolean(this.authBtnDate.exposureStatus, result, 31);
        result = ExposureMapUtils.hashBoolean(this.declarationData.exposureStatus, result, 31);
        return Boolean.hashCode(this.exposureStatus) + result;
    }

    @Override
    public final String toString() {
        CharSequence charSequence = this.answer;
        Integer num = this.answerResId;
        AiSoAnswerFunctionBtnData functionBtnDate = this.functionBtnDate;
        AiSoAnswerFunctionBtnData authBtnDate = this.authBtnDate;
        ExposureTarget7 declarationData = this.declarationData;
        boolean exposureStatus = this.exposureStatus;
        return "AiSoAnswerData(answer=" + ((Object) charSequence) + ", answerResId=" + num + ", functionBtnDate=" + functionBtnDate + ", authBtnDate=" + authBtnDate + ", declarationData=" + declarationData + ", exposureStatus=" + exposureStatus + ")";
    }
}
