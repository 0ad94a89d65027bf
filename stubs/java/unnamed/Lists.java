package unnamed;

import java.util.Collections;
import java.util.List;

/* Stand-in for Kotlin's listOf(element). */
public final class Lists {
    public static List listOf(Object element) {
        return Collections.singletonList(element);
    }
}
