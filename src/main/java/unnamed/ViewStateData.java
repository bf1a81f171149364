/*
 * Immutable UI state made of three flags: loading, error and server error. Two instances are equal
 * exactly when all three flags match.
 */
package unnamed;

public final class ViewStateData implements UiState {
    public final boolean isLoading;
    public final boolean isError;
    public final boolean isServerError;

    public ViewStateData(boolean z, boolean z2, boolean z3) {
        this.isLoading = z;
        this.isError = z2;
        this.isServerError = z3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewStateData)) {
            return false;
        }
        ViewStateData viewStateData = (ViewStateData) obj;
        return this.isLoading == viewStateData.isLoading && this.isError == viewStateData.isError && this.isServerError == viewStateData.isServerError;
    }

    @Override
    public final int hashCode() {
        // The hash is computed as (loading*31 + error)*31 + serverError over Boolean hashes; with
        // all three true, 1231*993 = 1222383.
        return Boolean.hashCode(this.isServerError) + (Boolean.hashCode(this.isLoading) * 31 + Boolean.hashCode(this.isError)) * 31;
    }

    @Override
    public final String toString() {
        // The text begins with "ViewState(", not with this class's name.
        StringBuilder sb = new StringBuilder("ViewState(isLoading=");
        sb.append(this.isLoading);
        sb.append(", isError=");
        sb.append(this.isError);
        sb.append(", isServerError=");
        return sb.append(this.isServerError).append(")").toString();
    }
}
