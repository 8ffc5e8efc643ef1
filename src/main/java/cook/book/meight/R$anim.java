/*
 * Empty holder for anim resource ids; private constructor blocks instantiation.
 */
package cook.book.meight;

public final class R$anim {
    private R$anim() {}
}
