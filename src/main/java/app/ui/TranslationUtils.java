/*
 * Static wrappers for platform view-translation and render-effect calls. The key used to read a
 * translation response is the same "android:text" key used to set request text, so the two methods
 * stay paired.
 */
package app.ui;

import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationResponse;

public abstract class TranslationUtils {
    public static TranslationResponseValue getTranslatedText(ViewTranslationResponse response) {
        return response.getValue("android:text");
    }

    public static android.view.translation.ViewTranslationRequest.Builder createTranslationRequest(android.view.autofill.AutofillId autofillId, long virtualId) {
        return new android.view.translation.ViewTranslationRequest.Builder(autofillId, virtualId);
    }

    /**
     * Does nothing; it can stand wherever a no-op action is required.
     */
    public static void emptyAction() {
    }

    public static void clearRenderEffect(android.graphics.RenderNode node) {
        // Passing null removes any render effect from the node; the view variant does the same for
        // a View.
        node.setRenderEffect(null);
    }

    public static void clearViewRenderEffect(android.view.View view) {
        view.setRenderEffect(null);
    }

    public static void setTranslationText(android.view.translation.ViewTranslationRequest.Builder builder, android.view.translation.TranslationRequestValue value) {
        builder.setValue("android:text", value);
    }
}
