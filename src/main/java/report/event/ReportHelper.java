/*
 * Wraps one ReportBuilder and finishes it for either a success or an error. Each path sets its
 * outcome field and the cost time, then hands the builder to ReportDispatcher for dispatch and
 * then record. The nested Builder fills the transaction ID, package, app version and API name
 * before build passes that same ReportBuilder on.
 */
package report.event;

import com.huawei.hms.location.api.request.BaseLocationReq;
import com.huawei.location.lite.common.report.ReportBuilder;

import packages.PackageInfoHelper;
import reporting.ReportDispatcher;

/**
 * 上报的2种处理场景: 成功与失败
 */
public final class ReportHelper {

  public ReportBuilder builder;
  public ReportHelper(ReportBuilder report) {  this.builder = report;   }

  /** 成功上报的处理流程 */
  public final void reportSuccess(String result) {
    builder.setResult(result);
    builder.setCostTime();
    ReportDispatcher.getInstance().dispatch(builder);
    ReportDispatcher.getInstance().record(builder);
    // Only the success path calls setCallTime, and it runs after dispatch and record.
    builder.setCallTime();
  }
  /** 失败上报的处理流程 */
  public final void reportError(String code) {
    builder.setErrorCode(code);
    builder.setCostTime();

    ReportDispatcher.getInstance().dispatch(builder);
    ReportDispatcher.getInstance().record(builder);
  }


  /**
   * 负责简化ReportHelper的构造步骤
   */
  public final static class Builder {

    public ReportBuilder report = new ReportBuilder();

    public final Builder withRequest(BaseLocationReq req) {
      // A null request leaves the transaction, package and version unset instead of throwing.
      if (req != null) {
        report.setTransactionID(req.getLocTransactionId());
        report.setPackage(req.getPackageName());
        // Whatever getAppVersion returns is stored as its String.valueOf text.
        report.setCpAppVersion( String.valueOf( PackageInfoHelper.getAppVersion(req.getPackageName())));
      }
      // 必须返回对单本身的引用!
      return this;
    }

    public final Builder withApiName(String str) {
      report.setApiName(str);
      return this;
    }

    /** 返回最后的成品 --> 组装需要一定步骤 */
    public final ReportHelper build() { return new ReportHelper(report); }

  }


}
