package unnamed;

import java.util.Collection;

/* Stand-in for Kotlin's collectionSizeOrDefault. */
public final class SizeHints {
    public static int collectionSizeOrDefault(Iterable items, int fallback) {
        return items instanceof Collection ? ((Collection) items).size() : fallback;
    }
}
