/*
 * Minimal policy reply with public fields; the nested object keeps only privContent, and the codes
 * repeat AdConfigModel's constants.
 */
package cook.book.meight.entity;

public class PolicyModel {

    public static final int ERRORCODE = 0;//错误
    public static final int USEREXISTCODE = 1;//用户存在
    public static final int SUCCESSCODE = 200;//成功

    public int code;
    public String msg;
    public Obj obj;

    public static class Obj {
        public String privContent;
    }


}
