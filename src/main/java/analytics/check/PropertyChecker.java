/*
 * Reads Android system properties by reflection on android.os.SystemProperties.get(key, default),
 * returning an empty string for an unset key or for any of the caught reflection failures. It also
 * holds the check switch and the static cached setting value that HaReporter reads and writes.
 */
package analytics.check;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import logging.Logger;

/**
 * 读取系统属性，并保存OOBE检查的开关与状态
 */
public final class PropertyChecker {

  /** 是否开启OOBE检查 */
  public boolean enabled = true;

  /** hw_app_analytics_state 的缓存值: 1 --> 上报事件，0 --> 屏蔽上报事件 */
  public static int cachedState = -1;

  public final Logger logger;

  public PropertyChecker(Logger logger) {  this.logger =  logger;  }

  /**
   * 通过反射读取系统属性，失败时返回空串
   */
  public final String getSystemProperty(String property) {

    String str = "";

    try {

      Class clazz = Class.forName("android.os.SystemProperties");

      Method getMethod = clazz.getDeclaredMethod("get", new Class[]{String.class, String.class});

      // get is static, so the Class passed as receiver is ignored. The empty default makes an
      // unset property return the empty string.
      str = (String) getMethod.invoke(clazz, new Object[]{property,  ""});

    } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException
        | IllegalArgumentException | InvocationTargetException | ClassCastException e) {

      // Only this log line marks a failure; the caller gets the same empty string as for an unset
      // property.
      this.logger.error("An exception occurred while reading: getSystemProperties:" + property);

    }
    return str;

  }


}
