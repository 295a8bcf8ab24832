/*
 * Runs on the main thread and hands the built pages, together with the titles of the task that
 * built them, to the presenter's view.
 */
package presenter;

import java.util.ArrayList;
import java.util.LinkedHashMap;

class StatisticsPageViewTask implements Runnable {

    final StatisticsPageTask task;
    final ArrayList<ArrayList<LinkedHashMap<String, String>>> pages;

    StatisticsPageViewTask(StatisticsPageTask task, ArrayList<ArrayList<LinkedHashMap<String, String>>> pages) {
        this.task = task;
        this.pages = pages;
    }

    public void run() {
        task.presenter.view.loadMainPageDataView(pages, task.titles);
    }

}
