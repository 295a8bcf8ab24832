/*
 * Callbacks for page data, given as nested lists of ordered string maps with their titles, and for
 * a title list.
 */
package ui.view;

import data.model.WdTitle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public interface MainPageView {

    void loadMainPageDataView(ArrayList<ArrayList<LinkedHashMap<String, String>>> pageHashMaps, List<WdTitle> wdTitles) ;

    void loadTitleListView(List<WdTitle> wdTitles);
}
