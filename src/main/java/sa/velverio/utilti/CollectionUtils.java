package sa.velverio.utilti;

import java.util.ArrayList;
import java.util.Collection;

public class CollectionUtils {

    public interface Predicate<T> {
        boolean apply(T item);
    }

    // The elements of the collection that the predicate accepts, in their order
    public static <T> Collection<T> filter(Collection<T> collection, Predicate<T> predicate) {
        Collection<T> result = new ArrayList<>();
        if (collection == null)
            return result;
        for (T item : collection) {
            if (predicate.apply(item))
                result.add(item);
        }
        return result;
    }
}
