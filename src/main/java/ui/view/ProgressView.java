package ui.view;

public interface ProgressView {

    /**
     * id is the block's index given to StatsTask.query.
     */
    void showProgress(String message, int id);
}
