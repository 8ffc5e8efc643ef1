/*
 * Empty holder for dimen resource ids; private constructor blocks instantiation.
 */
package cook.book.meight;

public final class R$dimen {
    private R$dimen() {}
}
