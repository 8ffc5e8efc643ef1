/*
 * Empty holder for drawable resource ids; private constructor blocks instantiation.
 */
package cook.book.meight;

public final class R$drawable {
    private R$drawable() {}
}
