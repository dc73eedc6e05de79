/*
 * Runs a two-choice arithmetic quiz round by round, and connects it to purchases, analytics and
 * review prompts. The constructor blocks on InitRoutine, builds the purchase BillingHelper and its
 * billing client, the two CountdownState objects and a second BillingHelper whose fields carry the
 * review callbacks, then leaves the screen Ready with the options locked. startLevel resets
 * GameState and calls generateExpression, which fills in a template, evaluates it, offers the
 * result beside one near miss and restarts the countdown. answer sends a correct pick to
 * finishLevel and a wrong one to onEndlessFinish. finishLevel records the best score and
 * analytics, then calls startLevel again with the score carried over.
 */
package app.game;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Looper;

import androidx.lifecycle.L_2;
import androidx.lifecycle.S_2;

import arch.ArchTaskExecutor;
import arch.DefaultTaskExecutor;
import billing.BillingAction;
import billing.BillingHelper;
import billing.PurchaseCountdown;
import billing.StoreIntentAction;
import billingapi.BillingClient;
import billingclient.PendingBillingClient;
import callback.CompletionListener;
import callback.ExecutorHolder;
import kotlin.jvm.internal.Intrinsics;
import clientbuilder.BillingClientBuilder;
import kotlin.Pair;
import kotlin.Unit;
import coroutines.Builders;
import kotlinx.coroutines.Dispatchers;
import dispatch.DispatchExecutor;
import dispatch.DispatchRunnable;
import holder.Holder;
import listener.ListenerAdapter;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import model.GameMode;
import quiz.FailState;
import theme.MenuStates;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.functions.Function1;
import model.ReviewState;
import parser.OperatorTable;
import play.PurchaseConfig;
import play.ReviewManager;
import kotlin.random.Random;
import kotlin.random.RandomKt;
import reviewservice.ReviewConnection;
import runtime.CountdownState;
import runtime.RuntimeHelpers;
import runtime.SnapshotPolicy;
import runtime.StateBox;
import state.GameState;
import support.CountdownListener;
import support.ListenerQueue;
import tasks.ReviewTask;
import kotlin.text.StringsKt;

import app.ui.EventHandler;
import app.ui.ListLambda;
import com.mivonix.countblitz.MainActivity;
import com.mivonix.countblitz.states.AppState;
import com.google.android.gms.internal.measurement.l0_2;
import com.google.android.gms.internal.measurement.t0_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Stack;

/**
 * Screen flow is kept in stateLiveData, question data in gameState, and the per-mode best scores
 * and ads flag in appState; the round methods below write these in place.
 */
public final class GameViewModel extends S_2 {
    public final QuizRepository repository;
    /**
     * Starts as Ready. startLevel moves it to Running and onEndlessFinish to Finished, and
     * ViewModelAction's default branch reads it to decide what to do.
     */
    public final androidx.lifecycle.y_2 stateLiveData = new androidx.lifecycle.y_2(Ready.INSTANCE);
    /**
     * Starts as Unset; in startLevel the review flow hands its rating dialog to it through
     * dialogHolder.
     */
    public final androidx.lifecycle.y_2 loadingLiveData = new androidx.lifecycle.y_2(Unset.INSTANCE);
    public final AppState appState = new AppState();
    public ReviewState reviewState = new ReviewState();
    /**
     * Seeded with the wall clock; within this class it is used only to pick a template in
     * generateExpression.
     */
    public final Random random = RandomKt.Random(System.currentTimeMillis());
    public final BillingHelper purchaseBilling;
    public final GameState gameState;
    /**
     * generateExpression reads its value as the Random for digits, its helper as a Holder around
     * the OperatorTable, and its owner as the GameState that receives the question.
     */
    public final CountdownState expressionGenerator;
    /**
     * Its owner is gameState.progress, which is reset to 0 for each question, and its value holds
     * the running PurchaseCountdown, or null before one is made; it is built with a listener
     * naming onEndlessFinish.
     */
    public final CountdownState countdownTimer;
    public final Holder analytics;
    public final BillingHelper reviewFlow;
    public final MutableStateFlow<MenuStates> menuState = StateFlowKt.MutableStateFlow(MenuStates.closed);
    /**
     * QuestionScreen's onAnswer: the right result scores a point and moves on, a wrong one loses the
     * round.
     */
    public final Function1 onAnswer = choice -> {
        answer(((Number) choice).longValue());
        return Unit.INSTANCE;
    };

