package ui.presenter;

import android.content.ContentValues;

import data.model.WdTitle;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * filter, key and name hold btLike, lsql and isSfall.
 */
class TitleLoadTask implements Runnable {

    final TitlePresenter presenter;
	final String filter;
	final String key;
	final String name;

	TitleLoadTask(TitlePresenter titlePresenter, String btLike, String lsql, String isSfall) {
        this.presenter = titlePresenter;
		this.filter = btLike;
		this.key = lsql;
		this.name = isSfall;
    }

    public void run() {

        List<ContentValues> source = new ArrayList<>();
		// When StringUtils.isNotBlank(filter) holds, the style query uses the filter. Otherwise the filter is
		// ignored and only key and name are used.
		if(StringUtils.isNotBlank(this.filter)){
			source.addAll(presenter.dao.queryWdpzByStyle(key, name, filter));
		} else {
			source.addAll(presenter.dao.queryByWdpzFlags(key, name));
		}
        List<WdTitle> collections = presenter.summarizer.toTaskList(source);
        presenter.getMainThread().post(new TitleViewTask(this, collections));

    }

}
