/*
 * Empty holder for mipmap resource ids; private constructor blocks instantiation.
 */
package cook.book.meight;

public final class R$mipmap {
    private R$mipmap() {}
}
