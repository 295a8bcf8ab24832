/*
 * Robolectric tests run with native graphics, so drawn pixels can be read back and compared.
 * Before each test, a @Before method resets the library's static flags and points the log
 * directory into the cache. The first three tests drive real activities with seeded rows and the
 * settle helper from RwActivityTest. The rest call SkinManager, TextSizeManager and
 * PickerScrollView directly. Helpers write the host's text size setting into preferences and turn
 * dimension resources into pixels.
 */
package com.jalroria.android.commonlibrary;

import static com.jalroria.android.rwplugin.RwActivityTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.config.AppConfig;
import app.loading.LoadingDialog;
import app.loading.LoadingDialogBuilder;
import app.resource.IdRes;
import app.screen.DisplayUtils;

import com.jalroria.android.commonlibrary.changeskin.SkinManager;
import com.jalroria.android.commonlibrary.db.AppDatabase;
import com.jalroria.android.commonlibrary.util.TextSizeManager;
import com.jalroria.android.commonlibrary.widget.OnSelectListener;
import com.jalroria.android.commonlibrary.widget.PickerScrollView;
import com.jalroria.android.commonlibrary.widget.Pickers;
import com.jalroria.android.rwplugin.R;
import com.jalroria.android.rwplugin.activity.MinePlanActivity;
import com.jalroria.android.rwplugin.activity.RwActivity;

