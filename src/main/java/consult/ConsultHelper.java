package consult;

/**
 * The customer-service entry of {@link app.kefu.ConsultHelper}, under the name its callers here use.
 */
public class ConsultHelper extends app.kefu.ConsultHelper {
}
