/*
 * A LitePal record for one log entry: a title, content, an image string and three date strings.
 * LitePalSupport supplies saving and querying, and Serializable lets a whole record be put in an
 * Intent extra. The date strings have setters but no getters here.
 */
package cook.book.meight.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * One saved log: date is the first save's minute stamp, month ("MM月") and day ("dd") the last
 * save's.
 */
public class LogModel extends LitePalSupport implements Serializable {
    private long id;
    private String title;
    private String content;
    private String img;
    private String date;
    private String month;
    private String day;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
