/*
 * Emits a button's content: a padded row, centred vertically, that holds the text "Start" in the
 * app font. The single shared instance receives the row scope, the Composer and a change mask. It
 * either skips, or opens a reusable node, sets the node's properties and text, and closes the
 * node, in the order the composer needs.
 */
package app.ui;

import com.google.android.gms.internal.play_billing.C1_2;

import kotlin.Unit;

import fonts.AppFonts;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import layouts.Arrangements;
import layouts.LineScope;
import layouts.RowPolicies;
import layouts.RowPolicy;

import material.TextComponents;

import modifier.Alignments;
import modifier.EmptyModifier;
import modifier.ModifierMaterializer;
import modifier.Modifier;

import node.KeySetter;
import node.NodeConstructor;
import node.NodeSetters;

import runtime.Composer;
import runtime.RuntimeHelpers;
import runtime.LocalValues;
import composeutils.ComposeUtils;

import style.TextAlignValue;


public final class ButtonContentLambda implements Function3 {
    public static final ButtonContentLambda instance = new ButtonContentLambda();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LineScope scope = (LineScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // The scope must be non-null even though nothing below reads it.
        Intrinsics.checkNotNull(scope, "$this$Button");
        // Skips only when the mask's bits under 17 equal 16 and the composer allows skipping. For
        // example, 16 or 18 can skip, while 17 or 0 cannot.
        if ((intValue & 17) == 16 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier padded = androidx.compose.foundation.layout.b_2.e(EmptyModifier.instance, 20, 0);
            RowPolicy policy = RowPolicies.rowMeasurePolicy(Arrangements.start, Alignments.verticalCenter, composer, 48);
            int keyHash = composer.compoundKeyHash;
            LocalValues locals = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, padded);
            NodeConstructor constructor = NodeSetters.nodeFactory;
            // Opens the node group that end(true) closes after the text; the create-or-use step
            // must come directly after it.
            composer.startReusableNode();
            // Creates a new node while inserting; otherwise it reuses the existing node.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            RuntimeHelpers.updateNode(composer, policy, NodeSetters.setMeasurePolicy);
            RuntimeHelpers.updateNode(composer, locals, NodeSetters.setLocalMap);
            KeySetter setKeyHash = NodeSetters.setCompositeKeyHash;
            // Writes the key hash only when inserting or when the remembered value differs from
            // keyHash.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                C1_2.k(keyHash, composer, keyHash, setKeyHash);
            }
            RuntimeHelpers.updateNode(composer, materialized, NodeSetters.setModifier);
            // The single child is the text "Start" at 35 sp in AppFonts.family with
            // TextAlignValue(3).
            TextComponents.text("Start", null, 0L, ComposeUtils.sp(35), null, null, AppFonts.family, 0L, null, new TextAlignValue(3), 0L, 0, false, 0, 0, null, null, composer, 1575942, 0, 130486);
            composer.end(true);
        }
        return Unit.INSTANCE;
    }
}
