/*
 * Declares one error-log collection call whose remote endpoint name is bound through the
 * ApiEndpoint annotation.
 */
package errorlog;

import api.ApiEndpoint;

public interface ErrorLogCollector {
    @ApiEndpoint("alipay.security.errorLog.collect")
    String collectErrorLog();
}
