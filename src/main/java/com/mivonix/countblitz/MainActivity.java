package com.mivonix.countblitz;

import android.app.Activity;
import android.os.Bundle;

import app.game.GameViewModel;
import app.game.QuizRepository;
import app.game.ViewModelAction;
import app.ui.DialogComposable;

import com.google.firebase.analytics.FirebaseAnalytics;

import composition.ComposableBlock;
import host.ComposeHost;
import menuui.ScreenContent;

/**
 * The start: builds the analytics, the repository and the game's view model, and shows the menu
 * drawer around the game screen.
 */
public class MainActivity extends Activity {
    public GameViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        viewModel = new GameViewModel(this, analytics, new QuizRepository(getApplicationContext()));
        ComposableBlock screen = new ComposableBlock(1, true, new ScreenContent(viewModel));
        // DialogComposable kind 2 composes MenuDrawer(viewModel, screen).
        ComposeHost.setContent(this, new ComposableBlock(0, true, new DialogComposable(0, 2, viewModel, screen)));
    }

    /**
     * Back goes first to an enabled back handler of the screen; otherwise it stops a running round
     * (Ready) or continues a finished one.
     */
    @Override
    public void onBackPressed() {
        if (!ComposeHost.back()) {
            new ViewModelAction(viewModel, 3).invoke();
        }
    }
}
