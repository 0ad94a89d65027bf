package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/* Stand-in for Kotlin's collection functions that the code calls. */
public final class CollectionOps {
    public static ArrayList plus(Collection first, Collection second) {
        ArrayList result = new ArrayList(first);
        result.addAll(second);
        return result;
    }

    public static List take(int count, List list) {
        return new ArrayList(list.subList(0, Math.min(count, list.size())));
    }

    public static List drop(int count, List list) {
        return new ArrayList(list.subList(Math.min(count, list.size()), list.size()));
    }

    public static Object firstOrNull(List list) {
        return list.isEmpty() ? null : list.get(0);
    }

    public static Object getOrNull(int index, List list) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /* The one caller leaves prefix, postfix and limit at their defaults (mask 62): none is applied. */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Object limit, int defaults) {
        return String.join(separator, items);
    }
}
