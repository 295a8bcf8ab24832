/*
 * Runs MainLoadTask's query and conversion for each title of a list within one executor task.
 */
package ui.presenter;

import android.content.ContentValues;

import data.model.CxmlInfo;
import data.model.WdTitle;

import java.util.ArrayList;
import java.util.List;

class MainLoopTask implements Runnable {

    final TitlePresenter presenter;
	final List<WdTitle> titles;

	MainLoopTask(TitlePresenter titlePresenter, List<WdTitle> titles) {
        this.presenter = titlePresenter;
		this.titles = titles;
    }

    public void run() {

		for (WdTitle title : titles) {
			List<ContentValues> source = presenter.dao.queryByBtType(title.getBtType());

			ArrayList<CxmlInfo> cxmlInfos = presenter.summarizer.toQueryList(source);

			// Each title's result is posted as soon as it is built, so earlier titles can reach
			// the view before later ones are queried. An empty list posts nothing.
			presenter.getMainThread().post(new MainItemViewTask(this, cxmlInfos, title));
		}

    }

}
