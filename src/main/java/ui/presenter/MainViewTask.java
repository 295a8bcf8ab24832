package ui.presenter;

import java.util.ArrayList;

class MainViewTask implements Runnable {

    final MainLoadTask task;

	final ArrayList pages;

	MainViewTask(MainLoadTask lTaskManager, ArrayList pages) {
        this.task = lTaskManager;
		this.pages = pages;
    }

    public void run() {
		// pages is the CxmlInfo list from toQueryList, passed with the requesting title.
		task.presenter.view.loadMainView(this.pages, task.title);
    }

}
