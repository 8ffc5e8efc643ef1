/*
 * Empty holder for interpolator resource ids; private constructor blocks instantiation.
 */
package cook.book.meight;

public final class R$interpolator {
    private R$interpolator() {}
}
