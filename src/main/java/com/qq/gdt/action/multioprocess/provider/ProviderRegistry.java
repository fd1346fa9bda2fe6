/*
 * Keeps one process-wide registry holding an ordered list of string providers, seeded with a
 * DefaultStringProvider when first created, and returns the first non-empty string they yield.
 */
package com.qq.gdt.action.multioprocess.provider;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ProviderRegistry {
    
    /**
     * Volatile so the unlocked null check in getInstance sees a fully published reference.
     */
    private static volatile ProviderRegistry instance;
    
    private List<StringProvider> providers = new ArrayList<>();
    
    public static ProviderRegistry getInstance() {
        if (instance == null) {
            synchronized (ProviderRegistry.class) {
                if (instance == null) {
                    instance = new ProviderRegistry();
                    instance.addProvider(new DefaultStringProvider());
                }
            }
        }
        return instance;
    }
    
    private void addProvider(StringProvider provider) {
        providers.add(provider);
    }
    
    // Returns the first non-empty value offered by the registered providers.
    public String getFirstValue() {
        for (final StringProvider provider : providers) {
            String value = provider.getValue();
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        // Null when the list is empty or every provider returned null or an empty string.
        return null;
    }
}
