/*
 * Accumulates a version, a flags value and a qualified-name kind, each with a presence bit in
 * bitField0, and turns them into a ListItemMessage. Values arrive through mergeFrom, either from a
 * message or from a parsed stream. buildPartial copies them out, and build also rejects a result
 * that isInitialized reports as incomplete.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

public final class LocalBuilder extends BaseFunctionTask {
	public int bitField0;
	public int version;
	public int flags;
	public ProtoBuf.QualifiedNameTable.QualifiedName.Kind type;

	/**
	 * The defaults are version -1 and kind PACKAGE, with no presence bits set.
	 */
	public static LocalBuilder newBuilder() {
		LocalBuilder builder = new LocalBuilder();
		builder.version = -1;
		builder.type = ProtoBuf.QualifiedNameTable.QualifiedName.Kind.PACKAGE;
		return builder;
	}

	@Override
	public final CacheKeyHolder build() {
		ListItemMessage result = buildPartial();
		if (!result.isInitialized()) {
			// An incomplete message surfaces as CoroutineException instead of being returned.
			throw new CoroutineException();
		}
		return result;
	}

	@Override
	public final Object clone() {
		// Only fields marked present are carried over to the copy; the rest keep newBuilder's
		// defaults.
		LocalBuilder builder = newBuilder();
		builder.mergeFrom(buildPartial());
		return builder;
	}

	@Override
	public final BaseTask mergeFrom(CodedInputStream input, KeyMap keyMap) throws InvalidProtocolBufferException {
		ListItemMessage parsed = null;
		ListItemMessage merged;
        try {
            try {
                merged = (ListItemMessage) ListItemMessage.parser.parse(input, keyMap);
            } catch (InvalidProtocolBufferException e) {
                // The partly read message is taken from the exception, so the outer handler can
                // merge it before rethrowing.
                parsed = (ListItemMessage) e.unfinishedMessage;
                throw e;
            }
        } catch (Throwable e) {
            // keep whatever was read before the failure
            if (parsed != null) {
                mergeFrom(parsed);
            }
            throw e;
        }
        mergeFrom(merged);
		return this;
	}

    @Override
    public final BaseFunctionTask withTransform(GeneratedMessageLite other) {
        mergeFrom((ListItemMessage) other);
        return this;
    }

    public final ListItemMessage buildPartial() {
		// All three values are copied whether set or not, but only the builder's presence bits
		// travel with them. For example, a bitField0 of 5 marks version and type present, while
		// flags is copied unmarked.
		ListItemMessage msg = new ListItemMessage(this);
		int from = this.bitField0;
		int to = 0;
		if ((from & 1) == 1) {
			to = 0 | 1;
		}
		msg.version = this.version;
		if ((from & 2) == 2) {
			to |= 2;
		}
		msg.flags = this.flags;
		if ((from & 4) == 4) {
			to |= 4;
		}
		msg.type = this.type;
		msg.bitField = to;

		return msg;
	}

	public final void mergeFrom(ListItemMessage other) {
		// The shared default instance has nothing to add, so it is skipped.
		if (other == ListItemMessage.defaultInstance) return;

		if ((other.bitField & 1) == 1) {
            int version = other.version;
            this.bitField0 |= 1;
            this.version = version;
        }

		if ((other.bitField & 2) == 2) {
            int flags = other.flags;
            this.bitField0 |= 2;
            this.flags = flags;
        }

		if ((other.bitField & 4) == 4) {
            ProtoBuf.QualifiedNameTable.QualifiedName.Kind type = other.type;
            // getClass() throws NullPointerException for a null kind, before any builder state
            // changes.
            type.getClass();
            this.bitField0 |= 4;
            this.type = type;
        }

		// Unknown fields accumulate by concatenation, so merging the same message twice keeps both
		// copies.
		this.dispatcher = this.dispatcher.concat(other.unknownFields);
	}
}
