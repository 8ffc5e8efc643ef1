/*
 * Request URL constants: a base address that ends in a slash, plus two relative paths with no
 * leading slash that callers append to it.
 */
package cook.book.meight.entity;

public class ApiConfig {
    public static final String baseUrl = "http://203.0.113.1/m/";
    public static final String queryConfigByKey = "api/queryConfigByKey";//查询配置
    public static final String getPolicyInfo = "api/getPolicyInfo";//隐私政策
}
