package ui.view;

public interface StatisticsView {

    /**
     * Both values come from PlanDao.countRows for the two keys given.
     */
    void initStatisticsView(int maxCount, int finishCount);
}
