/*
 * Drives a custom action bar inside a given root view. The constructor finds each part by id,
 * hides it, drops its click listener, adapter or text, then applies the skin and fixed text sizes.
 * Callers switch parts on through the setters; setTitle, setTitleWithListener and setTextButton
 * also raise the flags that applyVisibility reads. A click on the search close button reaches
 * showSearchButton through SearchCloseListener, which hides the search layout, shows the search
 * icon and shows every flagged view again. With a null root view no view field is assigned, so the
 * setters need a non-null root.
 */
package com.jalroria.android.commonlibrary.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.resource.IdRes;
import com.jalroria.android.commonlibrary.changeskin.SkinManager;
import com.jalroria.android.commonlibrary.util.TextSizeManager;

public class ActionBarHolder {

    //主布局
    private RelativeLayout mainLayout;
    //返回按钮
    private ImageView returnButton;
    //目录按钮
    private ImageView directoryButton;
    //文字标题
    private TextView titleView;
    //高级查询布局
    private LinearLayout searchLayout;
    //输入框
    private EditText searchInput;
    //关闭高级查询按钮
    private Button searchCloseButton;
    //搜索按钮
    private ImageView searchIcon;
    //筛选按钮
    private ImageView screenButton;
    //下拉列表
    private Spinner spinner;
    //自定义布局
    private LinearLayout customLayout;

    /**
     * Looked up in initView and hidden by resetAll; applyVisibility shows each one again only
     * while its matching flag (zcVisible, shbbcVisible, plshVisible) is true.
     */
    private ImageView zcButton;
    private ImageView shbbcButton;
    private ImageView plshButton;
    //更多按钮
    private ImageView moreButton;
    //自定义按钮
    private Button textButton;

    /**
     * These flags record which views a caller switched on. resetAll clears them. Only setTitle,
     * setTitleWithListener and setTextButton set them.
     */
    public boolean returnVisible = false;
    public boolean directoryVisible = false;
    public boolean titleVisible = false;
    public boolean searchVisible = false;
    public boolean spinnerVisible = false;
    public boolean inputVisible = false;

    /**
     * Flags for the image buttons, the text button and the custom layout. Together with
     * titleVisible and spinnerVisible, these are the only flags applyVisibility reads.
     */
    public boolean zcVisible = false;
    public boolean shbbcVisible = false;
    public boolean screenVisible= false;
    public boolean plshVisible = false;
    public boolean moreVisible = false;
    public boolean textVisible = false;
    public boolean customVisible = false;

    private View rootView;
    private Context context;

    /**
     * Context is assigned before initView runs, because initView passes
     * context.getApplicationContext() to TextSizeManager and would fail on a null context.
     */
    public ActionBarHolder(Context context, View rootView) {
        this.context = context;
        this.rootView = rootView;
        initView(rootView);
    }

    /**
     * Applies the given visibility only to views whose flag is set, so parts never switched on
     * stay GONE. The return button, directory button and search icon have no entry here. Example:
     * if only setTitle and setTextButton were called, applyVisibility(View.VISIBLE) shows just the
     * title and the text button.
     */
    private void applyVisibility(int visibility) {
        if (titleVisible) {
            titleView.setVisibility(visibility);
        }
        if (spinnerVisible) {
            spinner.setVisibility(visibility);
        }
        if (zcVisible) {
            zcButton.setVisibility(visibility);
        }
        if (screenVisible) {
            screenButton.setVisibility(visibility);
        }
        if (shbbcVisible) {
            shbbcButton.setVisibility(visibility);
        }
        if (plshVisible) {
            plshButton.setVisibility(visibility);
        }
        if (moreVisible) {
            moreButton.setVisibility(visibility);
        }
        if (textVisible) {
            textButton.setVisibility(visibility);
        }
        if (customVisible) {
            customLayout.setVisibility(visibility);
        }
    }

    /**
     * Does nothing when rootView is null. searchCloseButton must be present in the layout, since
     * its text size and listener are set as soon as it is found.
     */
    private void initView(View rootView) {
        if (rootView != null) {
            mainLayout = (RelativeLayout) rootView.findViewById(IdRes.custom_actionbar_mainlayout);
            returnButton = (ImageView) rootView.findViewById(IdRes.actionbar_return);
            directoryButton = (ImageView) rootView.findViewById(IdRes.actionbar_directory);
            titleView = (TextView) rootView.findViewById(IdRes.actionbar_title);
            searchLayout = (LinearLayout) rootView.findViewById(IdRes.actionbar_search_layout);
            searchInput =(EditText) rootView.findViewById(IdRes.actionbar_search_layout_input);
            TextSizeManager.getInstance().setTextSize25sp(searchInput,
                    context.getApplicationContext());
            searchCloseButton = (Button) rootView.findViewById(IdRes.actionbar_search_layout_button);
            TextSizeManager.getInstance().setTextSize18sp(searchCloseButton,
                    context.getApplicationContext());
            // The close button is not passed to resetAll, so this listener survives the reset
            // below.
            searchCloseButton.setOnClickListener(new SearchCloseListener(this));
            searchLayout = (LinearLayout) rootView.findViewById(IdRes.actionbar_search_layout);
            spinner = (Spinner) rootView.findViewById(IdRes.actionbar_spinner);
            customLayout = (LinearLayout) rootView.findViewById(IdRes.actionbar_custom_layout);
            screenButton = (ImageView) rootView.findViewById(IdRes.actionbar_button_screen);
            //高级查询
            searchIcon = (ImageView) rootView.findViewById(IdRes.actionbar_button_search);
            zcButton = (ImageView) rootView.findViewById(IdRes.actionbar_button_zc);
            shbbcButton = (ImageView) rootView.findViewById(IdRes.actionbar_button_shbbc);
            plshButton = (ImageView) rootView.findViewById(IdRes.actionbar_button_plsh);
            moreButton = (ImageView) rootView.findViewById(IdRes.actionbar_button_more);
            textButton = (Button) rootView.findViewById(IdRes.actionbar_button_text);

            // The reset runs after all lookups, so every found view starts hidden and without a
            // listener, and every flag starts false.
            resetAll();

            // The skin is applied to the whole tree first; applySkin runs afterwards, so its fixed
            // text sizes are the last ones written.
            SkinManager.getInstance().applySkin(rootView);
            applySkin();
        }
    }

