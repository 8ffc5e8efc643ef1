/*
 * Empty holder for layout resource ids; private constructor blocks instantiation.
 */
package cook.book.meight;

public final class R$layout {
    private R$layout() {}
}
