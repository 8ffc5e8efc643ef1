/*
 * Empty holder for animator resource ids; private constructor blocks instantiation.
 */
package cook.book.meight;

public final class R$animator {
    private R$animator() {}
}