    public GameViewModel(MainActivity mainActivity, FirebaseAnalytics firebaseAnalytics, QuizRepository quizRepository) {
        super();
        // A null analytics or repository argument fails here; mainActivity is not checked.
        Intrinsics.checkNotNullParameter(firebaseAnalytics, "analytics");
        Intrinsics.checkNotNullParameter(quizRepository, "repository");
        this.repository = quizRepository;
        // Blocks the constructor until InitRoutine finishes. The immediate main dispatcher runs it at
        // once on the main thread, where a posted one would wait for this blocked thread.
        Builders.runBlocking(Dispatchers.getMain().getImmediate(), new InitRoutine(this, null));
        // Wraps loadingLiveData so the review flow can reach it later as reviewFlow.colorIds.
        Holder dialogHolder = new Holder(4, this.loadingLiveData);
        // Branch 0 hides ads and branch 1 shows them; they become the purchase colorIds and
        // timestamp callbacks below.
        ViewModelAction hideAds = new ViewModelAction(this, 0);
        NoOpAction noOpAction = new NoOpAction();
        ViewModelAction showAds = new ViewModelAction(this, 1);
        BillingHelper purchases = new BillingHelper();
        purchases.activity = mainActivity;
        purchases.colorIds = hideAds;
        purchases.payload = noOpAction;
        purchases.timestamp = showAds;
        purchases.uptimeIds = RuntimeHelpers.mutableStateOf(CollectionsKt.emptyList(), SnapshotPolicy.structural);
        BillingClientBuilder clientBuilder = new BillingClientBuilder(mainActivity);
        clientBuilder.pendingConfig = new PurchaseConfig(26);
        clientBuilder.listener = purchases;
        // These guards mirror the builder's requirements: both a purchases listener and
        // pending-purchase support must be set before a client is built.
        if (clientBuilder.listener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        if (clientBuilder.pendingConfig == null) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }
        ((PurchaseConfig) clientBuilder.pendingConfig).getClass();
        BillingClient billingClient;
        if (clientBuilder.listener != null) {
            PurchaseConfig config = (PurchaseConfig) clientBuilder.pendingConfig;
            BillingHelper updatesListener = (BillingHelper) clientBuilder.listener;
            // supportsExtended chooses between PendingBillingClient and the plain BillingClient;
            // both get the same config and activity, with purchases as the updates listener.
            billingClient = clientBuilder.supportsExtended() ? new PendingBillingClient(config, mainActivity, updatesListener) : new BillingClient(config, mainActivity, updatesListener);
        } else {
            PurchaseConfig config = (PurchaseConfig) clientBuilder.pendingConfig;
            billingClient = clientBuilder.supportsExtended() ? new PendingBillingClient(config, mainActivity) : new BillingClient(config, mainActivity);
        }
        purchases.billingClient = billingClient;
        purchases.submitTask(0, new BillingAction(purchases, 0));
        this.purchaseBilling = purchases;
        this.gameState = new GameState();
        this.expressionGenerator = new CountdownState(this.gameState);
        androidx.lifecycle.y_2 screenStateLiveData = this.stateLiveData;
        // Listener naming onEndlessFinish, handed to countdownTimer below.
        CountdownListener finishListener = new CountdownListener(0, this, GameViewModel.class, "onEndlessFinish", "onEndlessFinish()V", 0, 6);
        StateBox progress = this.gameState.progress;
        this.countdownTimer = new CountdownState(progress, finishListener);
        this.analytics = new Holder(firebaseAnalytics);
        ReviewState review = this.reviewState;
        LevelEventHandler ratingHandler = new LevelEventHandler(this, 0);
        LevelEventHandler levelHandler = new LevelEventHandler(this, 1);
        ViewModelAction levelUpAction = new ViewModelAction(this, 2);
        Intrinsics.checkNotNullParameter(review, "reviewState");
        // The review flow reuses BillingHelper fields. colorIds holds the dialog holder and
        // payload the review state; timestamp and uptimeIds hold the rating and level handlers, and
        // billingClient holds the level_up action.
        BillingHelper flow = new BillingHelper();
        flow.activity = mainActivity;
        flow.colorIds = dialogHolder;
        flow.payload = review;
        flow.timestamp = ratingHandler;
        flow.uptimeIds = levelHandler;
        flow.billingClient = levelUpAction;
        this.reviewFlow = flow;
        // Same stop-and-lock sequence as onEndlessFinish but without a fail event, so the screen
        // starts Ready with the options locked until startLevel clears finished.
        CountDownTimer countDownTimer = (PurchaseCountdown) this.countdownTimer.value;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.gameState.finished.setValue(Boolean.TRUE);
        screenStateLiveData.d(Ready.INSTANCE);
    }

