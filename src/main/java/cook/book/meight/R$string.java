/*
 * Empty holder for string resource ids; private constructor blocks instantiation.
 */
package cook.book.meight;

public final class R$string {
    private R$string() {}
}
