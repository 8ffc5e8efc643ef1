/*
 * LitePal-backed row holding content, an image and two text fields, also usable as a multi-type
 * list item and as a Serializable extra. The item type comes from the row id, so rows alternate
 * between two layouts by id parity.
 */
package cook.book.meight.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class BabyModel extends LitePalSupport implements MultiItemEntity, Serializable {

    private String content;
    private long id;
    private String img;
    private String miaoshu;
    private String title;

    public String getContent() {
        return this.content;
    }

    public long getId() {
        return this.id;
    }

    public String getImg() {
        return this.img;
    }

    @Override
    public int getItemType() {
        // Even ids give 2 and odd ids give 1, e.g. id 4 → 2 and id 7 → 1; a negative odd id leaves
        // a remainder of -1, so it also falls to 1.
        if (this.id % 2 == 0) {
            return 2;
        }
        return 1;
    }

    public String getMiaoshu() {
        return this.miaoshu;
    }

    public String getTitle() {
        return this.title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
