/*
 * Receives TitlePresenter results: one CxmlInfo list per title, and the title list from
 * TitleLoadTask.
 */
package ui.view;

import data.model.CxmlInfo;
import data.model.WdTitle;

import java.util.ArrayList;
import java.util.List;

public interface MainView {

    void loadMainView(ArrayList<CxmlInfo> cxmlInfos, WdTitle item);

    void loadWdTitleListView(List<WdTitle> wdTitles);

}
