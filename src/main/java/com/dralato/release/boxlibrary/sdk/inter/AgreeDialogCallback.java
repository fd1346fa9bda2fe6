package com.dralato.release.boxlibrary.sdk.inter;

/**
 * 同意框回调
 *
 */
public interface AgreeDialogCallback {
    /**
     * 同意
     */
    void agree();

    /**
     * 拒绝
     */
    void reject();
}
