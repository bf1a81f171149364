/*
 * Value object for JSR-305 nullability report levels: a global level, a migration level and a map
 * of per-annotation levels, which the constructor always leaves empty. allIgnored is true only
 * when both levels are ReportLevel.IGNORE.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.load.java.ReportLevel;

import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class NullabilitySettings {
   public final ReportLevel globalLevel;
   public final ReportLevel migrationLevel;
   public final Map userDefinedLevels;
   public final boolean allIgnored;

   public NullabilitySettings(ReportLevel globalLevel, ReportLevel migrationLevel) {
      this.globalLevel = globalLevel;
      this.migrationLevel = migrationLevel;
      this.userDefinedLevels = MapsKt.emptyMap();
      LazyUtils.lazy(new DeferredValue(this, 19));
      this.allIgnored = globalLevel == ReportLevel.IGNORE && migrationLevel == ReportLevel.IGNORE;
   }

   @Override
   public String toString() {
      // Prints under the name Jsr305Settings, with the map labelled as per-annotation levels.
      return "Jsr305Settings(globalLevel=" + this.globalLevel + ", migrationLevel=" + this.migrationLevel + ", userDefinedLevelForSpecificAnnotation=" + this.userDefinedLevels + ")";
   }

   @Override
   public int hashCode() {
      // Mixes the same three fields that equals compares, with multiplier 31; a null
      // migrationLevel contributes 0.
      int result = this.globalLevel.hashCode();
      result = result * 31 + (this.migrationLevel == null ? 0 : this.migrationLevel.hashCode());
      result = result * 31 + this.userDefinedLevels.hashCode();
      return result;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NullabilitySettings)) {
         return false;
      } else {
         NullabilitySettings settings = (NullabilitySettings)other;
         // Levels are compared with == and the map with Intrinsics.areEqual.
         if (this.globalLevel != settings.globalLevel) {
            return false;
         } else if (this.migrationLevel != settings.migrationLevel) {
            return false;
         } else {
            return Intrinsics.areEqual(this.userDefinedLevels, settings.userDefinedLevels);
         }
      }
   }
}
