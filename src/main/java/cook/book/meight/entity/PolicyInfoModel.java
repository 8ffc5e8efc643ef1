/*
 * Reply envelope for the policy request, holding a code, a message and a nested object. Field
 * defaults keep msg and obj non-null until a setter stores null, so getObj() returns an object on
 * a fresh instance.
 */
package cook.book.meight.entity;

public final class PolicyInfoModel {
    private int code;
    private String msg = "";
    private PolicyInfoObjModel obj = new PolicyInfoObjModel();

    public final int getCode() {
        return this.code;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final PolicyInfoObjModel getObj() {
        return this.obj;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setObj(PolicyInfoObjModel policyInfoObj) {
        this.obj = policyInfoObj;
    }

    @Override
    public String toString() {
        // obj is printed through its own toString, which shows only the page URL.
        return "PolicyInfoModel(code=" + this.code + ", msg='" + this.msg + "', obj=" + this.obj + ')';
    }
}
