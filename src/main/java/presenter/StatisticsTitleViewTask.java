/*
 * Main-thread half of the title load: passes the converted titles to the view of the presenter
 * that started the query.
 */
package presenter;

import data.model.WdTitle;

import java.util.List;

class StatisticsTitleViewTask implements Runnable {

    final StatisticsTitleTask task;
    final List<WdTitle> titles;

    StatisticsTitleViewTask(StatisticsTitleTask task, List<WdTitle> titles) {
        this.task = task;
        this.titles = titles;
    }

    public void run() {
        task.presenter.view.loadTitleListView(titles);
    }

}
