package ui.presenter;

import android.content.ContentValues;

import data.model.CxmlInfo;
import data.model.WdTitle;

import java.util.ArrayList;
import java.util.List;

class MainLoopTask implements Runnable {

    final TitlePresenter presenter;
	final List titles;

	MainLoopTask(TitlePresenter titlePresenter, List list) {
        this.presenter = titlePresenter;
		this.titles = list;
    }

    public void run() {

		// Queries titles one by one in list order and hands over a view call after each. An empty
		// list makes no view call.
		for (WdTitle title : (List<WdTitle>) titles) {
			List<ContentValues> source = presenter.dao.queryByBtType(title.getBtType());

			ArrayList<CxmlInfo> cxmlInfos = presenter.summarizer.toQueryList(source);

			presenter.getMainThread().post(new MainItemViewTask(this, cxmlInfos, title));
		}

    }

}
