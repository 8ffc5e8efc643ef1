/*
 * Empty holder for plurals resource ids; private constructor blocks instantiation.
 */
package cook.book.meight;

public final class R$plurals {
    private R$plurals() {}
}