import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The common library's parts where the screens use them (the loading dialog and the text
 * sizes on task statistics, the styled toast on my plan, skinning from the host package), then the
 * rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommonLibraryTest {

    /**
     * Split on ";\n", this gives six statements; the last has no trailing separator. Only T_UNIT
     * is created here, so the inserts need the TB_PDA_RW_HZ_* tables to exist already in
     * AppDatabase. The config rows chain through BTTYPE T1, HZTJXH/HZTJX X1 and BTXH B1.
     */
    private static final String TASKS = "CREATE TABLE T_UNIT (DM TEXT, MC TEXT, STATE TEXT);\n"
            + "INSERT INTO T_UNIT VALUES ('A01','甲单位','1');\n"
            + "INSERT INTO T_UNIT VALUES ('A02','乙单位','0');\n"
            + "INSERT INTO TB_PDA_RW_HZ_WDPZ (WDMC, WD_IMAGE_PRE, WD_IMAGE_PATH, IS_FROM_SDCARD, BTTYPE, CHARTTYPE, HZTJXH, USE_TJWD_FLAG, START_STYLE, LINENUM)"
            + " VALUES ('单位统计', '', '', 0, 'T1', 'BAR_CHART', 'X1', '0', 'rw', '1');\n"
            + "INSERT INTO TB_PDA_RW_HZ_BTPZ (BTXH, BTMC, BTTYPE, HZTJX, CXMC, CXMLB, CXMLDM, CXMLMC, CXMLTJ, SFALL, ITEM_ADD_ALL, LINENUM)"
            + " VALUES ('B1', '任务总数', 'T1', 'X1', '单位', 'T_UNIT', 'DM', 'MC', '1=1', '1', '1', '1');\n"
            + "INSERT INTO TB_PDA_RW_HZ_HZPZ (BTXH, HZXH, HZMC, JLDW, HZSQL, XSJB, COLOUR)"
            + " VALUES ('B1', '1', '总数', '个', 'SELECT COUNT(*) FROM T_UNIT WHERE DM IN (@CXMLDM)', '总数', '#FF0000')";

    private Application app;

    /** The library keeps its state in statics, which outlive one test's application. */
    @Before
    public void freshLibraryState() {
        app = RuntimeEnvironment.getApplication();
        // Stores a directory under the app's cache dir under the key keyPrefsDirNameLog, before
        // any test code reads preferences.
        AppConfig.getPreferences(app).edit()
                .putString("keyPrefsDirNameLog", new File(app.getCacheDir(), "log").getAbsolutePath()).commit();
        // Skinning is off, the device is taken as a pad, the device check is on, and there is no
        // host context; the tests below change these as they need.
        SkinManager.changeSkinEnabled = false;
        SkinManager.isPad = true;
        SkinManager.judgePadOrPhone = true;
        SkinManager.appContext = null;
        // Type "1" with an empty last type is the state that
        // checkTextSizeChangedReportsAChangeOnce starts from.
        TextSizeManager.currentTextSizeType = "1";
        TextSizeManager.lastTextSizeType = "";
    }

    @Test
    public void chartShowsTheLoadingDialogWhileItLoadsInTheChosenTextSize() throws Exception {
        // Type "2" is expected to give the 21sp middle dimension, which is checked on the dialog
        // message and on the spinner value.
        storeTextSizeType("2");
        for (String statement : TASKS.split(";\n")) {
            // execSQL runs a single statement, so each one goes in a separate call.
            AppDatabase.getInstance().getDatabase().execSQL(statement);
        }
        Activity activity = Robolectric.buildActivity(RwActivity.class,
                new Intent(app, RwActivity.class).putExtra("functionName", "rw")).setup().get();
        settle();
        LinearLayout panel = (LinearLayout) activity.findViewById(R.id.child_main_item_bottom_linear_layout);
        ((Spinner) activity.findViewById(R.id.child_top_spinner_item)).setSelection(1);
        Dialog dialog = null;
        // Runs queued main-looper tasks one at a time, at most 20, and stops once the latest
        // dialog is showing. This lets the checks catch the dialog while the chart is still
        // loading, before the later settle finishes the work.
        for (int i = 0; i < 20 && (dialog == null || !dialog.isShowing()); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            dialog = ShadowDialog.getLatestDialog();
        }

        assertTrue(dialog.isShowing());
        // The panel is still empty while the dialog shows.
        assertEquals(0, panel.getChildCount());
        TextView message = (TextView) dialog.findViewById(IdRes.loading_tv);
        assertEquals("正在绘制柱形统计图...", message.getText().toString());
        assertEquals(px(activity, R.dimen.common_text_size_21sp_middle), message.getTextSize(), 0);
        // Movie has no decoder here, so MovieView draws the loading_gif picture itself.
        View movieView = ((ViewGroup) dialog.findViewById(IdRes.customloadingdialog_layout)).getChildAt(0);
        Bitmap drawn = Bitmap.createBitmap(movieView.getWidth(), movieView.getHeight(), Bitmap.Config.ARGB_8888);
        movieView.draw(new Canvas(drawn));
        Bitmap gif = BitmapFactory.decodeResource(app.getResources(), R.drawable.loading_gif);
        // Reads the decoded picture's centre pixel at the same coordinates in the drawn view, so
        // the picture is expected drawn at its own size from the top-left corner.
        assertEquals(gif.getPixel(gif.getWidth() / 2, gif.getHeight() / 2), drawn.getPixel(gif.getWidth() / 2, gif.getHeight() / 2));

        settle();
        // Once the remaining work has run, the dialog is gone and the panel's first child is the
        // chart.
        assertFalse(dialog.isShowing());
        assertEquals("BarChart", panel.getChildAt(0).getClass().getSimpleName());
        // The spinner's value text uses the chosen size as well.
        assertEquals(px(activity, R.dimen.common_text_size_21sp_middle), ((TextView) activity.findViewById(R.id.spinner_item_value)).getTextSize(), 0);
    }

    @Test
    public void aSecondLoadingDialogOfOneBuilderDrawsThePictureOfItsOwnResources() throws Exception {
        // The skin comes from a host package whose resources lack the plugin's picture.
        SkinManager.appContext = new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                // Resources.getSystem holds only framework resources, so looking up the plugin's
                // drawable through this context finds nothing.
                return Resources.getSystem();
            }
        };
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Both dialogs come from one builder; the one checked is the second, built after the first
        // is already showing.
        LoadingDialogBuilder builder = new LoadingDialogBuilder(activity, activity);
        builder.create().show();
        LoadingDialog second = builder.create();
        second.show();
        // Runs the pending main-looper work; the view then needs a non-zero size, as createBitmap
        // rejects a zero width or height.
        shadowOf(Looper.getMainLooper()).idle();

        View movieView = ((ViewGroup) second.findViewById(IdRes.customloadingdialog_layout)).getChildAt(0);
        Bitmap drawn = Bitmap.createBitmap(movieView.getWidth(), movieView.getHeight(), Bitmap.Config.ARGB_8888);
        movieView.draw(new Canvas(drawn));
        Bitmap gif = BitmapFactory.decodeResource(app.getResources(), R.drawable.loading_gif);
        // The centre pixel matches the picture decoded from the app's own resources, not the skin
        // context's.
        assertEquals(gif.getPixel(gif.getWidth() / 2, gif.getHeight() / 2), drawn.getPixel(gif.getWidth() / 2, gif.getHeight() / 2));
    }

    @Test
    public void styledToastShowsEachMessageInItsOwnLayout() throws Exception {
        // Type "3" is expected to give the 21sp big size on the toast text.
        storeTextSizeType("3");
        MinePlanActivity activity = Robolectric.buildActivity(MinePlanActivity.class, new Intent(app, MinePlanActivity.class)
                .putExtra("DCDX_DTO_NAME", "巡查任务").putExtra("DCDX_DTO_ID", "T001")
                .putExtra(AppConfig.hostPackageNameKey, app.getPackageName())).setup().get();
        ((TextView) activity.findViewById(R.id.task_count_c)).setText("250");
        activity.findViewById(R.id.actionbar_button_text).performClick();
        settle();

        // getShownToasts records each show call, so two entries with assertSame mean one Toast
        // object was shown twice, with its view reused.
        List<Toast> toasts = shadowOf(app).getShownToasts();
        assertEquals(2, toasts.size());
        assertSame(toasts.get(0), toasts.get(1));
        View view = toasts.get(1).getView();
        TextView text = (TextView) view.findViewById(R.id.common_toast_textview);
        // The text view sits directly under the toast's root view.
        assertSame(view, text.getParent());
        assertEquals("数据保存成功", text.getText().toString());
        assertEquals(px(activity, R.dimen.common_text_size_21sp_big), text.getTextSize(), 0);
        assertEquals(Toast.LENGTH_SHORT, toasts.get(1).getDuration());
    }

    @Test
    public void hostPackageChoosesTheTextSizeTypeByDevice() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // A package that is not installed leaves no host context and keeps type "1".
        SkinManager.getInstance().applySkinPackage(activity, "com.example.nohost");
        assertNull(SkinManager.appContext);
        assertEquals("1", TextSizeManager.currentTextSizeType);

        // A phone: middle sizes unless the host turns the check off; its skin flags are absent.
        SkinManager.getInstance().applySkinPackage(activity, app.getPackageName());
        assertFalse(SkinManager.isPad);
        assertFalse(SkinManager.changeSkinEnabled);
        assertEquals("2", TextSizeManager.currentTextSizeType);
        // With the device check off, init picks type "1" even on a phone.
        SkinManager.judgePadOrPhone = false;
        TextSizeManager.getInstance().init(activity);
        assertEquals("1", TextSizeManager.currentTextSizeType);

        SkinManager.judgePadOrPhone = true;
        // "+large" adds the large-screen qualifier to the current ones, so the device now counts
        // as a pad and type "1" follows.
        RuntimeEnvironment.setQualifiers("+large");
        SkinManager.getInstance().applySkinPackage(activity, app.getPackageName());
        assertTrue(SkinManager.isPad);
        assertEquals("1", TextSizeManager.currentTextSizeType);

        // A stored type overrides the device choice on the next init.
        storeTextSizeType("3");
        TextSizeManager.getInstance().init(activity);
        assertEquals("3", TextSizeManager.currentTextSizeType);
    }

    @Test
    public void checkTextSizeChangedReportsAChangeOnce() {
        TextSizeManager manager = TextSizeManager.getInstance();
        // A null context counts as a change; the app with nothing stored does not, since the type
        // from @Before is "1".
        assertTrue(manager.checkTextSizeChanged(null));
        assertFalse(manager.checkTextSizeChanged(app));

        storeTextSizeType("2");
        // Storing "2" reports one change and makes "2" current, so asking again reports none.
        assertTrue(manager.checkTextSizeChanged(app));
        assertEquals("2", TextSizeManager.currentTextSizeType);
        assertFalse(manager.checkTextSizeChanged(app));

        // A last type that differs from the current one also counts as a change.
        TextSizeManager.lastTextSizeType = "3";
        assertTrue(manager.checkTextSizeChanged(app));
    }

    @Test
    public void skinTagsAreBuiltReplacedAndRejected() {
        SkinManager skin = SkinManager.getInstance();
        TextView view = new TextView(app);
        // Skinning is off after @Before, so no tag is written.
        skin.setSkinAttribute(view, "background", "main_color");
        assertNull(view.getTag(IdRes.skin_tag));

        enableSkin();
        skin.setSkinAttribute(view, "background", "main_color");
        skin.setSkinAttribute(view, "textColor", "gray_color");
        skin.setSkinAttribute(view, "background", "light");
        skin.setSkinAttribute(view, "text", " ");
        // One entry per attribute, in the order first set. Setting background again replaces its
        // value in place, and the blank text value adds nothing.
        assertEquals("skin#background:light;textColor:gray_color;", view.getTag(IdRes.skin_tag));

        // A skin tag in the plain tag moves to the skin slot; a broken skin tag is dropped; another tag stays.
        TextView plain = new TextView(app);
        plain.setTag("skin#textColor:main_color;");
        TextView broken = new TextView(app);
        // The value has a "#" after its first entry.
        broken.setTag(IdRes.skin_tag, "skin#textColor:main_color;#text:load_data_error_tip;");
        broken.setTag("holder");
        LinearLayout root = new LinearLayout(app);
        root.addView(plain);
        root.addView(broken);
        skin.applySkin(root);
        assertNull(plain.getTag());
        assertEquals("skin#textColor:main_color;", plain.getTag(IdRes.skin_tag));
        // The colour shows the moved tag was also applied.
        assertEquals(app.getResources().getColor(R.color.main_color), plain.getCurrentTextColor());
        assertNull(broken.getTag(IdRes.skin_tag));
        assertEquals("holder", broken.getTag());
        // A prefix with no entries is not a skin tag.
        assertFalse(skin.isSkinTag("skin#"));
    }

    @Test
    public void skinAttributesApplyTheirResources() {
        enableSkin();
        storeTextSizeType("3");
        // With type "3", textSizeStyle:21sp resolves to the 21sp big dimension.
        TextSizeManager.getInstance().init(app);
        LinearLayout root = new LinearLayout(app);
        root.setTag("skin#background:main_color;");
        LinearLayout row = new LinearLayout(app);
        row.setTag("skin#background:common_button_bg;");
        TextView label = new TextView(app);
        label.setText("旧");
        label.setTag("skin#textColor:gray_color;text:load_data_error_tip;textSizeStyle:21sp;background:no_such_entry;"
                + "layout_width:common_space_20dp;");
        ImageView icon = new ImageView(app);
        icon.setTag("skin#unknown:main_color;src:icon_delete_13;layout_height:common_space_10dp;");
        root.addView(row);
        row.addView(label);
        row.addView(icon);

        // One call on the root applies the tags of the root, the row and both of the row's
        // children.
        SkinManager.getInstance().applySkin(root);
        assertEquals(app.getResources().getColor(R.color.main_color), ((ColorDrawable) root.getBackground()).getColor());
        // common_button_bg resolves to a bitmap, not a colour.
        assertTrue(row.getBackground() instanceof android.graphics.drawable.BitmapDrawable);
        assertEquals(app.getResources().getColor(R.color.gray_color), label.getCurrentTextColor());
        assertEquals(app.getString(R.string.load_data_error_tip), label.getText().toString());
        assertEquals(px(app, R.dimen.common_text_size_21sp_big), label.getTextSize(), 0);
        // No resource named no_such_entry exists, so the label gets no background while its other
        // entries still apply.
        assertNull(label.getBackground());
        // The unknown attribute is skipped, and src is still applied.
        assertTrue(icon.getDrawable() != null);
        // A skinned width or height before layout keeps the other side as the layout set it.
        assertEquals(DisplayUtils.dpToPx(app, app.getResources().getDimension(R.dimen.common_space_20dp)),
                label.getLayoutParams().width);
        // Only the skinned side changes; the other stays WRAP_CONTENT.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, label.getLayoutParams().height);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, icon.getLayoutParams().width);
        assertEquals(DisplayUtils.dpToPx(app, app.getResources().getDimension(R.dimen.common_space_10dp)),
                icon.getLayoutParams().height);
    }

    @Test
    public void setSelectedRotatesTheChosenItemToTheMiddle() {
        PickerScrollView picker = new PickerScrollView(app);
        final List<String> selected = new ArrayList<>();
        picker.setOnSelectListener(new OnSelectListener() {
            @Override
            public void onSelect(Pickers pickers) {
                selected.add(pickers.getDisplayText());
            }
        });
        // With five items the middle is index 2.
        List<Pickers> items = pickers("0", "1", "2", "3", "4");
        picker.setData(items);
        // Index 4 moves to the middle by rotating left two places: 0 1 2 3 4 becomes 2 3 4 0 1.
        picker.setSelected(4);
        assertEquals("2 3 4 0 1", texts(items));
        // "3" is at index 1 in 2 3 4 0 1, so one rotation right brings it to index 2, giving 1 2 3
        // 4 0.
        picker.setSelected("3");
        assertEquals("1 2 3 4 0", texts(items));
        // Index 2 is already the middle, and no item's text is "x", so both calls leave the order
        // unchanged.
        picker.setSelected(2);
        picker.setSelected("x");
        assertEquals("1 2 3 4 0", texts(items));

        List<Pickers> even = pickers("a", "b", "c", "d");
        picker.setData(even);
        // With four items the middle is index 2 (size / 2), so "a" at index 0 moves two places and
        // gives c d a b.
        picker.setSelected("a");
        assertEquals("c d a b", texts(even));
        // setSelected does not call the select listener.
        assertTrue(selected.isEmpty());
    }

    /**
     * Items whose value equals their display text.
     */
    private static List<Pickers> pickers(String... names) {
        List<Pickers> items = new ArrayList<>();
        for (String name : names) {
            items.add(new Pickers(name, name));
        }
        return items;
    }

    /**
     * Display texts joined by single spaces, so the order can be compared as one string.
     */
    private static String texts(List<Pickers> items) {
        StringBuilder texts = new StringBuilder();
        for (Pickers item : items) {
            texts.append(texts.length() == 0 ? "" : " ").append(item.getDisplayText());
        }
        return texts.toString();
    }

    /** The host's setting, as it writes it into the plugin's preferences. */
    private void storeTextSizeType(String type) {
        AppConfig.getPreferences(app).edit().putString(AppConfig.textSizeTypeKey, type).commit();
    }

    /** Skinning from a package whose skin flag is on, with the plugin's resources as the skin. */
    private void enableSkin() {
        SkinManager.getInstance().init(app);
        // Set after init, so skinning ends enabled whatever init does to the flag.
        SkinManager.changeSkinEnabled = true;
    }

    private static float px(android.content.Context context, int dimen) {
        // getDimensionPixelSize rounds to whole pixels, the size the exact text-size asserts
        // compare against.
        return context.getResources().getDimensionPixelSize(dimen);
    }
}
