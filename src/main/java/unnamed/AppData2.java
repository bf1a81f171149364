/*
 * Immutable value holder that pairs an optional TopCardAppBaseData with a required TopCardVos and
 * an int position. Equality, hashing and the text form are all built from those three fields, so
 * two holders with equal parts compare and hash alike.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.TopCardAppBaseData;
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardVos;
import kotlin.jvm.internal.Intrinsics;

public final class AppData2 {
    public final TopCardAppBaseData data;
    public final TopCardVos app;
    public final int position;

    
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppData2)) {
            return false;
        }
        AppData2 data2 = (AppData2) obj;
        return Intrinsics.areEqual(this.data, data2.data) && Intrinsics.areEqual(this.app, data2.app) && this.position == data2.position;
    }

    
    public final int hashCode() {
        // A null data hashes to 0, matching the constructor, which allows a null
        // data.
        int hashCode = this.data == null ? 0 : this.data.hashCode();
        // Worked: with data null, an app hashing to 5 and position 2, the result is (0 * 31 + 5) *
        // 31 + 2 = 157.
        return Integer.hashCode(this.position) + ((this.app.hashCode() + (hashCode * 31)) * 31);
    }

    
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The printed label is AppData(, so the output does not carry the class's own name.
        sb.append("AppData(data=");
        sb.append(this.data);
        sb.append(", app=");
        sb.append(this.app);
        sb.append(", position=");
        return StringUtils3.appendIntAndBuild(sb, this.position, ")");
    }

    public AppData2(TopCardAppBaseData data, TopCardVos app, int position) {
        Intrinsics.checkNotNullParameter(app, "app");
        this.data = data;
        this.app = app;
        this.position = position;
    }

}
