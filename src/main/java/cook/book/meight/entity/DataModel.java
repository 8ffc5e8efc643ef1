/*
 * LitePal-backed row for a list entry with a title, image, content, a description, a type string
 * and an int collect value, also usable as a multi-type list item and a Serializable extra. Its
 * layout type alternates by id parity.
 */
package cook.book.meight.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport implements MultiItemEntity, Serializable {
    /**
     * Plain int with no range check; 0 when never set.
     */
    private int collect;
    private String content;
    /**
     * The field is named describe but is reached only through getMiaoshu and setMiaoshu, so
     * queries must use the column name describe.
     */
    private String describe;
    private long id;
    private String img;
    private String title;
    private String type;

    public int getCollect() {
        return this.collect;
    }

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
        // Even id → 2, odd id → 1; e.g. id 10 → 2 and id 3 → 1.
        if (this.id % 2 == 0) {
            return 2;
        }
        return 1;
    }

    public String getMiaoshu() {
        return this.describe;
    }

    public String getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }

    public void setCollect(int collect) {
        this.collect = collect;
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

    public void setMiaoshu(String describe) {
        this.describe = describe;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
