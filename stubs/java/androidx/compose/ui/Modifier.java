package androidx.compose.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/* Stand-in for Compose's Modifier: an ordered list of elements, each a name and its values. */
public class Modifier {
    public static final Modifier$Companion Companion = new Modifier$Companion();
    public final List<List<Object>> elements;

    protected Modifier(List<List<Object>> elements) {
        this.elements = elements;
    }

    /**
     * This stub appends raw values as one element, unlike Compose, whose then joins another
     * Modifier.
     */
    public Modifier then(Object... element) {
        List<List<Object>> more = new ArrayList<>(elements);
        more.add(Arrays.asList(element));
        return new Modifier(more);
    }

    @Override
    public String toString() {
        return elements.toString();
    }
}
