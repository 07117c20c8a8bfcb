/*
 * A callback with one method that receives the clicked item as an untyped Object, so implementers
 * must cast it.
 */
package sa.velverio.hmlaty.core.events;

public interface RVItemClickListener {
    void onItemClick(Object object);
}
