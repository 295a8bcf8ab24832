/*
 * Carries the table, where, order, group and limit strings of one query, and ChartLoadTask hands
 * it unchanged to PlanDao.savePlan. Fields start null and hold whatever the setters give, with no
 * check or default applied here.
 */
package data.model;

public class QueryParams {

    String sqlTable;

    String sqlWhere;

    String sqlOrder;

    String sqlGroup;

    String sqlLimit;

    public String getSqlTable() {
        return sqlTable;
    }

    public void setSqlTable(String sqlTable) {
        this.sqlTable = sqlTable;
    }

    public String getSqlWhere() {
        return sqlWhere;
    }

    public void setSqlWhere(String sqlWhere) {
        this.sqlWhere = sqlWhere;
    }

    public String getSqlOrder() {
        return sqlOrder;
    }

    public void setSqlOrder(String sqlOrder) {
        this.sqlOrder = sqlOrder;
    }

    public void setSqlLimit(String sqlLimit) {
        this.sqlLimit = sqlLimit;
    }

    public String getSqlGroup() {
        return sqlGroup;
    }

    public String getSqlLimit() {
        return sqlLimit;
    }

}
