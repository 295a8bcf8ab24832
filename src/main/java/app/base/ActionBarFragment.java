/*
 * Base for fragments that show a titled action bar with a return control above one of four
 * layouts. The bundle given to setArguments supplies the title, and a blank title falls back to a
 * default. onCreateView picks the layout from the plugin's rw_ui_style resource and hands it to
 * the matching subclass hook. onViewCreated then stores the root view and builds the action bar,
 * whose return control finishes the host activity. The loading-dialog helper reports back through
 * onDialogNotifyMonitor, which reinstalls that return listener.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.dialog.DialogNotifyMonitor;
import app.dialog.LoadingDialogUtil;

import com.jalroria.android.commonlibrary.changeskin.SkinManager;
import com.jalroria.android.commonlibrary.widget.ActionBarHolder;
import com.jalroria.android.rwplugin.R;

import org.apache.commons.lang3.StringUtils;

public abstract class ActionBarFragment extends BaseFragment implements DialogNotifyMonitor {

    protected String functionName;
    protected String titleName;
    protected LinearLayout topParentView;
    protected LinearLayout mainParentView;
    protected View rootView;
    protected boolean IS_ANSWER = false;
    private ActionBarHolder actionBarHolder;
    private LoadingDialogUtil loadingDialogUtil;

    /**
     * Needs rootView, so it is only valid after onViewCreated. Each call replaces
     * actionBarHolder.
     */
    private void initActionBar() {
        View actionbar = rootView.findViewById(R.id.actionbar);
        actionBarHolder = new ActionBarHolder(getActivity(), actionbar);
        actionBarHolder.setTitle(titleName); // 设置标题
        // actionbar左侧返回布局初始化
        actionbar.findViewById(R.id.actionbar_return).setVisibility(View.VISIBLE);
        setActionBarMonitorAnswer();
    }


    /**
     * Rebuilds the action bar on every visibility change so the title and return listener are
     * reapplied; this relies on rootView having been set in onViewCreated.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 更新标题栏
        initActionBar();
    }

    /**
     * Reads the title and function name from the bundle just stored by super, so args must be
     * non-null and those keys, when present, must hold strings.
     */
    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        functionName = (String) getArguments().getSerializable("functionName");
        titleName = (String) getArguments().getSerializable("intentTitle");
        if (StringUtils.isBlank(titleName)) {
            titleName = "任务";
        }
    }


    /**
     * The helper gets this fragment as its monitor, which routes dialog notifications to
     * onDialogNotifyMonitor.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialogUtil = new LoadingDialogUtil();
        loadingDialogUtil.setActivity(getActivity());
        loadingDialogUtil.setMonitor(this);
    }

    /**
     * Styles 1 to 4 each select a layout and its subclass hook, e.g. style 2 inflates the vertical
     * layout and calls topView; any other value returns null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = null;
        if (pluginContext.getResources().getInteger(R.integer.rw_ui_style) == 1) {
            //左侧列表右边是详细内容
            fragmentView = pluginInflater.inflate(R.layout.layout_main_horizontal, container, false);
            leftView(fragmentView);
        } else if (pluginContext.getResources().getInteger(R.integer.rw_ui_style) == 2) {
            //上侧标题下侧是详细内容
            fragmentView = pluginInflater.inflate(R.layout.layout_main_vertical, container, false);
            topView(fragmentView);
        } else if (pluginContext.getResources().getInteger(R.integer.rw_ui_style) == 3) {
            //tab形式
            fragmentView = pluginInflater.inflate(R.layout.layout_main_tab, container, false);
            tabView(fragmentView);
        } else if (pluginContext.getResources().getInteger(R.integer.rw_ui_style) == 4) {
            //TabLayout形式
            fragmentView = pluginInflater.inflate(R.layout.layout_main_tablayout, container, false);
            tabLayoutView(fragmentView);
        }

        return fragmentView;
    }


    /**
     * super runs first, so view injection and initData happen before rootView is assigned and
     * before the action bar exists.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        initActionBar();
        SkinManager.getInstance().applySkin(view);
    }

    // abstract方法
    protected abstract void tabLayoutView(View fragmentView);

    protected abstract void leftView(View fragmentView);

    protected abstract void tabView(View fragmentView);

    protected abstract void topView(View fragmentView);

    /**
     * ActionBar 监听
     */
    protected void setActionBarMonitorAnswer() {
        actionBarHolder.setReturnListener(new FinishOnClickListener(this));
    }

    @Override
    public void onDialogNotifyMonitor() {
        setActionBarMonitorAnswer();
    }
}
