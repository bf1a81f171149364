/*
 * Indexes Room migrations by start version and then by end version. addMigrations files each
 * migration in a TreeMap under its start version, so the end versions for one start stay sorted. A
 * later migration with the same start and end replaces the earlier one after a warning is logged.
 */
package unnamed;

import androidx.room.migration.Migration;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.TreeMap;
import kotlin.jvm.internal.Intrinsics;

public final class MigrationContainer {
	public final LinkedHashMap<Integer, TreeMap<Integer, Migration>> migrationsByStart;

	/**
	 * Both mode values create the same empty map.
	 */
	public MigrationContainer(int mode) {
		if (mode != 1) {
			this.migrationsByStart = new LinkedHashMap();
			return;
		}
		this.migrationsByStart = new LinkedHashMap();
	}

	public final void addMigrations(Migration... all) {
		Intrinsics.checkNotNullParameter(all, "migrations");
		for (Migration migration : all) {
			int startVersion = migration.startVersion;
			int endVersion = migration.endVersion;
			Integer startKey = Integer.valueOf(startVersion);
			// Example: migrations 1→2 and 1→3 share the TreeMap under key 1, with keys 2 and 3.
			TreeMap map = (TreeMap) this.migrationsByStart.get(startKey);
			if (map == null) {
				map = new TreeMap();
				this.migrationsByStart.put(startKey, map);
			}
			if (map.containsKey(Integer.valueOf(endVersion))) {
				StringBuilder stringBuilder = new StringBuilder("Overriding migration ");
				String stringBuilder2 = stringBuilder.append(map.get(Integer.valueOf(endVersion))).append(" with ").append(migration).toString();
				Log.w("ROOM", stringBuilder2);
			}
			map.put(Integer.valueOf(endVersion), migration);
		}
	}
}
