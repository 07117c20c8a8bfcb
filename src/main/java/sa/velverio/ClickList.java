/*
 * Callback a list reports a tapped row to, by its adapter position.
 */
package sa.velverio;

public interface ClickList {
    public void onClickGenericRow(int position);

}
