/*
 * Empty holder for id resource ids; private constructor blocks instantiation.
 */
package cook.book.meight;

public final class R$id {
    private R$id() {}
}
