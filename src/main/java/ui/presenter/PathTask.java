/*
 * Shows a message in the view of the ProgressTask's presenter, tagged with that task's id.
 */
package ui.presenter;

class PathTask implements Runnable {

    final ProgressTask task;
    final String message;

    PathTask(ProgressTask progressTask, String message) {
        this.task = progressTask;
        this.message = message;
    }

    public void run() {
        this.task.presenter.view.showProgress(this.message, this.task.id);
    }

}
