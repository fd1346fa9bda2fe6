package kefu;

/**
 * The customer-service entry of {@link app.kefu.ConsultHelper}, under the name its callers here
 * use.
 */
public class KefuHelper extends app.kefu.ConsultHelper {
}
