/*
 * Drives the app through MainActivity under Robolectric and checks it two ways: through the
 * rendered tree, which ComposeHost gives back as text, and through the view model's live data.
 * Each test launches a fresh activity and then acts through tap() and screen(). Both of these idle
 * the main looper, so posted work settles before the text is read, while idleFor moves the paused
 * clock to test the countdown. Test purchases sit in BillingClient's static list and the save sits
 * in the "countblitz" preferences, so both last across the steps of one test. One regex turns the
 * screen text into the list of clickables.
 */
package com.mivonix.countblitz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;

import app.game.Finished;
import app.game.GameViewModel;
import app.game.Running;

import billingapi.BillingClient;

import com.android.billingclient.api.Purchase;

import host.ComposeHost;
import model.GameMode;
import theme.MenuStates;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** What the game does, each run from MainActivity and checked on the screen it shows. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * Group 1 is the label, group 2 the state and group 3 the optional background, which is null
     * when absent; for example, Clickable "Menu" enabled gives {"Menu", "enabled", null}.
     */
    private static final Pattern CLICKABLE = Pattern.compile("Clickable \"([^\"]*)\" (enabled|disabled)(?: bg=(#\\w+))?");

    /**
     * Replaced on every launch(), so after recordAboveTen these point at the newest activity and
     * its view model.
     */
    private MainActivity activity;
    private GameViewModel viewModel;

    @Before
    public void clearPurchases() {
        // The purchase list is static, so a purchase added in one test would leak into the next
        // unless it is cleared on both sides.
        BillingClient.clearTestPurchases();
        // Clearing here means logged() sees only the entries this test produced.
        ShadowLog.clear();
    }

    @After
    public void clearPurchasesAfter() {
        BillingClient.clearTestPurchases();
    }

    private void launch() {
        // setup() takes the activity through create, start and resume, so the billing connection
        // and the first composition have already been posted when it returns.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        viewModel = activity.viewModel;
        // Idling here lets the posted billing setup run before any test reads state.
        screen();
    }

    private static String screen() {
        // idle() runs only the tasks that are due now and leaves the clock alone, so reading the
        // screen never advances the countdown.
        shadowOf(Looper.getMainLooper()).idle();
        return ComposeHost.text();
    }

    private static void tap(String label) {
        // The screen is refreshed first so the tap hits the current tree, and again afterwards so
        // the result of the tap is composed before the caller reads it.
        screen();
        // The label doubles as the failure message, so a missing button names itself.
        assertTrue(label, ComposeHost.tap(label));
        screen();
    }

    /** Each clickable as label, state and background, in screen order. */
    private static List<String[]> clickables() {
        List<String[]> found = new ArrayList<>();
        Matcher matcher = CLICKABLE.matcher(screen());
        while (matcher.find()) {
            found.add(new String[] {matcher.group(1), matcher.group(2), matcher.group(3)});
        }
        return found;
    }

    private String answer() {
        // Turned into a String so it can be compared with button labels, which are text.
        return String.valueOf(viewModel.gameState.answer.getValue());
    }

    private String wrongChoice() {
        // Only the first two choices are checked; the first one whose text differs from the answer
        // is returned.
        for (Object choice : List.of(viewModel.gameState.choices.get(0).getValue(), viewModel.gameState.choices.get(1).getValue())) {
            if (!String.valueOf(choice).equals(answer())) {
                return String.valueOf(choice);
            }
        }
        // Reached only when both choices show the answer's text.
        throw new AssertionError("no wrong choice");
    }

    private static SharedPreferencesView preferences() {
        return new SharedPreferencesView();
    }

    private static final class SharedPreferencesView {
        /**
         * This is the file the launch test seeds, so the app reads its save and rating from here.
         */
        final android.content.SharedPreferences preferences =
                RuntimeEnvironment.getApplication().getSharedPreferences("countblitz", Context.MODE_PRIVATE);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 500 times at 10 ms, about 5 seconds, for a value that may be written after
        // the main looper is idle.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        // The final check makes a timeout fail the test instead of passing silently.
        assertTrue(condition.getAsBoolean());
    }

    private static boolean logged(String message) {
        // Needs an exact match on the whole message among the entries with the "FA" tag.
        return ShadowLog.getLogsForTag("FA").stream().anyMatch(item -> item.msg.equals(message));
    }

    @Test
    public void launchRestoresTheSaveConnectsBillingAndShowsStart() throws InterruptedException {
        preferences().preferences.edit()
                .putString("save", "{\"showAds\":false,\"bestSimple\":7,\"bestCombined\":9}").putInt("rating", 3).commit();
        launch();
        assertEquals(10, viewModel.appState.getLevels().size());
        assertEquals(Integer.valueOf(7), viewModel.appState.getBestSimple().getValue());
        assertEquals(Integer.valueOf(9), viewModel.appState.getBestCombined().getValue());
        assertEquals(Integer.valueOf(3), viewModel.reviewState.rating);
        // Billing finds no purchase, so ads are on again and that is saved.
        assertEquals(Boolean.TRUE, viewModel.appState.getShowAds().getValue());
        // The save is rewritten with ads on again, so the test waits for the file and not only for
        // the live data.
        await(() -> preferences().preferences.getString("save", "").contains("\"showAds\":true"));
        assertTrue(screen().contains("Clickable \"Start\" enabled"));
    }

    @Test
    public void startShowsAQuestionTwoChoicesAndTheCountdown() {
        launch();
        tap("Start");
        String expression = (String) viewModel.gameState.expression.getValue();
        assertTrue(expression, expression.matches("[1-9][-+*][1-9]"));
        String shown = screen();
        assertTrue(shown.contains("Text \"Score: 0\""));
        assertTrue(shown.contains("Text \"Best: 0\""));
        assertTrue(shown.contains("Text \"" + expression + "\""));
        // The bar starts full. After 6 of the 15 seconds it reads 1 − 6/15 = 0.60.
        assertTrue(shown.contains("Progress 1.00"));
        List<String[]> options = clickables();
        assertEquals(2, options.size());
        // Exactly one of the two buttons carries the answer, so the other one is wrong.
        assertEquals(1, options.stream().filter(option -> option[0].equals(answer())).count());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(screen().contains("Progress 0.60"));
    }

    @Test
    public void aRightAnswerScoresKeepsTheBestAndMovesOn() throws InterruptedException {
        launch();
        tap("Start");
        // Three seconds pass first so that the Progress 1.00 check below shows the bar was reset
        // by the answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        tap(answer());
        String shown = screen();
        assertTrue(shown.contains("Text \"Score: 1\""));
        assertTrue(shown.contains("Text \"Best: 1\""));
        assertTrue(shown.contains("Progress 1.00"));
        assertTrue(clickables().stream().allMatch(option -> option[1].equals("enabled")));
        assertEquals(Integer.valueOf(1), viewModel.appState.getBestSimple().getValue());
        await(() -> preferences().preferences.getString("save", "").contains("\"bestSimple\":1"));
        // Both FA lines must match character for character.
        assertTrue(logged("post_score level=5000, score=1"));
        assertTrue(logged("level_end level_name=5000, success=true"));
    }

    @Test
    public void aWrongAnswerTurnsRedVibratesAndLocksTheOptions() {
        launch();
        tap("Start");
        String wrong = wrongChoice();
        String right = answer();
        tap(wrong);
        for (String[] option : clickables()) {
            if (option[0].equals(wrong)) {
                // The chosen wrong button and the right button get different backgrounds.
                assertEquals("#FFC93833", option[2]);
            } else if (option[0].equals(right)) {
                assertEquals("#FFE9EADE", option[2]);
            }
            // Start is left out because it stays enabled after a loss.
            if (!option[0].equals("Start")) {
                assertEquals("disabled", option[1]);
            }
        }
        assertTrue(viewModel.stateLiveData.e instanceof Finished);
        assertTrue(shadowOf(activity.getSystemService(Vibrator.class)).isVibrating());
    }

    @Test
    public void theRoundIsLostWhenFifteenSecondsRunOut() {
        launch();
        tap("Start");
        // At 14 s the round is still running. The extra second reaches exactly 15 s, which ends
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        assertTrue(viewModel.stateLiveData.e instanceof Running);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(viewModel.stateLiveData.e instanceof Finished);
        assertTrue(clickables().stream().filter(option -> !option[0].equals("Start")).allMatch(option -> option[1].equals("disabled")));
    }

    @Test
    public void startOnFinishedKeepsTheScoreAndBackReturnsToReady() {
        launch();
        tap("Start");
        tap(answer());
        tap(wrongChoice());
        // Start on a finished round begins a new round and keeps the score of 1 from the last
        // right answer.
        tap("Start");
        assertTrue(viewModel.stateLiveData.e instanceof Running);
        assertTrue(screen().contains("Text \"Score: 1\""));
        activity.onBackPressed();
        String shown = screen();
        // Back leaves the game screen, so no score line remains and the Menu button is back.
        assertFalse(shown.contains("Score"));
        assertTrue(shown.contains("Clickable \"Menu\" enabled"));
    }

    @Test
    public void theMenuStartsSimpleAndCombinedRounds() {
        launch();
        // The best for Combined is set before the menu opens, so the round shows 9 while Simple
        // still shows 0: each mode keeps its own best.
        viewModel.appState.getBestCombined().setValue(9);
        tap("Menu");
        tap("Combined");
        assertEquals(GameMode.COMBINED, viewModel.gameState.mode);
        assertTrue(screen().contains("Text \"Best: 9\""));
        assertFalse(screen().contains("Sheet"));
        activity.onBackPressed();
        tap("Menu");
        tap("Simple");
        assertEquals(GameMode.SIMPLE, viewModel.gameState.mode);
        assertTrue(screen().contains("Text \"Best: 0\""));
        // Simple rounds only use the first three templates.
        for (int i = 0; i < 30; i++) {
            viewModel.generateExpression();
            assertTrue(((String) viewModel.gameState.expression.getValue()).matches("[1-9][-+*][1-9]"));
        }
    }

    @Test
    public void aRecordAboveTenAsksForARatingAndFiveStarsOpenTheStore() {
        // A rating below five, then back: the dialog goes and the game screen under it stays.
        recordAboveTen();
        // tapAt takes an index into the clickables list, so starIndex turns star 3 into that
        // index.
        assertTrue(ComposeHost.tapAt(starIndex(3)));
        assertTrue(screen().contains("Text \"Thanks for your rating\""));
        Object state = viewModel.stateLiveData.e;
        Object score = viewModel.gameState.score.getValue();
        activity.onBackPressed();
        assertFalse(screen().contains("Thanks for your rating"));
        // Back only closed the dialog, so the game state and score are the same objects as before.
        assertEquals(state, viewModel.stateLiveData.e);
        assertEquals(score, viewModel.gameState.score.getValue());
        // The stored rating is removed because the next part expects the dialog to ask again.
        preferences().preferences.edit().remove("rating").commit();

        recordAboveTen();
        String dialog = screen();
        assertTrue(dialog.contains("Text \"Enjoying the quiz?\""));
        assertTrue(dialog.contains("Text \"Tap a star to rate it\""));
        List<String[]> shown = clickables();
        assertEquals(5, shown.stream().filter(option -> option[0].equals("star") && option[1].equals("enabled")).count());
        assertTrue(ComposeHost.tapAt(starIndex(5)));
        String rated = screen();
        // Limit −1 keeps trailing empty pieces, so n matches always split into n+1 pieces; five
        // filled stars give 6 − 1 = 5.
        assertEquals(5, rated.split("Icon star_filled", -1).length - 1);
        assertTrue(rated.contains("Text \"Thanks for your rating\""));
        assertTrue(rated.contains("Please rate it in the store too."));
        assertEquals(5, preferences().preferences.getInt("rating", 0));
        assertTrue(logged("level_up level=105"));
        tap("Rate");
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.mivonix.countblitz", store.getDataString());
        assertTrue(logged("level_up level=106"));
        assertFalse(screen().contains("Thanks for your rating"));

        // No app opens the web page: the store app's link opens instead and the dialog still goes.
        preferences().preferences.edit().remove("rating").commit();
        recordAboveTen();
        assertTrue(ComposeHost.tapAt(starIndex(5)));
        screen();
        // With this on, startActivity throws ActivityNotFoundException for an intent nothing
        // resolves, so the https link fails and only the market link added below can open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.mivonix.countblitz"));
        ResolveInfo storeApp = new ResolveInfo();
        storeApp.activityInfo = new ActivityInfo();
        storeApp.activityInfo.packageName = "com.android.vending";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(market, storeApp);
        tap("Rate");
        // The market URI is what was started, so the web link's failure was caught and the
        // fallback was used.
        assertEquals(market.getData(), shadowOf(activity).getNextStartedActivity().getData());
        assertFalse(screen().contains("Thanks for your rating"));
    }

    private void recordAboveTen() {
        // Each call launches anew, so the three parts of the rating test each get a fresh activity
        // that reads the preferences as they are at that moment.
        launch();
        viewModel.appState.getBestSimple().setValue(10);
        viewModel.startLevel(GameMode.SIMPLE, 10);
        // The right answer during the level started above is what brings up the rating dialog.
        tap(answer());
    }

    private static int starIndex(int star) {
        List<String[]> shown = clickables();
        // Counts only the star entries, counting from 1. If two other clickables come first, star
        // 3 is at index 4. The method returns −1 when there are fewer stars.
        for (int i = 0, stars = 0; i < shown.size(); i++) {
            if (shown.get(i)[0].equals("star") && ++stars == star) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void removeAdsLaunchesTheFlowAndABoughtPurchaseTurnsAdsOff() throws Exception {
        launch();
        tap("Menu");
        tap("Remove ads");
        // With no purchase in the list, the billing flow ends as cancelled and ads stay on.
        assertEquals(Boolean.TRUE, viewModel.appState.getShowAds().getValue());
        Purchase purchase = new Purchase("{\"purchaseToken\":\"p\",\"purchaseState\":1,\"acknowledged\":false}");
        BillingClient.addTestPurchase(purchase);
        // This time the flow reports code 0 with the purchase, which the app acknowledges before
        // it turns ads off.
        tap("Remove ads");
        assertTrue(purchase.c.getBoolean("acknowledged"));
        assertEquals(Boolean.FALSE, viewModel.appState.getShowAds().getValue());
        await(() -> preferences().preferences.getString("save", "").contains("\"showAds\":false"));
    }

    @Test
    public void theMenuSheetOpensAndATapOutsideHidesIt() {
        launch();
        assertFalse(screen().contains("Sheet"));
        tap("Menu");
        assertTrue(screen().contains("Sheet"));
        assertEquals(MenuStates.open, viewModel.menuState.getValue());
        assertTrue(ComposeHost.tapOutsideSheet());
        assertFalse(screen().contains("Sheet"));
        assertEquals(MenuStates.closed, viewModel.menuState.getValue());
    }

    @Test
    public void aQuestionTooWideForItsBoxShrinksUntilItFits() {
        launch();
        tap("Start");
        String wide = "1+2+3+4+5+6+7+8+9+1";
        // The expression is set directly so its width does not depend on the random draw. The next
        // screen() recomposes with it.
        viewModel.gameState.expression.setValue(wide);
        Matcher size = Pattern.compile("Text \"" + Pattern.quote(wide) + "\" size=([\\d.]+)sp").matcher(screen());
        assertTrue(size.find());
        float shrunk = Float.parseFloat(size.group(1));
        // Each step takes 80% of the last size, until the text fits the screen's width.
        double steps = Math.log(shrunk / 48f) / Math.log(0.8);
        assertEquals(Math.round(steps), steps, 0.01);
        assertTrue(steps >= 1);
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setTextSize(1f);
        float scaled = activity.getResources().getDisplayMetrics().scaledDensity;
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // Text measured at size 1 is scaled by the size in sp and by scaledDensity to give pixels.
        // The shrunk text fits the width, but one step larger (÷ 0.8) would not, so the size
        // chosen is the largest step that fits.
        assertTrue(paint.measureText(wide) * shrunk * scaled <= width);
        assertTrue(paint.measureText(wide) * shrunk / 0.8f * scaled > width);
    }
}
