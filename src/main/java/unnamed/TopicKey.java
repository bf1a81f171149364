/*
 * Immutable key made of taxonomy version, model version and topic code, with value equality over
 * all three, a matching hash and a readable form.
 */
package unnamed;

public final class TopicKey {
    public final long modelVersion;
    public final int topicCode;
    public final long taxonomyVersion;

    /**
     * Parameter order is taxonomy, model, topic, which differs from the field declaration order,
     * so callers must pass them in this order.
     */
    public TopicKey(long taxonomyVersion, long modelVersion, int topicCode) {
        this.taxonomyVersion = taxonomyVersion;
        this.modelVersion = modelVersion;
        this.topicCode = topicCode;
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        TopicKey topicKey;
        if (this == o) {
            return true;
        }
        // A non-TopicKey argument, null included, is unequal; otherwise all three fields must
        // match.
        if (!(o instanceof TopicKey) || this.taxonomyVersion != (topicKey = (TopicKey) o).taxonomyVersion || this.modelVersion != topicKey.modelVersion || this.topicCode != topicKey.topicCode) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The taxonomy hash times 31 is combined with the model version through StringUtils3, and
        // the topic code's hash is added, so every field that equals compares also feeds the hash.
        return Integer.hashCode(this.topicCode) + StringUtils3.hashWithLong(this.modelVersion, Long.hashCode(this.taxonomyVersion) * 31, 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // The builder collects the two version fields first; StringUtils3 then adds the topic code
        // and the closing and opening wrapper text.
        StringBuilder builder = new StringBuilder("TaxonomyVersion=");
        builder.append(this.taxonomyVersion);
        builder.append(", ModelVersion=");
        builder.append(this.modelVersion);
        builder.append(", TopicCode=");
        return StringUtils3.concat("Topic { ", StringUtils3.appendIntAndBuild(builder, this.topicCode, " }"));
    }
}
