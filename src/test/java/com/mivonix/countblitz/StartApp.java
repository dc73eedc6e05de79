/*
 * Replays a launch and a scripted list of taps, then optionally lets the clock run, printing the
 * screen and the FA log lines after every step.
 */
package com.mivonix.countblitz;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import host.ComposeHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The host's part of a start (README): builds and resumes MainActivity, runs the main looper and
 * prints what the program shows and logs. -Dtaps=Start,1,Menu,outside,back taps by label or
 * position; -Dseconds=N then lets the clock run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        show("launched");
        // An empty property gives one empty item, which is skipped, so no taps is a valid run.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.isEmpty()) {
                continue;
            }
            boolean done;
            if (tap.equals("back")) {
                activity.onBackPressed();
                done = true;
            } else if (tap.equals("outside")) {
                done = ComposeHost.tapOutsideSheet();
            } else if (tap.matches("\\d+")) {
                // A number is a position in the clickables list, not a label.
                done = ComposeHost.tapAt(Integer.parseInt(tap));
            } else {
                done = ComposeHost.tap(tap);
            }
            show("tap " + tap + (done ? "" : " (nothing to tap)"));
        }
        // A missing or non-numeric property gives 0, and then the clock is not run at all.
        int seconds = Integer.getInteger("seconds", 0);
        if (seconds > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
            show("after " + seconds + " s");
        }
    }

    private static void show(String step) {
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + step + "\n" + ComposeHost.text());
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("FA")) {
                System.out.println("log " + item.tag + ": " + item.msg);
            }
        }
        // Clearing after printing means each step shows only the lines logged since the step
        // before.
        ShadowLog.clear();
    }
}
