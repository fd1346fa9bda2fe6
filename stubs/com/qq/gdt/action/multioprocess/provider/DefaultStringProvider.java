// Stand-in for the Tencent GDT action SDK's built-in value provider (vendor AAR only, not served),
// under the name ProviderRegistry uses. Its value comes from the SDK's own store, which the stand-in
// does not have (like GDTAction's stand-in, which has no click id), so it offers none.
package com.qq.gdt.action.multioprocess.provider;

public class DefaultStringProvider implements StringProvider {

    @Override
    public String getValue() {
        return null;
    }
}
