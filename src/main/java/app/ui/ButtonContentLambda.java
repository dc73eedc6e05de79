package app.ui;

import com.google.android.gms.internal.play_billing.C1_2;

import core.UnitValue;

import fonts.FontFamilies;

import functions.TernaryFunction;

import lang.Preconditions;

import layout.Arrangements;
import layout.LineScope;
import layout.RowPolicies;
import layout.RowPolicy;

import material.TextWidgets;

import modifiers.Alignments;
import modifiers.ModifierMaterializer;
import modifiers.ModifierRoot;
import modifiers.UiModifier;

import node.KeySetter;
import node.NodeConstructor;
import node.NodeFactory;
import node.NodeSetters;

import runtime.ComposeContext;
import runtime.ComposeOps;
import runtime.LocalValues;

import style.TextAlignValue;

import units.UnitPacking;

/**
 * Content of the start button: a row with horizontal padding of 20 holding the text "Start" at 35
 * sp.
 */
public final class ButtonContentLambda implements TernaryFunction {
    public static final ButtonContentLambda instance = new ButtonContentLambda();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LineScope scope = (LineScope) obj;
        ComposeContext composer = (ComposeContext) obj2;
        int intValue = ((Number) obj3).intValue();
        Preconditions.checkNotNull(scope, "$this$Button");
        // The body is skipped only if the composer allows skipping and the flag bits under mask 17
        // read exactly 16. Any other combination recomposes the row.
        if ((intValue & 17) == 16 && composer.isSkipping()) {
            composer.skipGroup();
        } else {
            UiModifier padded = androidx.compose.foundation.layout.b_2.e(ModifierRoot.EMPTY, 20, 0);
            RowPolicy policy = RowPolicies.create(Arrangements.START, Alignments.centerVertically, composer, 48);
            int keyHash = composer.keyHash;
            LocalValues locals = composer.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize(composer, padded);
            NodeFactory.COMPANION.getClass();
            NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
            // The node is created on first insert and reused on recomposition. The setters that
            // follow must run after startNode in both cases.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeOps.update(composer, policy, NodeSetters.SET_POLICY);
            ComposeOps.update(composer, locals, NodeSetters.SET_LOCALS);
            KeySetter setKeyHash = NodeSetters.SET_KEY_HASH;
            // The key hash is written only when inserting or when the remembered value differs.
            if (composer.inserting || !Preconditions.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                C1_2.k(keyHash, composer, keyHash, setKeyHash);
            }
            ComposeOps.update(composer, materialized, NodeSetters.SET_MODIFIER);
            TextWidgets.text("Start", null, 0L, UnitPacking.sp(35), null, null, FontFamilies.DEFAULT, 0L, null, new TextAlignValue(3), 0L, 0, false, 0, 0, null, null, composer, 1575942, 0, 130486);
            // Closes the node opened by startNode, so the two calls must stay paired.
            composer.end(true);
        }
        return UnitValue.INSTANCE;
    }
}
