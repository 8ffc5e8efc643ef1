/*
 * Empty holder for integer resource ids; private constructor blocks instantiation.
 */
package cook.book.meight;

public final class R$integer {
    private R$integer() {}
}
