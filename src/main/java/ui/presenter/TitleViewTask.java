package ui.presenter;

import java.util.List;

class TitleViewTask implements Runnable {

    final TitleLoadTask task;
	final List items;

	TitleViewTask(TitleLoadTask lTaskManager, List items) {
        this.task = lTaskManager;
		this.items = items;
    }

    public void run() {

		// Passes the WdTitle list built by toTaskList unchanged.
		task.presenter.view.loadWdTitleListView(this.items);
    }

}
