/*
 * Empty holder for raw resource ids; private constructor blocks instantiation.
 */
package cook.book.meight;

public final class R$raw {
    private R$raw() {}
}
