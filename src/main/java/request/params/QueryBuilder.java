/*
 * Turns the entries of a ParamMap's HashMap into a query string joined by & and a key list joined
 * by ;, building both in a single pass over the map.
 */
package request.params;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 把参数表拼成查询串和键名列表
 */
public final class QueryBuilder {

  public ParamMap params; // 外界传递过来的query参数

  public QueryBuilder(ParamMap paramMap) {
    this.params = paramMap; // 外界传递过来的query参数
  }

  public static final class  ParamMap {

    public HashMap  map = new HashMap(4);

  }

  /** 返回两项: 查询串 k1=v1&k2=v2... 和键名列表 k1;k2... */
  public final String[] encodeParams() {

    // a=1&b=2&c=3
    StringBuffer queryLine = new StringBuffer("");

    // 键名列表 a;b;c
    StringBuffer auditLine = new StringBuffer("");

    // 扫描出一条参数列表 k1=v1&k2=v2&k3=v3...
    Map.Entry entry;
    // Order follows HashMap iteration, not insertion. Keys and values are cast to String, so other
    // types throw ClassCastException. A null value is appended as the text null.
    for(Iterator it = params.map.entrySet().iterator(); it.hasNext();) {
      entry = (Map.Entry)it.next();
      queryLine.append((String)entry.getKey()).append("=").append((String)entry.getValue()).append("&");
      auditLine.append((String)entry.getKey()).append(";");
    }

    /** a=1&b=2&c=3&d=4  key1;key2;key3;key4 */
    return new String[ ]{
        (TextUtils.isEmpty( queryLine)) ? "" : queryLine.substring(0, queryLine.length()-1),
        (TextUtils.isEmpty(auditLine)) ? "" : auditLine.substring(0, auditLine.length()-1)
    } ;

  }

}