    public final void answer(long choice) {
        // The pick is compared with the result that generateExpression stored. The wrong option
        // can never equal it, because it is drawn strictly below or strictly above.
        if (choice == ((Number) this.gameState.answer.getValue()).longValue()) {
            this.gameState.score.setValue(((Number) this.gameState.score.getValue()).intValue() + 1);
            // finishLevel then starts the next question with the incremented score; for example, 4
            // becomes 5 and the next round begins at 5.
            finishLevel();
        } else {
            onEndlessFinish();
        }
    }

    /**
     * Loses the round, when the countdown runs out or a wrong result is picked: the timer stops,
     * the options lock and Finished shows.
     */
    public final void onEndlessFinish() {
        CountDownTimer countDownTimer = (PurchaseCountdown) this.countdownTimer.value;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The score is left unchanged, so ViewModelAction's restart from Finished carries it into
        // the next round.
        this.gameState.lastEvent.setValue(FailState.wrong);
        this.gameState.finished.setValue(Boolean.TRUE);
        this.stateLiveData.d(Finished.INSTANCE);
    }

    public final void finishLevel() {
        CountDownTimer countDownTimer = (PurchaseCountdown) this.countdownTimer.value;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        GameState gameState = this.gameState;
        gameState.finished.setValue(Boolean.TRUE);
        GameMode mode = gameState.mode;
        GameMode simple = GameMode.SIMPLE;
        AppState appState = this.appState;
        // The best score is kept per mode: SIMPLE reads bestSimple, and every other mode reads
        // bestCombined.
        int best = ((Number) (mode == simple ? appState.getBestSimple() : appState.getBestCombined()).getValue()).intValue();
        StateBox score = gameState.score;
        // Only a strictly higher score is stored. With best 7 and score 8, the value 8 goes to
        // appState and gameState.best and a refresh is launched; a tie writes nothing. This runs
        // before startLevel reads the best back, so the review check there sees the new record.
        if (best < ((Number) score.getValue()).intValue()) {
            int intValue = ((Number) score.getValue()).intValue();
            GameMode currentMode = gameState.mode;
            if (currentMode == simple) {
                appState.getBestSimple().setValue(intValue);
            } else {
                appState.getBestCombined().setValue(intValue);
            }
            Integer newBest = intValue;
            gameState.best.setValue(newBest);
            launchRefresh();
        }
        long scoreValue = ((Number) score.getValue()).intValue();
        StateBox timeLimit = gameState.timeLimit;
        // The logged level is the time limit, which startLevel sets to 5000, not a round count.
        long level = ((Number) timeLimit.getValue()).intValue();
        Holder holder = this.analytics;
        Bundle bundle = new Bundle();
        bundle.putLong("score", scoreValue);
        bundle.putLong("level", level);
        FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) holder.wrapped;
        l0_2 measurement = firebaseAnalytics.a;
        measurement.b(new t0_2(measurement, null, "post_score", bundle, false));
        long levelName = ((Number) timeLimit.getValue()).intValue();
        Bundle bundle2 = new Bundle();
        bundle2.putString("level_name", String.valueOf(levelName));
        bundle2.putBoolean("success", true);
        l0_2 measurement2 = firebaseAnalytics.a;
        measurement2.getClass();
        // Within this class only a correct answer reaches finishLevel, which is why level_end
        // always carries success true.
        measurement2.b(new t0_2(measurement2, null, "level_end", bundle2, false));
        // Starts the next question in the same mode, keeping the score.
        startLevel(gameState.mode, ((Number) score.getValue()).intValue());
    }

    public final void generateExpression() {
        try {
            GameState gameState = this.gameState;
            gameState.loading.setValue(Boolean.FALSE);
            GameMode mode = gameState.mode;
            GameMode simple = GameMode.SIMPLE;
            AppState appState = this.appState;
            List templates;
            if (mode == simple) {
                // Simple mode only uses the first three level templates.
                Iterable<String> levels = (Iterable) appState.getLevels();
                Intrinsics.checkNotNullParameter(levels, "<this>");
                // An inline take(3): a collection of three or fewer is copied whole. Otherwise, or
                // for a plain iterable, at most the first three are taken, and results of size 0
                // or 1 become the shared empty or singleton lists.
                if (!(levels instanceof Collection) || 3 < ((Collection) levels).size()) {
                    ArrayList firstLevels = new ArrayList<>(3);
                    int taken = 0;
                    for (Object level : levels) {
                        firstLevels.add(level);
                        if (++taken == 3) {
                            break;
                        }
                    }
                    int size = firstLevels.size();
                    templates = size != 0 ? size != 1 ? firstLevels : CollectionsKt.listOf(firstLevels.get(0)) : CollectionsKt.emptyList();
                } else {
                    templates = CollectionsKt.toList(levels);
                }
            } else {
                // Any other mode draws from every template.
                templates = appState.getLevels();
            }
            // An empty template list makes random throw NoSuchElementException, which the catch at
            // the end rethrows.
            String template = (String) CollectionsKt.random((Collection) templates, this.random);
            CountdownState generator = this.expressionGenerator;
            Intrinsics.checkNotNullParameter(template, "template");
            ArrayList characters = new ArrayList<>(template.length());
            int index = 0;
            Random rng;
            // Every 'x' in the template becomes a random digit from 1 to 9.
            while (true) {
                int length = template.length();
                rng = (Random) generator.value;
                if (index >= length) {
                    break;
                }
                char c = template.charAt(index);
                // For example, "x+x*x" could become "3+4*2". Adjacent x's form one multi-digit
                // number, so "xx" might give "37".
                characters.add(c == 'x' ? String.valueOf(rng.nextInt(1, 10)) : Character.valueOf(c));
                index++;
            }
            // Joins the pieces with no separator; -1 means there is no length limit.
            String expression = CollectionsKt.joinToString(characters, "", "", "", -1, "...", null);
            Holder evaluator = (Holder) generator.helper;
            Intrinsics.checkNotNullParameter(expression, "expression");
            OperatorTable operators = (OperatorTable) evaluator.wrapped;
            operators.getClass();
            ArrayList operatorStack = new ArrayList<>();
            ArrayList output = new ArrayList<>();
            ArrayList tokens = new ArrayList<>();
            int size = expression.length();
            int start = 0;
            // Splits at each operator or parenthesis. The text since the last split becomes a
            // token if it isn't blank, and is kept untrimmed; then the symbol itself is added. For
            // example, "3+4*2" gives 3, +, 4, *, 2.
            for (int i = 0; i < size; i++) {
                switch (expression.charAt(i)) {
                    case '(':
                    case ')':
                    case '*':
                    case '+':
                    case '-':
                    case '/':
                        {
                            String part = expression.substring(start, i);
                            Intrinsics.checkNotNullExpressionValue(part, "substring(...)");
                            if (StringsKt.trim(part).toString().length() > 0) {
                                String part2 = expression.substring(start, i);
                                Intrinsics.checkNotNullExpressionValue(part2, "substring(...)");
                                tokens.add(part2);
                            }
                            tokens.add(String.valueOf(expression.charAt(i)));
                            start = i + 1;
                            break;
                        }
                    default:
                        break;
                }
            }
            // Text after the last symbol is added without the blank check; an expression ending in
            // ')' leaves nothing here.
            if (start != expression.length()) {
                String token = expression.substring(start, expression.length());
                Intrinsics.checkNotNullExpressionValue(token, "substring(...)");
                tokens.add(token);
            }
            // Convert the infix tokens to postfix order (shunting-yard).
            for (String token : (String[]) tokens.toArray(new String[0])) {
                if (Intrinsics.areEqual(token, "(")) {
                    operatorStack.add(token);
                } else {
                    // A ')' moves operators to output until the matching '(' is popped and
                    // dropped; if there is no '(', it empties the stack.
                    if (Intrinsics.areEqual(token, ")")) {
                        while (!operatorStack.isEmpty()) {
                            String top = (String) operatorStack.remove(operatorStack.size() - 1);
                            if (Intrinsics.areEqual(top, "(")) {
                                break;
                            }
                            output.add(top);
                        }
                        continue;
                    }
                    Object precedence = operators.precedence;
                    if (((Map) precedence).containsKey(token)) {
                        if (operatorStack.size() != 0) {
                            // Walks down from the top while the entries are operators, moving each
                            // one whose rank is at least the new token's to output; any entry not
                            // in the table stops the walk. If the table ranks * above +, then
                            // "3+4*2" leaves + on the stack beneath *, and the output ends as 3 4
                            // 2 * +.
                            for (int i = operatorStack.size() - 1; -1 < i && ((Map) precedence).containsKey(operatorStack.get(i)); i--) {
                                Object own = ((Map) precedence).get(token);
                                Intrinsics.checkNotNull(own);
                                int ownPrecedence = ((Number) own).intValue();
                                Object other = ((Map) precedence).get(operatorStack.get(i));
                                Intrinsics.checkNotNull(other);
                                if (ownPrecedence <= ((Number) other).intValue()) {
                                    output.add(operatorStack.get(i));
                                    operatorStack.remove(i);
                                }
                            }
                        }
                        operatorStack.add(token);
                    } else {
                        // Anything that is not an operator or a parenthesis is passed through as
                        // an operand.
                        output.add(token);
                    }
                }
            }
            // Leftover operators are popped in reverse order; a '(' still here means a parenthesis
            // was never closed, and the syntax error is raised.
            if (!operatorStack.isEmpty()) {
                while (!operatorStack.isEmpty()) {
                    String top = (String) operatorStack.remove(operatorStack.size() - 1);
                    if (Intrinsics.areEqual(top, "(") || Intrinsics.areEqual(top, ")")) {
                        throw new Exception("Syntax error in expression: " + expression + "  at '" + top + "'");
                    }
                    output.add(top);
                }
            }
            String[] expressionArr = (String[]) output.toArray(new String[0]);
            Stack stack = new Stack<>();
            // Evaluate the postfix tokens.
            for (String token : expressionArr) {
                // Dispatches on hashCode. For a one-character string it equals the character code,
                // so 42, 43, 45 and 47 are '*', '+', '-' and '/', and equals confirms the match.
                int hashCode = token.hashCode();
                if (hashCode != 42) {
                    if (hashCode != 43) {
                        if (hashCode != 45) {
                            if (hashCode == 47 && token.equals("/")) {
                                Pair pair = Holder.popPair(stack);
                                // The first pair element is divided by the second. Long division
                                // truncates toward zero, so 7/2 gives 3 and results stay whole
                                // numbers.
                                stack.push(((Number) pair.getFirst()).longValue() / ((Number) pair.getSecond()).longValue());
                                continue;
                            }
                        } else if (token.equals("-")) {
                            Pair pair = Holder.popPair(stack);
                            stack.push(((Number) pair.getFirst()).longValue() - ((Number) pair.getSecond()).longValue());
                            continue;
                        }
                    } else if (token.equals("+")) {
                        Pair pair = Holder.popPair(stack);
                        long right = ((Number) pair.getSecond()).longValue();
                        stack.push(((Number) pair.getFirst()).longValue() + right);
                        continue;
                    }
                } else if (token.equals("*")) {
                    Pair pair = Holder.popPair(stack);
                    long right = ((Number) pair.getSecond()).longValue();
                    stack.push(((Number) pair.getFirst()).longValue() * right);
                    continue;
                }
                // Operands are trimmed before parsing, so spaces inside a template are tolerated.
                stack.push(Long.parseLong(StringsKt.trim(token).toString()));
            }
            Long[] options = new Long[2];
            Long[] candidates = new Long[2];
            // The last value left on the stack is the value of the whole expression.
            Object result = stack.pop();
            Intrinsics.checkNotNullExpressionValue(result, "pop(...)");
            long count = ((Number) result).longValue();
            // One wrong answer is picked from just below or just above the real result.
            candidates[0] = rng.nextLong(count - 1L - (long) (Math.abs(count) * 0.2), count);
            // Both ranges exclude their upper bound and widen by a fifth of |count|. For count 10
            // the lower candidate is 7 to 9 and the upper 11 to 13; for count 0 they are exactly
            // -1 and 1.
            candidates[1] = rng.nextLong(1L + count, 2 + count + (long) (Math.abs(count) * 0.2));
            // The choice between the lower and upper candidate uses Random.Default, not the
            // seeded rng.
            long wrongAnswer = ((Number) CollectionsKt.random((Collection) ArraysKt.toList(candidates), Random.Default)).longValue();
            options[0] = count;
            options[1] = wrongAnswer;
            List choices = CollectionsKt.toMutableList((Iterable) ArraysKt.toList(options));
            // Shuffled so the correct result can land in either slot.
            Collections.shuffle(choices);
            GameState target = (GameState) generator.owner;
            target.expression.setValue(expression);
            List choiceStates = target.choices;
            StateBox firstChoice = (StateBox) choiceStates.get(0);
            ArrayList shuffledChoices = (ArrayList) choices;
            firstChoice.setValue(shuffledChoices.get(0));
            ((StateBox) choiceStates.get(1)).setValue(shuffledChoices.get(1));
            Long answer = count;
            // This is the value answer(long) compares each pick against.
            target.answer.setValue(answer);
            Float zero = 0.0F;
            CountdownState timerState = this.countdownTimer;
            ((StateBox) timerState.owner).setValue(zero);
            // The old timer is cancelled before the new one is stored, so only one countdown runs.
            CountDownTimer previousTimer = (PurchaseCountdown) timerState.value;
            if (previousTimer != null) {
                previousTimer.cancel();
            }
            CountDownTimer timer = new PurchaseCountdown(timerState);
            timerState.value = timer;
            timer.start();
        } catch (Throwable thrown) {
            // The catch lets the checked Exception from the syntax check, and anything else
            // thrown, leave without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    public final void startLevel(GameMode gameMode, int points) {
        GameState gameState = this.gameState;
        Intrinsics.checkNotNullParameter(gameMode, "<set-?>");
        gameState.mode = gameMode;
        // Every level starts with the limit 5000.
        gameState.timeLimit.setValue(5000);
        gameState.score.setValue(points);
        StateBox best = gameState.best;
        GameMode simple = GameMode.SIMPLE;
        AppState appState = this.appState;
        // Copies the per-mode best into gameState.best, using the same SIMPLE-versus-other split
        // as finishLevel.
        best.setValue(gameMode == simple ? ((Number) appState.getBestSimple().getValue()).intValue()
                : ((Number) appState.getBestCombined().getValue()).intValue());
        gameState.lastEvent.setValue(null);
        // Unlocks the options; finishLevel and onEndlessFinish set this back to true.
        gameState.finished.setValue(Boolean.FALSE);
        this.stateLiveData.d(Running.INSTANCE);
        generateExpression();
        // The review prompt is considered only when the score equals the best and the best is
        // above 10, for example score 11 with best 11. Because finishLevel stores a new record
        // before calling here, every question of a record run past 10 qualifies.
        if (((Number) gameState.score.getValue()).intValue() == ((Number) gameState.best.getValue()).intValue()
                && ((Number) gameState.best.getValue()).intValue() > 10) {
            BillingHelper reviewFlow = this.reviewFlow;
            Integer rating = ((ReviewState) reviewFlow.payload).rating;
            // With no rating yet, the rating dialog is offered; a stored rating of 5 may open the
            // store review flow; any other rating does nothing.
            if (rating == null) {
                try {
                    Holder dialogHolder = (Holder) reviewFlow.colorIds;
                    ListLambda reviewAction = new ListLambda(1, reviewFlow);
                    StoreIntentAction storeAction = new StoreIntentAction(0, reviewFlow);
                    androidx.lifecycle.y_2 dialogLiveData = (androidx.lifecycle.y_2) dialogHolder.wrapped;
                    Callbacks dialog = new Callbacks(storeAction, reviewAction);
                    int postTask;
                    // Posts the rating dialog to the main thread.
                    synchronized (dialogLiveData.a) {
                        postTask = dialogLiveData.f == androidx.lifecycle.y_2.k ? 1 : 0;
                        dialogLiveData.f = dialog;
                    }
                    if (postTask != 0) {
                        ArchTaskExecutor taskExecutor = ArchTaskExecutor.getInstance();
                        DispatchRunnable postValue = dialogLiveData.j;
                        DefaultTaskExecutor delegate = taskExecutor.delegate;
                        if (delegate.mainHandler == null) {
                            Object lock = delegate.lock;
                            synchronized (lock) {
                                if (delegate.mainHandler == null) {
                                    delegate.mainHandler = DefaultTaskExecutor.createAsync(Looper.getMainLooper());
                                }
                            }
                        }
                        delegate.mainHandler.post(postValue);
                    }
                } catch (Exception ignored) {
                    // Failures are ignored.
                }
            } else if (rating.intValue() == 5) {
                // Random.Default.nextInt() can be negative, so the value % 5 lies in -4..4 and
                // equals 0 about one time in five.
                if (Random.Default.nextInt() % 5 == 0) {
                    try {
                        Context activity = (MainActivity) reviewFlow.activity;
                        Context applicationContext = activity.getApplicationContext();
                        // Prefers the application context and falls back to the activity when it
                        // is null.
                        Context context = applicationContext != null ? applicationContext : activity;
                        ReviewManager reviewManager = new ReviewManager(new ReviewConnection(context));
                        ReviewTask task = reviewManager.requestReview();
                        EventHandler startAction = new EventHandler(reviewManager, 1, reviewFlow);
                        ListenerAdapter adapter = new ListenerAdapter(1, startAction);
                        task.getClass();
                        DispatchExecutor executor = ExecutorHolder.DEFAULT;
                        CompletionListener completionListener = new CompletionListener(executor, adapter);
                        ((ListenerQueue) task.listeners).add(completionListener);
                        task.flush();
                    } catch (Exception ignored) {
                        // Failures are ignored.
                    }
                }
            }
        }
    }

    public final void launchRefresh() {
        // Starts RefreshRoutine on the default dispatcher without waiting for it. finishLevel and
        // the ad actions call it after changing appState.
        Builders.launch(L_2.g(this), Dispatchers.getDefault(), 0, new RefreshRoutine(this, null), 2);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
