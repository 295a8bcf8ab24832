package ui.presenter;

/**
 * Queries one block's value and posts it, with the block's index as id, through PathTask.
 */
class ProgressTask implements Runnable {

    final StatsTask presenter;
    final String sql;
    final int id;

    ProgressTask(StatsTask statsTask, String sql, int index) {
        this.presenter = statsTask;
        this.sql = sql;
        this.id = index;
    }

    public void run() {
        String value = presenter.dao.querySingleValue(sql);
        presenter.getMainThread().post(new PathTask(this, value));
    }

}
