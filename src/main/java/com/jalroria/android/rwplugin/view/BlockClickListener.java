/*
 * Handles a tap on one statistics block. Nothing happens unless the owning view's access check
 * passes. A block whose value text is still empty only shows a wait toast. A block whose
 * BLOCK_LOGO starts with "0" shows a toast built from that value. Any other block forwards its
 * title, id and default value to the view's StatisticsClickListener.
 */
package com.jalroria.android.rwplugin.view;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jalroria.android.commonlibrary.widget.ToastUtil;
import org.apache.commons.lang3.StringUtils;

import java.util.LinkedHashMap;

class BlockClickListener implements View.OnClickListener {

    final SimpleStatisticsView statisticsView;
    final TextView dataView;
    /**
     * The block's own row from the page data, the same map SimpleStatisticsView used to build this
     * block.
     */
    final LinkedHashMap<String, String> blockData;

    BlockClickListener(SimpleStatisticsView view, TextView textView, LinkedHashMap<String, String> data) {
        statisticsView = view;
        dataView = textView;
        blockData = data;
    }

    @Override
    public void onClick(View view) {

        // 检查当前是否允许响应点击
        if (statisticsView.accessController.check()) {

            // 没有统计数据的情况下不能响应
            if ("".equals(dataView.getText())) {
                ToastUtil.showToast(statisticsView.context, "正在准备数据...请稍后", Toast.LENGTH_SHORT);
                return;
            }

            // For a value starting with "0", the toast shows the characters between the first and
            // the last, e.g. "0Saved!" shows "Saved". A bare "0" shows nothing, and such a block
            // never opens a target.
            String blockLogoVal = blockData.get("BLOCK_LOGO");
            if (StringUtils.isNotBlank(blockLogoVal) && blockLogoVal.startsWith("0")) {
                try {
                    if (blockLogoVal.length() - 1 > 0) {
                        ToastUtil.showToast(statisticsView.context, blockLogoVal.substring(1, blockLogoVal.length() - 1), Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            String modelName = blockData.get("DCID_TITLE_NAME");
            String dcid = blockData.get("BLOCK_DCID");
            String dcid_default_val = blockData.get("BLOCK_DEFAULT_RADIO");

            // Opens the target only if a listener is set and all three values pass StringUtils.isNotBlank.
            // Otherwise the click is ignored.
            if (statisticsView.clickListener != null && StringUtils.isNotBlank(modelName) && StringUtils.isNotBlank(dcid) && StringUtils.isNotBlank(dcid_default_val)) {
                statisticsView.clickListener.onStaticsViewItemClick(modelName, dcid, dcid_default_val);
            }
        }

    }

}
