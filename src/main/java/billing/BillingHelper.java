/*
 * Billing actions read billingClient as the client, colorIds and timestamp as Function0 hooks,
 * uptimeIds as a state box of product details, and activity as the MainActivity. resolveColor
 * reads colorIds, uptimeIds and billingClient as int arrays of ids, while build and putMetadata
 * read the fields as log event properties. submitTask wraps a Function0 in a BillingRetry and
 * starts a client connection, so the action runs only after setup succeeds. The static color and
 * tint helpers touch no fields.
 */
package billing;

import logging.EncodedPayload;
import logging.LogEvent;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.android.billingclient.api.Purchase;
import com.mivonix.countblitz.MainActivity;

import resources.ResourceMarker;

import java.util.HashMap;
import java.util.List;

import tint.DrawableHelper;
import tint.PorterDuffCache;
import tint.ThemeColors;
import tint.TintMode;


import graphics.ColorMixer;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import billingapi.BillingClient;
import billingapi.BillingResult;

// Shared holder: the meaning of each field depends on whether it is used for billing,
// color resolution or event building.
public final class BillingHelper {

    public Object billingClient;
    public Object colorIds;
    public Object timestamp;
    public Object uptimeIds;
    public Object payload;
    public Object activity;

    /**
     * Linear scan; an empty array gives false, and a null array throws NullPointerException.
     */
    public static boolean contains(int[] arr, int toCheck) {
        for (int value : arr) {
            if (value == toCheck) {
                return true;
            }
        }
        return false;
    }

    public static ColorStateList buildColorStateList(Context context, int background) {
        // The four colors pair by index with the four states: the first comes from a theme
        // attribute, the next two from blending the theme color with background, and the last is
        // background itself.
        int[] colors = new int[4];
        int surface = ThemeColors.getThemeColor(context, 2130903158);
        colors[0] = ThemeColors.getAttrColor(context, 2130903156);
        int[][] states = new int[4][];
        states[0] = ThemeColors.STATE_DEFAULT;
        states[1] = ThemeColors.STATE_FOCUSED;
        // Both blends use the same inputs, so the focused and selected colors are equal.
        int surfaceHovered = ColorMixer.blend(surface, background);
        states[2] = ThemeColors.STATE_SELECTED;
        int color = ColorMixer.blend(surface, background);
        states[3] = ThemeColors.STATE_DISABLED;
        colors[1] = surfaceHovered;
        colors[2] = color;
        colors[3] = background;
        return new ColorStateList(states, colors);
    }

    public ColorStateList resolveColor(Context context, int colorResId) {
        // Ids are tested in a fixed order, so an id matched early wins over the array lookups
        // further down; an id matching nothing returns null.
        if (colorResId == 2131165204) {
            Object property5 = ResourceMarker.marker;
            return context.getColorStateList(2131034133);
        }
        if (colorResId == 2131165254) {
            Object property6 = ResourceMarker.marker;
            return context.getColorStateList(2131034136);
        }
        if (colorResId == 2131165253) {
            int[][] states = new int[3][];
            int[] colors = new int[3];
            ColorStateList colorStateList = ThemeColors.getColorStateList(context, 2130903164);
            // A stateful theme list supplies the default-state color and, for the disabled state,
            // its own default color; otherwise both come from plain theme lookups, and pressed
            // uses the same theme color either way.
            if (colorStateList != null && colorStateList.isStateful()) {
                states[0] = ThemeColors.STATE_DEFAULT;
                colors[0] = colorStateList.getColorForState(states[0], 0);
                states[1] = ThemeColors.STATE_PRESSED;
                colors[1] = ThemeColors.getThemeColor(context, 2130903157);
                states[2] = ThemeColors.STATE_DISABLED;
                colors[2] = colorStateList.getDefaultColor();
            } else {
                states[0] = ThemeColors.STATE_DEFAULT;
                colors[0] = ThemeColors.getAttrColor(context, 2130903164);
                states[1] = ThemeColors.STATE_PRESSED;
                colors[1] = ThemeColors.getThemeColor(context, 2130903157);
                states[2] = ThemeColors.STATE_DISABLED;
                colors[2] = ThemeColors.getThemeColor(context, 2130903164);
            }
            return new ColorStateList(states, colors);
        }
        if (colorResId == 2131165192) {
            int attrColor = ThemeColors.getThemeColor(context, 2130903156);
            return buildColorStateList(context, attrColor);
        }
        if (colorResId == 2131165186) {
            // Passing 0 as background makes the disabled entry's color 0.
            return buildColorStateList(context, 0);
        }
        if (colorResId == 2131165191) {
            int attrColor = ThemeColors.getThemeColor(context, 2130903154);
            return buildColorStateList(context, attrColor);
        }
        if (colorResId == 2131165251 || colorResId == 2131165252) {
            Object property1 = ResourceMarker.marker;
            return context.getColorStateList(2131034135);
        }
        // These lookups need colorIds, uptimeIds and billingClient to hold int arrays in this
        // role; a null field makes contains throw.
        if (contains((int[]) this.colorIds, colorResId)) {
            return ThemeColors.getColorStateList(context, 2130903159);
        }
        if (contains((int[]) this.uptimeIds, colorResId)) {
            Object property2 = ResourceMarker.marker;
            return context.getColorStateList(2131034132);
        }
        if (contains((int[]) this.billingClient, colorResId)) {
            Object property3 = ResourceMarker.marker;
            return context.getColorStateList(2131034131);
        }
        if (colorResId == 2131165248) {
            Object property4 = ResourceMarker.marker;
            return context.getColorStateList(2131034134);
        }
        return null;
    }


