/*
 * Labels an exception by testing its lower-cased message in a fixed order, so a "connection reset"
 * message wins even when the exception is an EOFException.
 */
package unnamed;

import java.io.EOFException;
import java.util.Locale;

/* Names the kind of a failed exchange: RESET, EOF, H2_<code> or OTHER. */
public final class ErrorClassifier {
    public static String classify(Exception exception) {
        // String.valueOf turns a null message into "null", so an exception without a message is
        // labelled OTHER unless it is an EOFException.
        String message = String.valueOf(exception.getMessage()).toLowerCase(Locale.ROOT);
        if (message.contains("connection reset")) {
            return "RESET";
        }
        if (exception instanceof EOFException || message.contains("unexpected end of")) {
            return "EOF";
        }
        if (message.startsWith("stream was reset: ")) {
            // 18 is the length of the prefix, so "stream was reset: cancel" gives H2_CANCEL.
            return "H2_" + message.substring(18).toUpperCase(Locale.ROOT);
        }
        return "OTHER";
    }
}
