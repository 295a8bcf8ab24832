package ui.view;

public interface ProgressView {

    /**
     * id is the id of the task reporting progress, as PathTask passes it.
     */
    void showProgress(String mess, int id);
}
