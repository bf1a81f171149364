/*
 * Holds a code and a message, with kind choosing how toString renders them: kind 3 gives "code:
 * message", and every other kind gives the default Object text.
 */
package unnamed;

public final class StatusMessage {
    public final int code;

    public final int kind;

    public final String message;

    public StatusMessage(int code, String message, int kind) {
        this.kind = kind;
        this.message = message;
        this.code = code;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 3:
                return this.code + ": " + this.message;
            default:
                return super.toString();
        }
    }

    public StatusMessage(String message, int code) {
        this.kind = 0;
        this.message = message;
        this.code = code;
    }

    /**
     * Formats eagerly and sets kind 3; code 404 with "%s missing" and "file" prints "404: file
     * missing".
     */
    public StatusMessage(int code, String format, Object[] args) {
        this.kind = 3;
        this.message = String.format(format, args);
        this.code = code;
    }
}
