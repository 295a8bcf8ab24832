/*
 * Delivers one title and its CxmlInfo list to MainView.loadMainView. MainLoopTask posts one of
 * these for each title, so the view is called once per title in the list.
 */
package ui.presenter;

import data.model.CxmlInfo;
import data.model.WdTitle;

import java.util.ArrayList;

class MainItemViewTask implements Runnable {

    final MainLoopTask task;

	final ArrayList<CxmlInfo> cxmlInfos;

	final WdTitle title;

	MainItemViewTask(MainLoopTask loopTask, ArrayList<CxmlInfo> cxmlInfos, WdTitle title) {
        this.task = loopTask;
		this.cxmlInfos = cxmlInfos;
		this.title = title;
    }

    public void run() {
		task.presenter.view.loadMainView(this.cxmlInfos, this.title);
    }

}
