// Stand-in for AndroidX emoji2's API 28 signature helper: reads a package's signing certificates with GET_SIGNING_CERTIFICATES.
package emoji;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import signatures.SignatureHelper;

/**
 * Returns current signers when there are several, otherwise the certificate history; empty without
 * signing info.
 */
public final class SignatureHelperApi28 extends SignatureHelper {
    public SignatureHelperApi28(int kind) {
        super(kind);
    }

    @Override
    public Signature[] getSigningSignatures(PackageManager packageManager, String packageName)
            throws PackageManager.NameNotFoundException {
        PackageInfo info = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
        SigningInfo signingInfo = info.signingInfo;
        if (signingInfo == null) {
            return new Signature[0];
        }
        return signingInfo.hasMultipleSigners()
                ? signingInfo.getApkContentsSigners()
                : signingInfo.getSigningCertificateHistory();
    }
}
