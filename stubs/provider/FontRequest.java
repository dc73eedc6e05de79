// Stand-in for AndroidX core's FontRequest: which font provider to ask, what to ask for, and the accepted signing certificates.
package provider;

import java.util.List;
import java.util.Objects;

public final class FontRequest {
    public final String providerAuthority;
    public final String providerPackage;
    public final String query;
    public final List<? extends List<byte[]>> certificates;

    public FontRequest(String providerAuthority, String providerPackage, String query, List<? extends List<byte[]>> certificates) {
        this.providerAuthority = Objects.requireNonNull(providerAuthority);
        this.providerPackage = Objects.requireNonNull(providerPackage);
        this.query = Objects.requireNonNull(query);
        this.certificates = Objects.requireNonNull(certificates);
    }
}
