/*
 * Empty holder for xml resource ids; private constructor blocks instantiation.
 */
package cook.book.meight;

public final class R$xml {
    private R$xml() {}
}
