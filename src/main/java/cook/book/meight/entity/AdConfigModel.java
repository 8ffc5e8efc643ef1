/*
 * Holds a server reply with a status code, a message, a string-to-string map and two int flags,
 * each read and written through a plain getter and setter. Callers compare the code with the three
 * constants; an unset code stays 0, which equals ERRORCODE.
 */
package cook.book.meight.entity;

import java.util.Map;

public class AdConfigModel {

    public static final int ERRORCODE = 0;//错误
    public static final int USEREXISTCODE = 1;//用户存在
    public static final int SUCCESSCODE = 200;//成功

    private int code;
    private String msg;
    private Map<String, String> obj;
    /**
     * closeAd and vacation are plain ints with no range check and default to 0 when never set.
     */
    private int closeAd;
    private int vacation;

    public int getCloseAd() {
        return closeAd;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public int getVacation() {
        return vacation;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }
}
