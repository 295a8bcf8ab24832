package ui.view;

public interface StatisticsView {

    /**
     * Both values come from PlanDao.countRows for the two queries given.
     */
    void initStatisticsView(int maxCount, int finishCount);
}
