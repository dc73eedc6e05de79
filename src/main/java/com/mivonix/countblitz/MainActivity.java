package com.mivonix.countblitz;

import android.app.Activity;
import android.os.Bundle;

import app.game.GameViewModel;
import app.game.QuizRepository;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The start: builds the analytics, the repository and the game's view model.
 */
public class MainActivity extends Activity {
    public GameViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        viewModel = new GameViewModel(this, analytics, new QuizRepository(getApplicationContext()));
    }
}
