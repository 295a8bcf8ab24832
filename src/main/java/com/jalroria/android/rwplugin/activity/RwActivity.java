/*
 * Entry activity that clears the activity stack, applies the host's skin and text size, and shows
 * a TaskStatisticsFragment configured from intent extras. onCreate reads functionName and a title
 * (TITLE, else defaultTitle) before showFragment packs them into the fragment's arguments, then
 * wires the tab button to TabClickListener.
 */
package com.jalroria.android.rwplugin.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;

import app.activity.ActivityStack;
import app.config.AppConfig;

import com.jalroria.android.commonlibrary.changeskin.SkinManager;
import com.jalroria.android.commonlibrary.util.TextSizeManager;
import com.jalroria.android.rwplugin.R;
import com.jalroria.android.rwplugin.fragment.TaskStatisticsFragment;

import org.apache.commons.lang3.StringUtils;

public class RwActivity extends AppCompatActivity {

    boolean loaded;
    private String functionName = "";//功能号
    private int tabIndex = 1;//TAB键切换的序号
    private String title;
    private Button tabButton;

    private void bindTabButton() {
        tabButton.setOnClickListener(new TabClickListener(this));
    }

    protected void initServices() {
        ActivityStack.getActivities();
        //然后finishAll()
        ActivityStack.finishAll();
        //加载本activity到stack中
        ActivityStack.push(this);
    }

    /**
     * Replaces whatever is in fragment_content. The arguments capture the current functionName and
     * title, so this must run after onCreate has read them.
     */
    protected void showFragment() {
        Fragment fragment = TaskStatisticsFragment.newInstance();
        Bundle args = new Bundle();
        args.putSerializable("functionName", functionName);
        args.putSerializable("intentTitle", title);
        fragment.setArguments(args);
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fragment_content, fragment);
        ft.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the activities already in the stack are finished and this
        // one becomes the only entry.
        initServices();
        setContentView(R.layout.activity_rw);
        TextSizeManager.getInstance().init(this);
        String hostPackageName = getIntent().getStringExtra(AppConfig.hostPackageNameKey);
        SkinManager.getInstance().applySkinPackage(this, hostPackageName);

        // Looked up after setContentView, since the view exists only once the layout is inflated.
        tabButton = (Button) findViewById(R.id.tab_fragment);
        functionName = getIntent().getStringExtra("functionName");
        String titleExtra = getIntent().getStringExtra("TITLE");
        // Uses the TITLE extra when StringUtils.isNotBlank accepts it, otherwise the defaultTitle extra.
        title = StringUtils.isNotBlank(titleExtra) ? titleExtra : getIntent().getStringExtra("defaultTitle");
        showFragment();
        // Must follow the findViewById call above; before it tabButton is still null.
        bindTabButton();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
