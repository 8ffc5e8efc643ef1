/*
 * Empty holder for styleable resource ids; private constructor blocks instantiation.
 */
package cook.book.meight;

public final class R$styleable {
    private R$styleable() {}
}
