package ui.presenter;

import android.content.ContentValues;

import data.model.WdTitle;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * flag1 and flag2 are the two USE_TJWD_FLAG values, and filter is matched against START_STYLE.
 */
class TitleLoadTask implements Runnable {

    final TitlePresenter presenter;
	final String filter;
	final String flag1;
	final String flag2;

	TitleLoadTask(TitlePresenter titlePresenter, String filter, String flag1, String flag2) {
        this.presenter = titlePresenter;
		this.filter = filter;
		this.flag1 = flag1;
		this.flag2 = flag2;
    }

    public void run() {

        List<ContentValues> source = new ArrayList<>();
		// When StringUtils.isNotBlank(filter) holds, the style query uses the filter. Otherwise the filter is
		// ignored and only flag1 and flag2 are used.
		if(StringUtils.isNotBlank(this.filter)){
			source.addAll(presenter.dao.queryWdpzByStyle(flag1, flag2, filter));
		} else {
			source.addAll(presenter.dao.queryByWdpzFlags(flag1, flag2));
		}
        List<WdTitle> titles = presenter.summarizer.toTaskList(source);
        presenter.getMainThread().post(new TitleViewTask(this, titles));

    }

}
