/*
 * Declares one parameterless report call, tagged through ApiEndpoint with its operation type
 * string.
 */
package device.api;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import api.ApiEndpoint;

public interface DeviceReportService {

  /**
   * 上报设备信息接口
   */
  @ApiEndpoint("alipay.security.device.data.report")
  DataReportResult report();
}
