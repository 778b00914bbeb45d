package com.prisarel.storeapp;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** A screen (or dialog) as a user works it: the text it shows, tapped or typed into by its text or hint. */
final class Screen {

    private Screen() {
    }

    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root.isShown() && root instanceof TextView && ((TextView) root).getText().length() > 0) {
            out.add(((TextView) root).getText().toString());
        }
        if (root.isShown() && root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    static List<String> texts(Dialog d) {
        return texts(d.getWindow().getDecorView());
    }

    /** The shown views with the id, in order. */
    static List<View> all(Activity a, int id) {
        List<View> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), id, out);
        return out;
    }

    private static void collect(View v, int id, List<View> out) {
        if (!v.isShown()) {
            return;
        }
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    /** The shown text view whose text, or hint while empty, is the given one; null when none. */
    static TextView find(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView) {
            TextView t = (TextView) root;
            if (text.contentEquals(t.getText()) || (t.getText().length() == 0 && t.getHint() != null && text.contentEquals(t.getHint()))) {
                return t;
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the text to show, then taps it (or the parent that takes the tap). */
    static void tap(View root, String text) {
        AppRun.await(() -> find(root, text) != null);
        tap(find(root, text));
    }

    static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    static void tap(View view) {
        taker(view).performClick();
        AppRun.quiet();
    }

    /** The view's nearest parent (or itself) that takes a tap; the view when none does. */
    static View taker(View view) {
        View v = view;
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        return v.hasOnClickListeners() ? v : view;
    }

    static void type(View root, String hint, String value) {
        AppRun.await(() -> find(root, hint) instanceof EditText);
        ((EditText) find(root, hint)).setText(value);
        AppRun.settle();
    }

    /** Puts the code, as a barcode (EAN-13 for 13 digits, else Code 128), before the camera. */
    static void cameraSees(String code) {
        try {
            com.google.zxing.common.BitMatrix bits = new com.google.zxing.MultiFormatWriter().encode(code,
                    code.matches("\\d{13}") ? com.google.zxing.BarcodeFormat.EAN_13 : com.google.zxing.BarcodeFormat.CODE_128, 640, 240);
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(bits.getWidth(), bits.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < bits.getWidth(); x++) {
                for (int y = 0; y < bits.getHeight(); y++) {
                    image.setRGB(x, y, bits.get(x, y) ? 0 : 0xFFFFFF);
                }
            }
            java.io.File file = java.io.File.createTempFile("barcode", ".png");
            file.deleteOnExit();
            javax.imageio.ImageIO.write(image, "png", file);
            System.setProperty("storeapp.camera.image", file.getPath());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The scanner's code typed by hand: its manual entry opened, the code typed and sent. */
    static void typeCode(Activity scan, String code) {
        wait(300);
        tap(scan.findViewById(R.id.button_manual_scan));
        EditText field = field(scan.findViewById(R.id.search_edit_text));
        field.requestFocus();
        field.setText(code);
        AppRun.settle();
        tap(scan.findViewById(R.id.search_go_button));
    }

    /** The first text field under the view. */
    static EditText field(View root) {
        if (root instanceof EditText) {
            return (EditText) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText found = field(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lets the app's clock run on, for what it posts with a delay. */
    static void wait(int millis) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        AppRun.quiet();
    }

    /** Once the top screen finishes, the one under it comes back with its result. */
    static Activity returns(Activity finished) {
        AppRun.await(finished::isFinishing);
        Activity under = AppRun.finishTop();
        AppRun.quiet();
        return under;
    }

    /**
     * Each test's app has its own files directory, while FileProvider keeps the roots it resolved
     * once per process: they are forgotten, as a new process would.
     */
    static void freshFileProvider() {
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The next intent the app starts (another app's screen: a PDF viewer, the dialer), once it has. */
    static android.content.Intent started(Activity a) {
        wait(1000);
        AppRun.await(() -> org.robolectric.Shadows.shadowOf(a).peekNextStartedActivity() != null);
        return org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
    }

    /** The next activity the given one starts, once it has started one. */
    static Activity next(Activity from) {
        Activity[] next = {null};
        AppRun.await(() -> (next[0] = AppRun.next(from)) != null);
        return next[0];
    }

    /** A stroke drawn across the view with a finger. */
    static void sign(View pad) {
        float[][] stroke = {{20, 30}, {60, 70}, {110, 40}, {160, 80}};
        for (int i = 0; i < stroke.length; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == stroke.length - 1 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            android.view.MotionEvent e = android.view.MotionEvent.obtain(0, i * 20L, action, stroke[i][0], stroke[i][1], 0);
            pad.dispatchTouchEvent(e);
            e.recycle();
        }
        AppRun.settle();
    }
}