    public void putMetadata(String key, String value) {
        // In the event-building role, billingClient holds the metadata map, and it must be set
        // before any put.
        HashMap map = (HashMap) billingClient;
        if (map == null) {
            throw new IllegalStateException("Property \"autoMetadata\" has not been set");
        }
        map.put(key, value);
    }

    public static void tintDrawable(Drawable drawable, int color, PorterDuff.Mode mode) {
        // Mutating first, when the helper asks for it, keeps the filter from changing state shared
        // with other users of the same drawable.
        if (DrawableHelper.shouldMutate(drawable)) {
            drawable = drawable.mutate();
        }
        // A null mode falls back to TintMode.defaultMode.
        PorterDuff.Mode actualMode = mode == null ? TintMode.defaultMode : mode;
        PorterDuff.Mode defaultMode = TintMode.defaultMode;
        PorterDuffColorFilter colorFilter;
        // The filter cache lookup is serialized on TintMode.class.
        synchronized (TintMode.class) {
            colorFilter = PorterDuffCache.getColorFilter(color, actualMode);
        }
        drawable.setColorFilter(colorFilter);
    }
    public void submitTask(int iteration, Function0 callback) {
        // Any exception from the cast or from startConnection is swallowed, so the callback then
        // never runs; iteration is the retry count the new task starts from.
        try {
            BillingClient client = (BillingClient) this.billingClient;
            BillingRetry task = new BillingRetry();
            task.callback = callback;
            task.retryCount = iteration;
            task.owner = this;
            client.startConnection(task);
        } catch (Exception e) {
            // Do nothing
        }
    }

    public void acknowledgePurchases(BillingResult billingResult, List purchases) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // A failed result or a null list does nothing; unlike callback kind 3, an empty list runs
        // no hook.
        if (billingResult.a == 0 && purchases != null) {
            for (Purchase purchase : (List<Purchase>) purchases) {
                if (!purchase.c.optBoolean("acknowledged", true)) {
                    submitTask(0, new AcknowledgeAction(purchase, this));
                }
            }
        }
    }

    public Intent buildStoreIntent() {
        // Points at the store's web page for this package; StoreIntentAction falls back to a
        // market link when nothing can open it.
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + ((MainActivity) this.activity).getPackageName());
        Intent storeIntent = new Intent("android.intent.action.VIEW", uri);
        // The flags keep the store page out of history and open it as its own document in a
        // separate task.
        storeIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        return storeIntent;
    }
    public LogEvent build() {
        // Names of unset properties accumulate with a leading space; for example, with activity
        // and timestamp null the message is "Missing required properties: transportName
        // eventMillis".
        String missingFields = "";
        if (this.activity == null) {
            missingFields = missingFields + " transportName";
        }
        if (this.payload == null) {
            missingFields = missingFields + " encodedPayload";
        }
        if (timestamp == null) {
            missingFields = Intrinsics.stringPlus(missingFields, " eventMillis");
        }
        if (this.uptimeIds == null) {
            missingFields = Intrinsics.stringPlus(missingFields, " uptimeMillis");
        }
        if (this.billingClient == null) {
            missingFields = Intrinsics.stringPlus(missingFields, " autoMetadata");
        }
        if (missingFields.isEmpty()) {
            // colorIds is not checked above, so the Integer passed here may be null.
            LogEvent event = new LogEvent((String) this.activity, (Integer) this.colorIds, (EncodedPayload) this.payload,
                    (Long) this.timestamp, (Long) this.uptimeIds, (HashMap) this.billingClient);
            return event;
        }
        throw new IllegalStateException("Missing required properties:" + missingFields);
    }
}
