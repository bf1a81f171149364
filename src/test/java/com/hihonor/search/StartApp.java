/*
 * Starts the app as the launcher would and prints what ends up on screen. It resolves the launcher
 * activity through the package manager and creates the manifest's start-up provider. It then
 * follows up to six activities: each is built through setup and given window focus, the main
 * looper runs three seconds of queued work, and the next started intent, if any, becomes the next
 * hop. The decor view of the last activity built is walked depth first by print and drawn into a
 * bitmap saved as a PNG.
 */
package com.hihonor.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (see README): starts the app the way the launcher does, through the manifest
 * (so the Application starts first), follows the activities it opens, prints the screen's view
 * tree with its texts and saves a picture of it to target/start.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        System.out.println("application: " + context.getClass().getName());
        // Limiting the intent to this package makes resolution find only this app's launcher
        // entry, not another installed app's.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo launcher = context.getPackageManager().resolveActivity(intent, 0);
        // resolveActivity returns null when nothing in the manifest matches main plus launcher,
        // and then there is nothing to start.
        if (launcher == null) {
            System.out.println("the manifest names no launcher activity");
            return;
        }
        // Making the intent explicit lets the first hop take the class name straight from the
        // component.
        intent.setClassName(context, launcher.activityInfo.name);
        // The system creates the manifest's start-up provider with the process (the host does not): it starts the
        // process lifecycle, which tells the Application's observer when the app comes to the foreground.
        Robolectric.setupContentProvider(InitializationProvider.class, context.getPackageName() + ".androidx-startup");
        // Stays null if the first hop stops early, in which case nothing is printed or drawn.
        Activity shown = null;
        // The loop ends when the last activity started nothing, or after six hops, so two
        // activities that keep starting each other cannot run it forever.
        for (int hop = 0; intent != null && hop < 6; hop++) {
            // An explicit intent names its class; an implicit one, such as an action a page
            // starts, is resolved through the package manager.
            String name = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
            if (name == null) {
                ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
                name = info == null ? null : info.activityInfo.name;
            }
            if (name == null) {
                System.out.println("no activity for " + intent);
                break;
            }
            Class<? extends Activity> type;
            try {
                type = Class.forName(name).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("activity " + name + " is not in the build yet");
                break;
            }
            System.out.println("starting " + name);
            // The window gets focus as on a device: the launcher activity moves on to home when it does.
            shown = Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true).get();
            // Three seconds of simulated time let delayed work the activity posts, such as a timer
            // that moves on to the next page, run before the check for a started activity.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // Returns null when the activity started nothing, which ends the loop.
            intent = Shadows.shadowOf(shown).getNextStartedActivity();
        }
        if (shown == null) {
            return;
        }
        View root = shown.getWindow().getDecorView();
        System.out.println("screen of " + shown.getClass().getName() + ":");
        print(root, "  ");
        // A decor view that was never laid out has zero size, and Bitmap.createBitmap rejects a
        // zero width or height, so the picture is skipped in that case.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and the target directory has to exist
            // there or the stream cannot be opened.
            File png = new File("target/start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("saved " + png.getAbsolutePath());
        }
    }

    /**
     * Writes one line per view, then its children two spaces deeper. A GONE view is left out along
     * with its whole subtree, while an INVISIBLE one is printed and marked.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() == View.GONE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // Ids generated at runtime have no resource entry and make the lookup throw, so
                // the numeric id is printed instead.
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                line.append(" \"").append(text).append('"');
            }
            // EditText extends TextView, so the hint is only checked inside this branch; a field
            // with a hint and no text prints just the hint.
            if (view instanceof EditText && ((EditText) view).getHint() != null) {
                line.append(" hint=\"").append(((EditText) view).getHint()).append('"');
            }
        }
        if (view.getVisibility() == View.INVISIBLE) {
            line.append(" (invisible)");
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
