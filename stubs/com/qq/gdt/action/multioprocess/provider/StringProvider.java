// Stand-in for the Tencent GDT action SDK's value provider (vendor AAR only, not served), under the
// name ProviderRegistry uses: one source of a string value, null or empty when it has none.
package com.qq.gdt.action.multioprocess.provider;

public interface StringProvider {
    String getValue();
}
