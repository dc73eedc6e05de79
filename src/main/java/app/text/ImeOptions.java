/*
 * Immutable bundle of keyboard settings (single-line flag, capitalization, auto-correct, keyboard
 * type, IME action and hint locales) that can be compared, hashed and printed with readable names.
 * The only constructor fills in fixed defaults, so every instance built here holds the same
 * values. equals, hashCode and toString all read the same fields in the same order, and the
 * platform-options slot is always treated as absent. Integer codes are matched through helper
 * predicates rather than ==, and toString prints any code outside the known set as "Invalid".
 */
package app.text;

import com.google.android.gms.internal.play_billing.C1_2;

import collections.ImmutableListFactory;

import dialogs.Dialogs;

import kotlin.jvm.internal.Intrinsics;

import locale.LocaleListValue;

public final class ImeOptions {

    /**
     * Capitalization code; toString gives names to -1 through 3.
     */
    public final int capitalization;
    public final boolean autoCorrect;
    /**
     * Keyboard type code; toString gives names to 0 through 9.
     */
    public final int keyboardType;
    /**
     * IME action code; toString gives names to -1 through 7.
     */
    public final int imeAction;
    /**
     * equals compares this with Intrinsics.areEqual, while hashCode uses the hash of its
     * localeList.
     */
    public final LocaleListValue hintLocales;

    /**
     * Always 0, the same capitalization the constructor sets; toString prints it as "None".
     */
    public static final int defaultCapitalization;


    static {
        defaultCapitalization = 0;
        // Builds an instance at class load and keeps no reference to it.
        new ImeOptions();
    }

    /**
     * Example of the defaults: a new instance prints "ImeOptions(singleLine=false,
     * capitalization=None, autoCorrect=true, keyboardType=Text, imeAction=Default,
     * platformImeOptions=null, hintLocales=...)".
     */
    public ImeOptions() {
        LocaleListValue empty = LocaleListValue.EMPTY;
        this.singleLine = false;
        this.capitalization = 0;
        this.autoCorrect = true;
        this.keyboardType = 1;
        this.imeAction = 1;
        this.hintLocales = empty;
    }

    /**
     * Declared after the constructor, but it is still a final field that the constructor must
     * assign; Java allows this order.
     */
    public final boolean singleLine;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImeOptions)) {
            return false;
        }
        ImeOptions imeOptions = (ImeOptions) obj;
        boolean otherSingleLine = imeOptions.singleLine;
        if (this.singleLine != otherSingleLine) {
            return false;
        }
        if (!Dialogs.capitalizationEquals(this.capitalization, imeOptions.capitalization)) {
            return false;
        }
        if (this.autoCorrect != imeOptions.autoCorrect) {
            return false;
        }
        if (!ImmutableListFactory.keyboardTypeEquals(this.keyboardType, imeOptions.keyboardType)) {
            return false;
        }
        if (!ImeAction.matches(this.imeAction, imeOptions.imeAction)) {
            return false;
        }
        // platform IME options are always null
        if (!Intrinsics.areEqual(null, null)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hintLocales, imeOptions.hintLocales)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from singleLine's hash times 31, then folds in capitalization, autoCorrect,
        // keyboardType and imeAction through the C1_2 helpers, in the same order that equals
        // checks them.
        int result = Boolean.hashCode(this.singleLine) * 31;
        result = C1_2.b(this.capitalization, result, 31);
        result = C1_2.d(this.autoCorrect, result, 31);
        result = C1_2.b(this.keyboardType, result, 31);
        // 961 = 31 * 31, the null platform options contribute nothing
        result = C1_2.b(this.imeAction, result, 961);
        // hintLocales comes in last and is added without a multiplier.
        return this.hintLocales.localeList.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Each code is tested against its known values in order. For example, keyboardType 7
        // prints "Password", and 10 falls through to "Invalid". Capitalization -1 prints
        // "Unspecified", but keyboardType -1 prints "Invalid", because that list starts at 0.
        return "ImeOptions(singleLine=" + this.singleLine + ", capitalization=" + ((Object) (Dialogs.capitalizationEquals(this.capitalization, -1) ? "Unspecified" : Dialogs.capitalizationEquals(this.capitalization, 0) ? "None" : Dialogs.capitalizationEquals(this.capitalization, 1) ? "Characters" : Dialogs.capitalizationEquals(this.capitalization, 2) ? "Words" : Dialogs.capitalizationEquals(this.capitalization, 3) ? "Sentences" : "Invalid")) + ", autoCorrect=" + this.autoCorrect + ", keyboardType=" + ((Object) (ImmutableListFactory.keyboardTypeEquals(this.keyboardType, 0) ? "Unspecified" : ImmutableListFactory.keyboardTypeEquals(this.keyboardType, 1) ? "Text" : ImmutableListFactory.keyboardTypeEquals(this.keyboardType, 2) ? "Ascii" : ImmutableListFactory.keyboardTypeEquals(this.keyboardType, 3) ? "Number" : ImmutableListFactory.keyboardTypeEquals(this.keyboardType, 4) ? "Phone" : ImmutableListFactory.keyboardTypeEquals(this.keyboardType, 5) ? "Uri" : ImmutableListFactory.keyboardTypeEquals(this.keyboardType, 6) ? "Email" : ImmutableListFactory.keyboardTypeEquals(this.keyboardType, 7) ? "Password" : ImmutableListFactory.keyboardTypeEquals(this.keyboardType, 8) ? "NumberPassword" : ImmutableListFactory.keyboardTypeEquals(this.keyboardType, 9) ? "Decimal" : "Invalid")) + ", imeAction=" + ((Object) (ImeAction.matches(this.imeAction, -1) ? "Unspecified" : ImeAction.matches(this.imeAction, 0) ? "None" : ImeAction.matches(this.imeAction, 1) ? "Default" : ImeAction.matches(this.imeAction, 2) ? "Go" : ImeAction.matches(this.imeAction, 3) ? "Search" : ImeAction.matches(this.imeAction, 4) ? "Send" : ImeAction.matches(this.imeAction, 5) ? "Previous" : ImeAction.matches(this.imeAction, 6) ? "Next" : ImeAction.matches(this.imeAction, 7) ? "Done" : "Invalid")) + ", platformImeOptions=null, hintLocales=" + this.hintLocales + ')';
    }
}
