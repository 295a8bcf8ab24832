/*
 * Passes the CxmlInfo list built by MainLoadTask, together with that task's title, to
 * MainView.loadMainView.
 */
package ui.presenter;

import data.model.CxmlInfo;

import java.util.ArrayList;

class MainViewTask implements Runnable {

    final MainLoadTask task;

	final ArrayList<CxmlInfo> cxmlInfos;

	MainViewTask(MainLoadTask loadTask, ArrayList<CxmlInfo> cxmlInfos) {
        this.task = loadTask;
		this.cxmlInfos = cxmlInfos;
    }

    public void run() {
		task.presenter.view.loadMainView(this.cxmlInfos, task.title);
    }

}
