/*
 * Passes the titles converted by TitleLoadTask, built from either the style query or the flag
 * query, to MainView.loadWdTitleListView.
 */
package ui.presenter;

import data.model.WdTitle;

import java.util.List;

class TitleViewTask implements Runnable {

    final TitleLoadTask task;
	final List<WdTitle> titles;

	TitleViewTask(TitleLoadTask loadTask, List<WdTitle> titles) {
        this.task = loadTask;
		this.titles = titles;
    }

    public void run() {

		task.presenter.view.loadWdTitleListView(this.titles);
    }

}
