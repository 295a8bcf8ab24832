/*
 * Loads the main view for one title. It queries rows by the title's btType through PlanQueryDao,
 * converts them into CxmlInfo with the summarizer, and posts a MainViewTask, which reads the title
 * back from this task.
 */
package ui.presenter;

import android.content.ContentValues;

import data.model.CxmlInfo;
import data.model.WdTitle;

import java.util.ArrayList;
import java.util.List;

class MainLoadTask implements Runnable {

    final TitlePresenter presenter;
	final WdTitle title;

	MainLoadTask(TitlePresenter titlePresenter, WdTitle wdTitle) {
        this.presenter = titlePresenter;
		this.title = wdTitle;
    }

    public void run() {

        List<ContentValues> source = presenter.dao.queryByBtType(title.getBtType());

        ArrayList<CxmlInfo> cxmlInfos = presenter.summarizer.toQueryList(source);

        presenter.getMainThread().post(new MainViewTask(this, cxmlInfos));

    }

}
