/*
 * Robolectric tests that launch MainActivity and drive its GameViewModel directly. They cover
 * expression evaluation, best-score saving, billing callbacks, billing setup retries and the
 * in-app review prompt. idle drains the main looper so posted work runs. await polls for values
 * that background routines write to shared preferences.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import billing.BillingCallback;
import billing.BillingHelper;
import billing.BillingRetry;
import billingapi.BillingClient;
import billingapi.BillingResult;

import com.android.billingclient.api.Purchase;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.mivonix.countblitz.MainActivity;

import kotlin.jvm.functions.Function0;
import model.GameMode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The game's rules, run through the launched program's view model. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private MainActivity activity;
    private GameViewModel viewModel;

    @Before
    public void launch() {
        // The test purchase store is static, so it is cleared before launch and again after each
        // test; this keeps one test's purchases from changing another test's ads flag.
        BillingClient.clearTestPurchases();
        // setup drives the activity through creation, so onCreate builds the view model that the
        // tests then use directly.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        viewModel = activity.viewModel;
        // Drains the main looper so work posted during launch runs before any test body.
        idle();
    }

    @After
    public void clearPurchases() {
        BillingClient.clearTestPurchases();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for what a background routine saves. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls every 10 ms for at most 500 rounds, about 5 seconds, then asserts once more so
        // that a timeout fails the test.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    static String saved() {
        // The empty default makes the contains checks simply fail until a save exists.
        return RuntimeEnvironment.getApplication().getSharedPreferences("countblitz", Context.MODE_PRIVATE).getString("save", "");
    }

    private long evaluate(String template) {
        // With a single template and COMBINED mode, which uses all templates, generateExpression
        // can only pick this template, and the answer state then holds its value.
        viewModel.appState.setLevels(List.of(template));
        viewModel.gameState.mode = GameMode.COMBINED;
        viewModel.generateExpression();
        return ((Number) viewModel.gameState.answer.getValue()).longValue();
    }

    @Test
    public void expressionsFollowPrecedenceLeftAssociationAndParentheses() {
        assertEquals(14, evaluate("2+3*4"));
        // Left association: (8-3)-2 gives 3, not the 7 of 8-(3-2); likewise 16/4/2 is (16/4)/2 =
        // 2.
        assertEquals(3, evaluate("8-3-2"));
        assertEquals(2, evaluate("16/4/2"));
        assertEquals(20, evaluate("(2+3)*4"));
        // Division is integer division, so 7/2 truncates to 3.
        assertEquals(3, evaluate("7/2"));
        // An unclosed parenthesis is rejected with a message naming the expression and the
        // offending token.
        Exception unbalanced = assertThrows(Exception.class, () -> evaluate("(2+3*4"));
        assertEquals("Syntax error in expression: (2+3*4  at '('", unbalanced.getMessage());
    }

    @Test
    public void onlyAStrictlyHigherScoreBecomesTheBestAndIsSaved() throws InterruptedException {
        // The launch writes a save with bestSimple 0; waiting for it gives the baseline that the
        // later checks compare against.
        await(() -> saved().contains("\"bestSimple\":0"));
        viewModel.appState.getBestSimple().setValue(3);
        // Starting at level 2, one right answer makes the score 3, equal to the best of 3, so the
        // best stays and nothing new is saved.
        viewModel.startLevel(GameMode.SIMPLE, 2);
        viewModel.answer(((Number) viewModel.gameState.answer.getValue()).longValue());
        assertEquals(3, ((Number) viewModel.gameState.score.getValue()).intValue());
        assertEquals(Integer.valueOf(3), viewModel.appState.getBestSimple().getValue());
        assertTrue(saved().contains("\"bestSimple\":0"));
        // A second right answer makes the score 4, strictly above 3, so both bests become 4 and
        // the save follows.
        viewModel.answer(((Number) viewModel.gameState.answer.getValue()).longValue());
        assertEquals(Integer.valueOf(4), viewModel.appState.getBestSimple().getValue());
        assertEquals(4, ((Number) viewModel.gameState.best.getValue()).intValue());
        await(() -> saved().contains("\"bestSimple\":4"));
    }

    @Test
    public void billingCallbacksActByKindAndResult() throws Exception {
        BillingHelper helper = viewModel.purchaseBilling;
        Purchase acknowledged = new Purchase("{\"purchaseToken\":\"a\",\"acknowledged\":true}");
        Purchase unacknowledged = new Purchase("{\"purchaseToken\":\"b\",\"acknowledged\":false}");
        BillingClient.addTestPurchase(acknowledged);
        BillingClient.addTestPurchase(unacknowledged);
        // Kind 3 skips acknowledged purchases; a failed query or a failed acknowledgement does nothing.
        new BillingCallback(helper, 3).onPurchasesUpdated(new BillingResult(0), List.of(acknowledged));
        // In these calls, result code 0 stands for success and 6 for failure.
        new BillingCallback(helper, 3).onPurchasesUpdated(new BillingResult(6), List.of(unacknowledged));
        new BillingCallback(helper, 0).onResponse(new BillingResult(6));
        idle();
        // None of the three calls above changed the ads flag.
        assertEquals(Boolean.TRUE, viewModel.appState.getShowAds().getValue());
        // Kind 4 acknowledges every purchase, and a successful acknowledgement turns ads off.
        new BillingCallback(helper, 4).onPurchasesUpdated(new BillingResult(0), List.of(acknowledged));
        idle();
        assertEquals(Boolean.FALSE, viewModel.appState.getShowAds().getValue());
        // A successful query with no purchases turns ads back on.
        new BillingCallback(helper, 3).onPurchasesUpdated(new BillingResult(0), new ArrayList<>());
        // This is checked without idle, so this path sets the flag on the calling thread.
        assertEquals(Boolean.TRUE, viewModel.appState.getShowAds().getValue());
        // Failed details leave the stored ones and still run the kind-4 purchase query.
        Object details = ((runtime.StateBox) helper.uptimeIds).getValue();
        // Kind 1 receives product details; on failure the details state keeps its value, yet the
        // kind-4 query still acknowledges the pending purchase.
        new BillingCallback(helper, 1).onProductDetails(new BillingResult(6), new ArrayList<>());
        idle();
        assertEquals(details, ((runtime.StateBox) helper.uptimeIds).getValue());
        assertTrue(unacknowledged.c.getBoolean("acknowledged"));
        assertEquals(Boolean.FALSE, viewModel.appState.getShowAds().getValue());
    }

    @Test
    public void billingSetupRetriesThreeTimesThenStops() {
        // One-element arrays act as counters that the anonymous class and the lambda can change.
        int[] attempts = new int[1];
        BillingHelper helper = new BillingHelper();
        // This client always reports code 3 at once, so every retry happens on the test thread.
        helper.billingClient = new BillingClient(null, activity) {
            @Override
            public void startConnection(BillingRetry retry) {
                attempts[0]++;
                retry.onBillingSetupFinished(new BillingResult(3));
            }
        };
        boolean[] connected = new boolean[1];
        helper.submitTask(0, (Function0) () -> connected[0] = true);
        // Four attempts are the first connection plus three retries; after that, the submitted
        // task never runs.
        assertEquals(4, attempts[0]);
        assertFalse(connected[0]);
    }

    @Test
    public void aFiveStarRecordSometimesOpensTheInAppReview() {
        viewModel.reviewState.rating = 5;
        viewModel.appState.getBestSimple().setValue(11);
        Intent started = null;
        // The review is asked for about one record in five.
        for (int i = 0; i < 300 && started == null; i++) {
            // The prompt is random, so the loop retries; at one chance in five, the odds of 300
            // misses are 0.8^300, about 10^-29.
            viewModel.startLevel(GameMode.SIMPLE, 11);
            idle();
            started = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(started);
        // The started activity is Play Core's review dialog wrapper, carrying the review flow's
        // confirmation intent.
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(), started.getComponent().getClassName());
        assertNotNull(started.getParcelableExtra("confirmation_intent"));
    }
}
