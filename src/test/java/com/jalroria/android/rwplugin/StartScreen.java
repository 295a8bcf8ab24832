/*
 * Runs one plugin screen under Robolectric as a scripted session read from the plan file named by
 * -Dstart.plan. start makes two passes over the plan. The first applies the setup lines (arg,
 * pref, sql) before the screen exists; the screen is then built either as an activity from the
 * activity package or as a fragment inside HostActivity. The second pass replays the action lines
 * (click, type, pick) in plan order. After the start and after each action, report settles the
 * looper and background threads, prints the view tree, dialogs, started intents and new toasts,
 * and saves a PNG, using fields that carry the screen, the step count and what earlier reports
 * already printed.
 */
package com.jalroria.android.rwplugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import app.setup.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: runs one screen of the plugin under Robolectric with the plugin's real Application and
 * does the host app's part (its SQL sync, its preferences, a plain activity holding a fragment).
 * Driven by a plan file (-Dstart.plan), which ./start writes from its arguments; see README.md.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {

    /** The host's plain activity for the plugin's fragments. */
    public static class HostActivity extends Activity {
    }

    /**
     * Set once in start and used by find, all and report for every later step.
     */
    private Activity activity;
    /**
     * Toasts already printed, so each report prints only toasts shown since the previous one.
     */
    private int toastsSeen;
    /**
     * Size of the shown-dialog list at the last report, so only dialogs shown since then are
     * examined.
     */
    private int dialogsSeen;
    /**
     * Raised once per report; it numbers the printed header and the PNG file name.
     */
    private int step;
    /**
     * Folder for the step PNGs and for the default log folder.
     */
    private File out;

    @Test
    public void start() throws Exception {
        // The property must be set; if it is missing, getProperty returns null and new File
        // throws.
        List<String> plan = Files.readAllLines(new File(System.getProperty("start.plan")).toPath(), StandardCharsets.UTF_8);
        Application app = (Application) org.robolectric.RuntimeEnvironment.getApplication();
        // value returns the text after the first "out " line, else target/start.
        out = new File(value(plan, "out", "target/start"));
        out.mkdirs();
        // Deleting earlier step PNGs leaves the folder holding only this run's steps.
        for (File old : out.listFiles((dir, name) -> name.startsWith("step-"))) {
            old.delete();
        }
        String screen = value(plan, "screen", "RwActivity");
        Bundle args = new Bundle();
        // the host's log folder, unless the plan gives one
        AppConfig.getPreferences(app).edit()
                .putString("keyPrefsDirNameLog", new File(out, "log").getAbsolutePath()).commit();
        // First pass: only arg, pref and sql lines act, in plan order, so a pref line for
        // keyPrefsDirNameLog replaces the folder set just above.
        for (String line : plan) {
            String verb = line.split(" ", 2)[0];
            // rest is everything after the first space; a line that is only a verb, such as
            // "click", gives an empty rest.
            String rest = line.length() > verb.length() ? line.substring(verb.length() + 1) : "";
            if (verb.equals("arg")) {
                put(args, rest);
            } else if (verb.equals("pref")) {
                SharedPreferences.Editor editor = AppConfig.getPreferences(app).edit();
                String[] kv = rest.split("=", 2);
                // Only the exact strings true and false become booleans, and every other value,
                // numbers included, is stored as a string. A pref line without "=" has no kv[1]
                // and throws.
                if (kv[1].equals("true") || kv[1].equals("false")) {
                    editor.putBoolean(kv[0], Boolean.parseBoolean(kv[1]));
                } else {
                    editor.putString(kv[0], kv[1]);
                }
                editor.commit();
            } else if (verb.equals("sql")) {
                // The path is used as written, relative to the working directory unless it is
                // absolute.
                runSql(new File(rest));
            }
        }
        // A name ending in Activity is started as that class from the activity package with the
        // args as extras; any other name is taken as a Fragment class in the fragment package.
        if (screen.endsWith("Activity")) {
            Intent intent = new Intent(app, Class.forName("com.jalroria.android.rwplugin.activity." + screen));
            intent.putExtras(args);
            // setup takes the activity through create, start and resume, so it is on screen before
            // the first report.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName("com.jalroria.android.rwplugin.activity." + screen).asSubclass(Activity.class), intent);
            activity = controller.setup().get();
        } else {
            // Fragments get the plain host activity with a FrameLayout under android.R.id.custom
            // as their container, the same arrangement RwFragmentTest.start uses.
            activity = Robolectric.buildActivity(HostActivity.class).setup().get();
            android.widget.FrameLayout content = new android.widget.FrameLayout(activity);
            content.setId(android.R.id.custom);
            activity.setContentView(content);
            // newInstance needs a public no-argument constructor, and the class must extend
            // android.app.Fragment for the cast and for getFragmentManager.
            Fragment fragment = (Fragment) Class.forName("com.jalroria.android.rwplugin.fragment." + screen).newInstance();
            fragment.setArguments(args);
            // commitNow attaches the fragment synchronously, so its views exist when report prints
            // the tree.
            activity.getFragmentManager().beginTransaction().add(android.R.id.custom, fragment).commitNow();
        }
        report("start " + screen);
        // Second pass: only click, type and pick lines act; any other verb continues without a
        // report, so each action gets exactly one step.
        for (String line : plan) {
            String verb = line.split(" ", 2)[0];
            String rest = line.length() > verb.length() ? line.substring(verb.length() + 1) : "";
            if (verb.equals("click")) {
                // An optional #n chooses the n-th of several views with the same id in tree order;
                // "click rw_title_id#1" clicks the second match, and without #n the first is used.
                String[] idAndIndex = rest.split("#", 2);
                List<View> views = all(activity.getWindow().getDecorView(), idAndIndex[0], new ArrayList<View>());
                // When the walk finds nothing, find also tries the latest showing dialog and
                // throws if the id is still missing.
                if (views.isEmpty()) {
                    views.add(find(idAndIndex[0]));
                }
                views.get(idAndIndex.length > 1 ? Integer.parseInt(idAndIndex[1]) : 0).performClick();
            } else if (verb.equals("type")) {
                String[] kv = rest.split("=", 2);
                ((TextView) find(kv[0])).setText(kv[1]);
            } else if (verb.equals("pick")) {
                String[] kv = rest.split("=", 2);
                // The number after "=" is a zero-based index into the spinner, list, pager, tabs
                // or clickable children.
                pick(find(kv[0]), Integer.parseInt(kv[1]));
            } else {
                continue;
            }
            // Reporting after each action lets the printed tree and PNG show its effect once the
            // screen has settled.
            report(line);
        }
    }

    /** Picks item n: a spinner's item, a list's row, a pager's page, a tab, else the n-th clickable view inside. */
    private void pick(View view, int n) {
        // AbsSpinner is checked first because it is itself an AdapterView; setSelection's false
        // turns off animation. For lists, getChildAt counts visible rows, so n equals the position
        // only while the list is scrolled to the top.
        if (view instanceof AbsSpinner) {
            ((AbsSpinner) view).setSelection(n, false);
        } else if (view instanceof AdapterView) {
            ((AdapterView<?>) view).performItemClick(((AdapterView<?>) view).getChildAt(n), n, n);
        } else if (view instanceof ViewPager) {
            ((ViewPager) view).setCurrentItem(n);
        } else if (view instanceof TabLayout) {
            ((TabLayout) view).getTabAt(n).select();
        } else {
            // Otherwise the n-th visible clickable view, found depth-first, is clicked; an index
            // past the end throws.
            clickable(view, new ArrayList<View>()).get(n).performClick();
        }
    }

    /**
     * A visible clickable view is collected without looking inside it, so clickable children of a
     * clickable parent are never counted. Only the view's own visibility is tested, so a group
     * that is not visible is still searched.
     */
    private static List<View> clickable(View view, List<View> found) {
        if (view.isClickable() && view.getVisibility() == View.VISIBLE) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickable(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    private List<View> all(View view, String idName, List<View> found) {
        // The getId() > 0 test keeps a name that getIdentifier cannot resolve, which gives 0, from
        // matching any view.
        if (view.getId() > 0 && view.getId() == activity.getResources().getIdentifier(idName, "id", activity.getPackageName())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all(((ViewGroup) view).getChildAt(i), idName, found);
            }
        }
        return found;
    }

    /**
     * Returns the rest of the first line that starts with the verb and a space, so the first
     * screen or out line wins over later ones.
     */
    private static String value(List<String> plan, String verb, String fallback) {
        for (String line : plan) {
            if (line.startsWith(verb + " ")) {
                return line.substring(verb.length() + 1);
            }
        }
        return fallback;
    }

    /**
     * Same rule as pref lines: only the exact strings true and false become Bundle booleans, and a
     * value without "=" throws.
     */
    private static void put(Bundle args, String keyValue) {
        String[] kv = keyValue.split("=", 2);
        if (kv[1].equals("true") || kv[1].equals("false")) {
            args.putBoolean(kv[0], Boolean.parseBoolean(kv[1]));
        } else {
            args.putString(kv[0], kv[1]);
        }
    }

    /** The host's sync: runs each statement of the file on the plugin database. */
    private static void runSql(File file) throws Exception {
        // A separate read-write connection to the plugin's database file. The file must already
        // exist, since OPEN_READWRITE without CREATE_IF_NECESSARY does not create it.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(AppConfig.dbDir + File.separator + AppConfig.dbFileName,
                null, SQLiteDatabase.OPEN_READWRITE);
        // Statements are split at a semicolon followed by optional whitespace and then a newline
        // or the end of the text, so "A;\nB;" gives A and B. A semicolon followed by more text on
        // the same line does not split, and blank pieces are skipped.
        for (String statement : new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).split(";\\s*(\\n|$)")) {
            if (!statement.trim().isEmpty()) {
                db.execSQL(statement);
            }
        }
        db.close();
    }

    private View find(String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View view = id == 0 ? null : activity.findViewById(id);
        // The activity's window is searched first; the latest dialog is tried only when the
        // activity has no such view and the dialog is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (view == null && dialog != null && dialog.isShowing()) {
            view = dialog.findViewById(id);
        }
        if (view == null) {
            // Throwing here stops the run at the plan line that named the missing id.
            throw new IllegalArgumentException("no view " + idName + " on the screen");
        }
        return view;
    }

    /** Lets the background tasks and the main looper settle, then prints the screen and saves a PNG. */
    private void report(String what) throws Exception {
        // Thirty rounds of 100 ms of looper clock and 20 ms of sleep give 3 s of clock and about
        // 600 ms of real time before each snapshot, more than RwActivityTest.settle's 2 s and 400
        // ms.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        step++;
        System.out.println("== step " + step + ": " + what);
        System.out.println("activity " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finishing)" : ""));
        View root = activity.getWindow().getDecorView();
        print(root, "  ");
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Only dialogs shown since the previous report are examined, with repeats removed by the
        // LinkedHashSet. Those no longer showing, such as a loading dialog opened and closed
        // during the step, are printed once with their joined texts.
        for (Dialog shown : new java.util.LinkedHashSet<Dialog>(dialogs.subList(dialogsSeen, dialogs.size()))) {
            if (!shown.isShowing()) {
                System.out.println("dialog shown and dismissed \"" + texts(shown.getWindow().getDecorView()) + "\"");
            }
        }
        dialogsSeen = dialogs.size();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog still showing is printed as a tree in the same way as the activity.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog");
            print(dialog.getWindow().getDecorView(), "  ");
        }
        Application app = (Application) org.robolectric.RuntimeEnvironment.getApplication();
        // getNextStartedActivity and getNextStartedService remove each intent as they return it,
        // so every started activity and service is printed once, in start order.
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            System.out.println("started activity " + intent + " " + intent.getExtras());
        }
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            System.out.println("started service " + intent + " " + intent.getExtras());
        }
        List<Toast> toasts = shadowOf(app).getShownToasts();
        // toastsSeen moves past each printed toast; a toast without a view falls back to
        // ShadowToast's text of the latest toast.
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            Toast toast = toasts.get(toastsSeen);
            View view = toast.getView();
            System.out.println("toast \"" + (view == null ? org.robolectric.shadows.ShadowToast.getTextOfLatestToast() : texts(view)) + "\"");
        }
        // A decor view that has not been laid out has zero size and gets no PNG, since
        // createBitmap throws on a zero width or height.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File(out, "step-" + step + ".png");
            try (FileOutputStream stream = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("png " + png.getAbsolutePath());
        }
    }

    /**
     * Joins the texts of every TextView leaf in tree order with no separator, e.g. two TextViews
     * "a" and "b" give "ab".
     */
    private static String texts(View view) {
        if (view instanceof ViewGroup) {
            StringBuilder all = new StringBuilder();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
            return all.toString();
        }
        return view instanceof TextView ? ((TextView) view).getText().toString() : "";
    }

    private static void print(View view, String indent) {
        String id = "";
        // Only positive ids are named; getResourceEntryName throws for an id that is not in the
        // resources, and the bare number is printed instead.
        if (view.getId() > 0) {
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (Exception e) {
                id = " #" + view.getId();
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Each line shows class, #id, quoted text, and (hidden) when the view or a parent is not
        // shown; children are indented two more spaces.
        System.out.println(indent + view.getClass().getSimpleName() + id + text + (view.isShown() ? "" : " (hidden)"));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
