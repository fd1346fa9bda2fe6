/*
 * Holds payment settings as public static mutable fields: an enabled switch that starts false, a
 * gateway URL and a public key string, which any code can read or reassign.
 */
package app.config;

/**
 * Pay config.
 */
public final class PayConfig {
    /**
     * Whether payment is enabled.
     */
    public static boolean enabled = false;

    // 支付宝网关地址与公钥
    public static String gatewayUrl = "https://mobilegw.alipay.com/mgw.htm";
    public static String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDENksAVqDoz5SMCZq0bsZwE+I3NjrANyTTwUVSf1+ec1PfPB4tiocEpYJFCYju9MIbawR8ivECbUWjpffZq5QllJg+19CB7V5rYGcEnb/M7CS3lFF2sNcRFJUtXUUAqyR3/l7PmpxTwObZ4DLG258dhE2vFlVGXjnuLs+FI2hg4QIDAQAB";
}
