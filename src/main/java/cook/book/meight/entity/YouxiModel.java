/*
 * LitePal-backed row of nine public string fields; every value, including score, is stored and
 * read as text.
 */
package cook.book.meight.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel extends LitePalSupport {

    public String biaoqian;
    public String huamian;
    public String image;
    public String renqi;
    public String score;
    public String sysId;
    public String title;
    public String type;
    public String yunyingshang;

}
