/*
 * Maps header names to lists of StringHeaderFactory entries and lazily turns them into a map of
 * joined header strings. getValues builds that result once under the instance lock and returns the
 * same unmodifiable map afterwards. Equality, hashing and toString use only the source map.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LazyHeaders implements ConfigProvider2 {
   public volatile Map cachedHeaders;
   public final Map headers;

   public LazyHeaders(Map headers) {
      this.headers = Collections.unmodifiableMap(headers);
   }

   @Override
   public final Map getValues() {
      // Double-checked locking on the volatile field means the joined map is built at most once
      // per instance.
      if (this.cachedHeaders == null) {
         synchronized (this) {
            if (this.cachedHeaders == null) {
               this.cachedHeaders = Collections.unmodifiableMap(this.buildHeaderMap());
            }
         }
      }

      return this.cachedHeaders;
   }

   public final HashMap buildHeaderMap() {
      HashMap headerMap = new HashMap();

      for (Map.Entry entry : (Set<Map.Entry>) this.headers.entrySet()) {
         List factories = (List) entry.getValue();
         StringBuilder builder = new StringBuilder();
         int size = factories.size();

         // Empty values are skipped and the rest are joined with commas, so values "a", "" and "b"
         // give "a,b".
         for (int i = 0; i < size; i++) {
            String headerValue = ((StringHeaderFactory)factories.get(i)).value;
            if (!TextUtils.isEmpty(headerValue)) {
               if (builder.length() > 0) {
                  builder.append(',');
               }
               builder.append(headerValue);
            }
         }

         String joined = builder.toString();
         // A header whose values are all empty is left out of the result entirely.
         if (!TextUtils.isEmpty(joined)) {
            headerMap.put(entry.getKey(), joined);
         }
      }

      return headerMap;
   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof LazyHeaders ? this.headers.equals(((LazyHeaders)other).headers) : false;
   }

   @Override
   public final int hashCode() {
      return this.headers.hashCode();
   }

   @Override
   public final String toString() {
      return "LazyHeaders{headers=" + this.headers + "}";
   }
}
