/*
 * Base for plugin fragments: on attach it resolves the plugin's Context and inflater, on create it
 * loads shared preferences, and once the view exists it injects views and calls the subclass's
 * initData. It also manages one reusable loading dialog that is dismissed on every resume.
 */
package app.base;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import app.loading.LoadingDialog;
import app.loading.LoadingDialogBuilder;
import app.setup.AppConfig;

import butterknife.ButterKnife;

import com.jalroria.android.commonlibrary.util.PackageUtil;
import com.jalroria.android.rwplugin.MyApplication;

public abstract class BaseFragment extends Fragment {
    public SharedPreferences sharedPreferences;
    protected Context pluginContext;
    protected LayoutInflater pluginInflater;
    protected LoadingDialog customLoadingDialog;
    /**
     * Fragment 抽象方法 初始化数据，在onViewCreated 中
     */
    protected abstract void initData();

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // When the host is the plugin package itself, the activity serves as the context;
        // otherwise a package context is created. If that package is not found, the stack trace is
        // printed and pluginContext and pluginInflater stay null.
        try {
            if (PackageUtil.isSamePackage(getActivity(), "com.jalroria.android.rwplugin")) {
                pluginContext = getActivity();
            } else {
                pluginContext = getActivity().createPackageContext("com.jalroria.android.rwplugin", 0);
            }
            pluginInflater = (LayoutInflater) pluginContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            AppConfig.initPrefs(pluginContext);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferences = MyApplication.getPrefs();
    }

    /**
     * View Create
     *
     * @param view
     * @param savedInstanceState
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Injection comes before initData so the subclass can use its bound views there.
        ButterKnife.inject(this, view);

        initData();

        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Closes a loading dialog that is still showing when the fragment returns to the
        // foreground.
        dismissCustomLoadingDialog();
    }

    /**
     * 显示进度对话框
     */
    public void showCustomLoadingDialog(final Context context, final Context pluginContext) {
        try {
            // The dialog is built once and reused, so the context arguments only matter on the
            // first call; any exception is printed rather than thrown.
            if (customLoadingDialog == null) {
                customLoadingDialog = new LoadingDialogBuilder(context, pluginContext).create();
            }
            customLoadingDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消进度对话框
     */
    public void dismissCustomLoadingDialog() {
        if (customLoadingDialog != null) {
            customLoadingDialog.dismiss();
        }
    }
}
