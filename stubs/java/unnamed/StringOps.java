package unnamed;

import java.util.ArrayList;
import java.util.List;

/* Stand-in for Kotlin's split and trim of strings. */
public final class StringOps {
    public static List<String> split(CharSequence text, char[] delimiters) {
        List<String> parts = new ArrayList<>();
        String delimiterSet = new String(delimiters);
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            if (delimiterSet.indexOf(text.charAt(i)) >= 0) {
                parts.add(text.subSequence(start, i).toString());
                start = i + 1;
            }
        }
        parts.add(text.subSequence(start, text.length()).toString());
        return parts;
    }

    public static CharSequence trim(String text) {
        return text.strip();
    }
}
