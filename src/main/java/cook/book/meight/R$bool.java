/*
 * Empty holder for bool resource ids; private constructor blocks instantiation.
 */
package cook.book.meight;

public final class R$bool {
    private R$bool() {}
}
