/*
 * One-argument event callback whose kind selects one of four handlers: fitting text by shrinking
 * its font, launching an in-app review flow, reacting to a bottom sheet being hidden, or recording
 * a chosen number. The listener and viewModel fields hold a different type in each branch, and
 * each branch casts them to suit. The second constructor always selects the number-recording
 * handler.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import app.game.Callbacks;
import app.game.GameViewModel;

import billing.BillingHelper;

import com.mivonix.countblitz.MainActivity;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import common.CompletionSource;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import coroutines.Builders;

import kotlin.jvm.functions.Function1;

import jobs.HiddenJob;

import kotlin.jvm.internal.Intrinsics;

import material.SheetPosition;

import measure.SizeUnit;

import play.ReviewManager;

import playtasks.CompletionSignal;

import review.ReviewResultReceiver;
import review.ReviewTicket;
import review.ReviewTicketImpl;

import runtime.StateBox;

import textmodel.LayoutResult;

import units.UnitPacking;

public final class EventHandler implements Function1 {
    public final int kind;
    public final Object listener;
    public final Object viewModel;

    public EventHandler(Object listener, int kind, Object viewModel) {
        this.kind = kind;
        this.listener = listener;
        this.viewModel = viewModel;
    }

    /**
     * Takes viewModel before listener, the reverse of the general constructor, and sets kind to 3.
     */
    public EventHandler(Callbacks viewModel, StateBox listener) {
        this.kind = 3;
        this.viewModel = viewModel;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                LayoutResult layoutResult = (LayoutResult) obj;
                Intrinsics.checkNotNull(layoutResult, "textLayoutResult");
                // The layout width is the high 32 bits of size; the text fits when that width
                // reaches the paragraphs' required width.
                if (((int) (layoutResult.size >> 32)) < layoutResult.paragraphs.requiredWidth) {
                    // text does not fit: shrink the font size to 80%
                    StateBox fontSize = (StateBox) listener;
                    long packed = ((SizeUnit) fontSize.getValue()).packed;
                    if (UnitPacking.isUnspecified(packed)) {
                        throw new IllegalArgumentException("Cannot perform operation for Unspecified type.");
                    }
                    // Example: 20 sp becomes 16 sp. The old value's masked bits are carried over
                    // and only the magnitude is scaled.
                    long scaled = UnitPacking.pack(packed & 1095216660480L, (float) (SizeUnit.magnitude(packed) * 0.8d));
                    fontSize.setValue(new SizeUnit(scaled));
                } else {
                    ((StateBox) viewModel).setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ReviewTicket reviewTicket = (ReviewTicket) obj;
                Activity activity = (MainActivity) ((BillingHelper) viewModel).activity;
                ReviewManager params = (ReviewManager) listener;
                ReviewTicketImpl ticket = (ReviewTicketImpl) reviewTicket;
                // A no-op ticket only completes a new CompletionSource with null, and nothing here
                // keeps that source.
                if (ticket.noOp) {
                    new CompletionSource().setResult(null);
                } else {
                    Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                    intent.putExtra("confirmation_intent", ticket.pendingIntent);
                    intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                    CompletionSignal signal = new CompletionSignal();
                    Handler handler = (Handler) params.handler;
                    // The result receiver is built on the review manager's handler and a new
                    // CompletionSignal; the signal is not returned to the caller.
                    intent.putExtra("result_receiver", new ReviewResultReceiver(handler, signal));
                    activity.startActivity(intent);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                SheetPosition position = (SheetPosition) obj;
                Intrinsics.checkNotNull(position, "it");
                // A job is launched only for Hidden; every position, hidden or not, returns TRUE.
                if (position == SheetPosition.Hidden) {
                    HiddenJob job = new HiddenJob((GameViewModel) viewModel, null);
                    Builders.launch((CoroutineScope) listener, null, 0, job, 3);
                }
                return Boolean.TRUE;
            }
            default: {
                Integer integer = (Integer) obj;
                // The state box is updated before onValue receives the same integer.
                integer.getClass();
                ((StateBox) listener).setValue(integer);
                ((Callbacks) viewModel).onValue.invoke(integer);
                return Unit.INSTANCE;
            }
        }
    }
}
