/*
 * Empty holder for style resource ids; private constructor blocks instantiation.
 */
package cook.book.meight;

public final class R$style {
    private R$style() {}
}