    /**
     * Hides the view and clears what it holds. A Spinner loses its adapter rather than its click
     * listener, because AdapterView throws on setOnClickListener. An EditText keeps its listeners
     * and only loses its text. Every other view loses its click listener. Null views are skipped.
     */
    private void resetView(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
            if (view instanceof Spinner) {
                ((Spinner)view).setAdapter(null);
            } else if (view instanceof EditText) {
                ((EditText)view).setText("");
            } else {
                view.setOnClickListener(null);
            }
        }
    }

    /**
     * mainLayout, searchInput and searchCloseButton are not passed to resetView, so they keep
     * their visibility, text and listeners.
     */
    private void resetAll() {
        resetView(returnButton);
        resetView(directoryButton);
        resetView(titleView);
        resetView(searchLayout);
        resetView(spinner);
        resetView(customLayout);

        resetView(searchIcon);
        resetView(zcButton);
        resetView(screenButton);
        resetView(shbbcButton);
        resetView(plshButton);
        resetView(moreButton);
        resetView(textButton);

        returnVisible = false;
        directoryVisible = false;
        titleVisible = false;
        searchVisible = false;
        spinnerVisible = false;
        inputVisible = false;

        zcVisible = false;
        shbbcVisible = false;
        screenVisible = false;
        plshVisible = false;
        moreVisible = false;
        textVisible = false;
        customVisible = false;
    }

    //单位用字号设置
    public void applySkin() {
        // Sets fixed sizes through TextSizeManager: 25sp for the title and the search input, 18sp
        // for the close button and 21sp for the text button.
        TextSizeManager.getInstance().setTextSize25sp(titleView,
                context.getApplicationContext());
        TextSizeManager.getInstance().setTextSize25sp(searchInput,
                context.getApplicationContext());
        TextSizeManager.getInstance().setTextSize18sp(searchCloseButton,
                context.getApplicationContext());
        TextSizeManager.getInstance().setTextSize21sp(textButton,
                context.getApplicationContext());
    }

    /**
     * Always makes the return button visible. A null listener leaves whatever listener the button
     * already had, which is none right after construction. returnVisible is not changed, and
     * applyVisibility never touches this button.
     */
    public void setReturnListener(View.OnClickListener listener) {
        returnButton.setVisibility(View.VISIBLE);
        if (listener != null) {
            returnButton.setOnClickListener(listener);
        }
    }

    /**
     * The icon and its "src" skin attribute are set only when the resource yields a drawable; the
     * listener is attached either way through setReturnListener. An unknown iconResId makes
     * getDrawable throw Resources.NotFoundException before anything changes.
     */
    public void setReturnIcon(View.OnClickListener listener, int iconResId, String skinAttrValueName) {
        Drawable drawable = context.getResources().getDrawable(iconResId);
        if (drawable != null) {
            returnButton.setImageDrawable(drawable);
            SkinManager.getInstance().setSkinAttribute(returnButton, "src", skinAttrValueName);
        }
        setReturnListener(listener);
    }

    /**
     * Unlike setTitleWithListener, this does not set the text size again; the title keeps the 25sp
     * it got from applySkin.
     */
    public void setTitle(String title) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
        titleVisible = true;
    }

    /**
     * A null listener keeps any earlier title listener.
     */
    public void setTitleWithListener(String title, View.OnClickListener listener) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
        TextSizeManager.getInstance().setTextSize25sp(titleView, context.getApplicationContext());
        titleVisible = true;
        if (listener != null) {
            titleView.setOnClickListener(listener);
        }
    }

    /**
     * 显示高级查询样式
     */
    public void showSearchButton() {
        // The search icon is shown unconditionally and the search layout hidden; then every
        // flagged view is made visible again.
        searchIcon.setVisibility(View.VISIBLE);
        searchLayout.setVisibility(View.GONE);
        applyVisibility(View.VISIBLE);
    }

    /**
     * The 21sp size is set before the text. A null listener keeps any earlier one.
     */
    public void setTextButton(String str, View.OnClickListener listener) {
        textButton.setVisibility(View.VISIBLE);
        textVisible = true;
        TextSizeManager.getInstance().setTextSize21sp(textButton,
                context.getApplicationContext());
        textButton.setText(str);
        if (listener != null) {
            textButton.setOnClickListener(listener);
        }
    }
}
