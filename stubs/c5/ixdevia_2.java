// Stand-in for the Douyin open SDK's response base class (imported under its obfuscated name
// c5.ixdevia_2): the answer type (2 = authorization) and the error code and message.
package c5;

public abstract class ixdevia_2 {
    public int errorCode;
    public String errorMsg;

    public abstract int getType();
}
