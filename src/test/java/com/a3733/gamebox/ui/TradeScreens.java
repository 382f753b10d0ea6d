package com.a3733.gamebox.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the screens' tests share: waiting for the server's answers, the texts shown (with the clock moving, so frames lay the lists out). */
public class TradeScreens {

    /** Runs the main looper (answers come on other threads) until done holds; false if it never does. */
    public static boolean waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return done.getAsBoolean();
    }

    /** The texts the view shows once it shows the text (or after waiting in vain). */
    public static List<String> waitForText(View root, String text) throws InterruptedException {
        List<String> texts = new ArrayList<>();
        waitUntil(() -> {
            texts.clear();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            collectTexts(root, texts);
            return texts.stream().anyMatch(t -> t.contains(text));
        });
        return texts;
    }

    public static List<String> waitForText(Activity activity, String text) throws InterruptedException {
        return waitForText(activity.getWindow().getDecorView(), text);
    }

    static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The first shown TextView under the view with the text, or null. */
    public static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The screen the given one starts next (once it has), built and shown. */
    public static <T extends Activity> T open(Activity from, Class<T> screen) throws InterruptedException {
        if (!waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null)) {
            throw new AssertionError("nothing started from " + from.getClass().getSimpleName());
        }
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The list row that shows the text (once it does). */
    public static View row(Activity screen, String text) throws InterruptedException {
        return row(screen.getWindow().getDecorView(), text);
    }

    /** The list row under the view (a page of a screen) that shows the text (once it does). */
    public static View row(View root, String text) throws InterruptedException {
        waitForText(root, text);
        View view = findText(root, text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Hands what a picker screen (started for a result) set back to the screen that started it. */
    public static void answer(Activity caller, Activity picker) {
        shadowOf(caller).receiveResult(new Intent(caller, picker.getClass()), shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
    }
}
