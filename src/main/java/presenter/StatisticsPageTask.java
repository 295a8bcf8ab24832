/*
 * Runs on the presenter's executor, where the queries are made through the presenter's shared dao
 * and summarizer. For each title, in order, it builds one list of block maps, and then posts all
 * the pages together to the main thread. That task is StatisticsPageViewTask, which passes the
 * pages on with the same titles list, so pages.get(i) belongs to titles.get(i).
 */
package presenter;

import data.model.ChartItem;
import data.model.CxmlInfo;
import data.model.WdTitle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * A title's TB_PDA_RW_HZ_BTPZ rows (by BTTYPE) lead to their TB_PDA_RW_HZ_HZPZ rows (by BTXH); each
 * of those is one block of the title's page.
 */
class StatisticsPageTask implements Runnable {

    final SimpleStatisticsPresenter presenter;
    final List<WdTitle> titles;

    StatisticsPageTask(SimpleStatisticsPresenter presenter, List<WdTitle> titles) {
        this.presenter = presenter;
        this.titles = titles;
    }

    public void run() {
        ArrayList<ArrayList<LinkedHashMap<String, String>>> pages = new ArrayList<>();
        for (WdTitle title : titles) {
            ArrayList<LinkedHashMap<String, String>> blocks = new ArrayList<>();
            for (CxmlInfo info : presenter.summarizer.toQueryList(presenter.dao.queryByBtType(title.getBtType()))) {
                for (ChartItem item : presenter.summarizer.toDetailList(presenter.dao.queryByBtxh(info.getBtxh()))) {
                    // LinkedHashMap keeps the keys in insertion order. BLOCK_TITLE and
                    // DCID_TITLE_NAME both carry the item's hzmc, and BLOCK_LOGO and BLOCK_ICON
                    // both carry its icon.
                    LinkedHashMap<String, String> block = new LinkedHashMap<>();
                    block.put("BLOCK_TITLE", item.getHzmc());
                    block.put("BLOCK_STATISTICS", item.getHzsql());
                    block.put("DCID_TITLE_NAME", item.getHzmc());
                    block.put("BLOCK_DCID", item.getDcid());
                    block.put("BLOCK_DEFAULT_RADIO", item.getDcdxDefaultRadio());
                    block.put("BLOCK_LOGO", item.getIcon());
                    block.put("BLOCK_BGCOLOR", item.getBgColor());
                    block.put("BLOCK_ICON", item.getIcon());
                    blocks.add(block);
                }
            }
            // A title with no rows still adds an empty list, so page indexes stay aligned with the
            // title indexes.
            pages.add(blocks);
        }
        presenter.getMainThread().post(new StatisticsPageViewTask(this, pages));
    }

}
