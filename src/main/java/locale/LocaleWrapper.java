/*
 * Compares, hashes and prints locales by their language tag, so two wrappers are equal exactly
 * when their tags match, for example both "en-US".
 */
package locale;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class LocaleWrapper {
    public final Locale locale;

    public LocaleWrapper(Locale locale) {
        this.locale = locale;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) return false;
        if (!(obj instanceof LocaleWrapper)) return false;
        if (this == obj) return true;
        LocaleWrapper other = (LocaleWrapper) obj;

        return Intrinsics.areEqual(this.locale.toLanguageTag(), other.locale.toLanguageTag());
    }

    @Override
    public final int hashCode() {
        // Uses the same tag as equals, so equal wrappers always hash alike.
        String hash = this.locale.toLanguageTag();

        return hash.hashCode();
    }

    @Override
    public final String toString() {
        String tag = this.locale.toLanguageTag();

        return tag;
    }
}
