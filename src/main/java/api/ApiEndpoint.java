package api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A method annotated with {@code ApiEndpoint} is an endpoint.
 */

@Target(ElementType.METHOD) @Retention(RetentionPolicy.RUNTIME)
public @interface ApiEndpoint {
    /**
     * The value is the operation type string, for example "alipay.security.device.data.report" on
     * DeviceReportService.
     */
    String value () ; // operation type of the endpoint
}
