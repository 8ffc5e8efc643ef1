/*
 * Empty holder for color resource ids; private constructor blocks instantiation.
 */
package cook.book.meight;

public final class R$color {
    private R$color() {}
}
