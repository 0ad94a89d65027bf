/*
 * Returns one fixed colour value and ignores the composer and flag arguments.
 */
package unnamed;

/* The brand colour. */
public final class Brand {
    public static long getBrandGreen(Composer composer, int changed) {
        return 0xFF2E7D32L;
    }
}
