// Stand-in for the Douyin open SDK's request base class (imported under its obfuscated name
// c5.sq_2): a request the SDK hands to the app's event handler.
package c5;

public abstract class sq_2 {
}
