package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

// Kept out of the build by hand (build-excludes.txt). Members of ImageLoader, unchanged:
// decompiled library internals that no file calls. matchSignature / isGooglePackage are the Play
// services signature verifier (SignatureHash, SignatureBytes: no file holds them); create(ContextConfig)
// is the framework SQLite open-helper factory (ImageLoader implemented OpenHelperFactory for it), but
// no file creates an ImageLoader and AnalyticsHolder.newConfigBuilder is held by no file; the Room
// databases use androidx.sqlite's own factory.
abstract class ImageLoaderLibraryCopies {
    public Context context;

    /**
     * Returns the first hash in the array that equals the package's signature. It returns null
     * when signatures are absent, when there is more than one signer, or when nothing matches.
     */
    public static final SignatureHash matchSignature(PackageInfo packageInfo, SignatureHash... signatureHashArr) {
        Signature[] signatureArr = packageInfo.signatures;
        if (signatureArr == null) {
            return null;
        }
        if (signatureArr.length != 1) {
            Log.w("GoogleSignatureVerifier", "Package has more than one signature.");
            return null;
        }
        SignatureBytes signatureBytes = new SignatureBytes(packageInfo.signatures[0].toByteArray());
        int i = 0;
        while (i < signatureHashArr.length) {
            if (signatureHashArr[i].equals(signatureBytes)) {
                return signatureHashArr[i];
            }
            i++;
        }
        return null;
    }

    /**
     * Returns false for a null package or one without signatures. For the two store packages, only
     * the first known hash is accepted unless flags carry 1 or 128.
     */
    public static final boolean isGooglePackage(PackageInfo packageInfo) {
        boolean z;
        PackageInfo packageInfo2;
        if (packageInfo != null) {
            if ("com.android.vending".equals(packageInfo.packageName) || "com.google.android.gms".equals(packageInfo.packageName)) {
                // Store and Play services are matched against all known signatures only when installed as system apps
                ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                // 129 is 1 | 128, so either flag bit widens the match to all known hashes.
                z = applicationInfo != null && (applicationInfo.flags & 129) != 0;
                packageInfo2 = packageInfo;
            } else {
                z = true;
                packageInfo2 = packageInfo;
            }
        } else {
            z = true;
            packageInfo2 = null;
        }
        if (packageInfo == null || packageInfo2.signatures == null) {
            return false;
        }
        SignatureHash match;
        if (z) {
            match = matchSignature(packageInfo2, DefaultSpans.types);
        } else {
            match = matchSignature(packageInfo2, DefaultSpans.types[0]);
        }
        return match != null;
    }

    public final DataSource3 create(ContextConfig ipcConfig) {
        ConfigBuilder configBuilder = AnalyticsHolder.newConfigBuilder(this.context);
        configBuilder.databaseName = ipcConfig.name;
        RequestCallback ipcCallback = ipcConfig.settings;
        Intrinsics.checkNotNullParameter(ipcCallback, "callback");
        configBuilder.callback = ipcCallback;
        // The database is placed in the no-backup directory.
        configBuilder.noBackupDirectory = true;
        ContextConfig build = configBuilder.build();
        return new SqliteOpenHelperWrapper(build.context, build.name, build.settings, build.enabled, build.ready);
    }

}
