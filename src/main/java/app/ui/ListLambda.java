/*
 * One-argument callback whose kind selects its job: drawing content only while a boolean state is
 * true, recording a rating, or formatting collection elements and map entries for printing. The
 * state field holds a different object for each kind.
 */
package app.ui;

import app.game.LevelEventHandler;
import app.util.BaseCollection;
import app.util.BaseMap;

import billing.BillingHelper;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import model.ReviewState;

import node.DrawContentScope;

import runtime.StateBox;

public final class ListLambda implements Function1 {
    public final int kind;
    public final Object state;

    public ListLambda(int kind, Object state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                DrawContentScope scope = (DrawContentScope) obj;
                Intrinsics.checkNotNull(scope, "$this$drawWithContent");
                // When the box holds false, nothing is drawn, not even the content.
                if (((Boolean) ((StateBox) this.state).getValue()).booleanValue()) {
                    scope.drawContent();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Integer integer = (Integer) obj;
                integer.getClass();
                BillingHelper billingHelper = (BillingHelper) this.state;
                ReviewState selectedValue = (ReviewState) billingHelper.payload;
                // The rating is stored on the payload first; then timestamp receives the updated
                // ReviewState, and uptimeIds receives the raw integer.
                selectedValue.rating = integer;
                ((LevelEventHandler) billingHelper.timestamp).invoke(selectedValue);
                ((LevelEventHandler) billingHelper.uptimeIds).invoke(integer);
                return Unit.INSTANCE;
            }
            case 2:
                // An element that is the collection itself prints as "(this Collection)" rather
                // than through that collection's own toString.
                return obj == (BaseCollection) this.state ? "(this Collection)" : String.valueOf(obj);
            default: {
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNull(entry, "it");
                BaseMap map = (BaseMap) this.state;
                // Only checks that the map is non-null.
                map.getClass();
                StringBuilder builder = new StringBuilder();
                Object key = entry.getKey();
                // Example: key "a" with the map itself as its value prints "a=(this Map)". Key and
                // value are each compared with the map separately.
                builder.append(key == map ? "(this Map)" : String.valueOf(key)).append('=');
                Object value = entry.getValue();
                return builder.append(value != map ? String.valueOf(value) : "(this Map)").toString();
            }
        }
    }
}
