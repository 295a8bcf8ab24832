/*
 * Supplies the selected index that the pager and list adapters compare with positions.
 */
package app.ui;

public interface PageIndexProvider {

    public int getCurrentIndex();

}
