/*
 * Empty holder for attr resource ids; private constructor blocks instantiation.
 */
package cook.book.meight;

public final class R$attr {
    private R$attr() {}
}
