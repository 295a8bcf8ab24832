/*
 * setBusy receives the boolean that PlanDao.savePlan returned, by way of ChartNotifyTask.
 */
package ui.view;

public interface BusyView {

    void setBusy(boolean success);

}
