/*
 * Wraps a HiAnalytics instance and gates each event on a per-device consent check. The constructor
 * rejects an empty collect URL, creates a PropertyChecker and builds the instance. reportEvent
 * then sends an event only when isEnabledUserExperience allows it. That check looks at the
 * checker's enabled flag, the device manufacturer, the region properties and the secure setting
 * hw_app_analytics_state. It stores the setting in the static PropertyChecker.cachedState, which
 * all reporters share. Send failures are logged as warnings and never thrown to the caller.
 */
package analytics.check;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.huawei.hianalytics.process.HiAnalyticsConfig;
import com.huawei.hianalytics.process.HiAnalyticsInstance;
import com.huawei.wisesecurity.kfs.exception.ParamException;

import net.ContentTypeResolver;
import events.AnalyticsEvent;
import events.ParamsEvent;
import logging.Logger;
import styles.DateInputStyleable;

import java.util.Locale;

/**
 * 封装HiAnalyticsInstance的初始化与事件上报，上报前按OOBE状态判断是否允许上报
 */
public final class HaReporter {

  /**
   * reportEvent drops every event while this is null.
   */
  public HiAnalyticsInstance instance = null;

  /** 读取系统属性与OOBE状态 */
  public final PropertyChecker checker;
  public final Logger logger;


  /**
   * url为空时抛出ParamException
   */
  public HaReporter(Context context, String appId, String url, Logger logger)
      throws  ParamException {

    // This check runs before logger is assigned, so a null or empty url fails without logging
    // anything.
    if (TextUtils.isEmpty(url)) { throw new ParamException(); }


    this.logger = logger;
    this.logger.i("HaReporter", "hiAnalyticsUrl is " + url);
    // The checker shares this logger, and isEnabledUserExperience logs through checker.logger.
    this.checker  = new PropertyChecker(logger);
    this.initInstance(url, context, appId);
  }

  /**
   * 使用上报地址创建HiAnalyticsInstance
   */
  public final void initInstance(String hiAnalyticsUrl, Context context, String appId) {

    // One config, with UUID disabled, serves as both the maintenance and the operation config
    // below.
    HiAnalyticsConfig config = new HiAnalyticsConfig.Builder()
        .setCollectURL(hiAnalyticsUrl)
        .setEnableUUID(false).build();

    // Calling initInstance again replaces instance with a newly built one for the given appId.
    HiAnalyticsInstance hiAnalyticsInstance = new HiAnalyticsInstance.Builder(context)
        .setMaintConf(config)
        .setOperConf(config)
        .refresh(appId);

    this.instance = hiAnalyticsInstance;
  }


  public void reportEvent( Context context, AnalyticsEvent evt) {
    if (this.instance == null) {
      this.logger.i("HaReporter", "onEvent null == analyticsInstance");
      return;
    }
    if (this.isEnabledUserExperience( context) == false) {
      this.logger.i("HaReporter", "onEvent isEnabledUserExperience is false");
      return;
    }
    try {
      // The event must be a ParamsEvent, because its params are passed along. Any other
      // AnalyticsEvent makes the cast throw ClassCastException, which the catch below turns into a
      // warning log.
      this.instance.onEvent(ContentTypeResolver.resolve( 2), evt.getEventId(), ((ParamsEvent)evt).params);
      this.logger.i("HaReporter", "onEvent success");
    } catch (Exception e) {
      this.logger.w("HaReporter", DateInputStyleable.newBuilder( "onEvent fail : ").append(e.getMessage()).toString());

    }
  }

  /**
   * 按OOBE状态判断是否允许上报
   *
   * @return true 表示可以上报数据，如果false则禁止上报事件
   */
  private boolean isEnabledUserExperience(Context context) {

    boolean shouldReport = true;

    // When the checker's check is switched off, every event is allowed and no setting is read.
    if (checker.enabled == false) {
      checker.logger.i("BIChecker", "oobe check is off, report is on");
      return true;
    }
    // Devices from any other manufacturer report without reading the region or the setting.
    if (!"HUAWEI".equalsIgnoreCase( Build.MANUFACTURER)) {
      checker.logger.i("BIChecker", "not huawei device, report is on");
      return true;
    }
    if (context == null) {
      // 这里禁止引用可能为null的上下文，
      return false;
    }
    boolean isChinaRom = false;

    // 1.读取区域类型为中国
    String regionName = checker.getSystemProperty("ro.product.locale.region");
    // The region comes from the first non-empty source. ro.product.locale.region must equal cn,
    // ro.product.locale need only contain cn in any case, and the default Locale country must
    // equal cn. For example, ro.product.locale zh-CN lowercases to zh-cn, which contains cn, so
    // the device counts as China.
    if (!TextUtils.isEmpty(regionName)) {
      isChinaRom = ("cn".equalsIgnoreCase(regionName));
    } else {
      // 2.读不到区域时，读取ro.product.locale，再退回到默认Locale的国家
      regionName = checker.getSystemProperty("ro.product.locale");
      if (!TextUtils.isEmpty(regionName)) {
        isChinaRom = regionName.toLowerCase(Locale.US).contains("cn");
      } else {
        regionName = Locale.getDefault().getCountry();
        if (TextUtils.isEmpty(regionName)) {
          // An empty default country is treated as outside China.
          isChinaRom = false;
        } else {
          isChinaRom = ("cn".equalsIgnoreCase(regionName));
        }
      }
    }

    // 非中国区域，读取OOBE设置，值为1时才上报
    if (isChinaRom == false) {
      checker.logger.i("BIChecker", "not ChinaROM");
      try {
        // A found setting overwrites the shared cachedState. A missing setting leaves the previous
        // value in place, for example -1 on first use, and forces false.
        PropertyChecker.cachedState = Settings.Secure.getInt(context.getContentResolver(),
            "hw_app_analytics_state");
        checker.logger.i("BIChecker", "hw_app_analytics_state value is " + PropertyChecker.cachedState);
      } catch (Settings.SettingNotFoundException e) {
        checker.logger.i("BIChecker", "Get OOBE failed");
        shouldReport = false;
      }
      // Outside China only the value 1 allows reporting; 0 or -1 blocks it.
      if (PropertyChecker.cachedState != 1) {
        shouldReport = false;
      }
    } else if (PropertyChecker.cachedState == 0) {
      // 中国区域，缓存的OOBE值为0时不上报
      shouldReport = false;
    }

    return shouldReport;
  }
}
