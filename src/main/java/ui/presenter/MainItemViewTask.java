package ui.presenter;

import data.model.WdTitle;

import java.util.ArrayList;

class MainItemViewTask implements Runnable {

    final MainLoopTask task;

	final ArrayList pages;

	final WdTitle title;

	MainItemViewTask(MainLoopTask lTaskManager, ArrayList pages, WdTitle title) {
        this.task = lTaskManager;
		this.pages = pages;
		this.title = title;
    }

    /**
     * Carries its own title, so each call pairs with the rows loaded for that title.
     */
    public void run() {
		task.presenter.view.loadMainView(this.pages, this.title);
    }

}
