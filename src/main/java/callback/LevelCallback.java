package callback;

/**
 * Each callback receives the same int level. The voucher lists share this presenter: each screen
 * overrides the clicks its rows offer, the others do nothing.
 */
public interface LevelCallback {

    default void get(int level) {
    }

    default void onPaused(int level) {
    }

    void onStopped(int level);

    default void onResumed(int level) {
    }

    default void onStarted(int level) {
    }

    default void onCompleted(int level) {
    }

    default void onOpenDetail(int level) {
    }

    /** 整个卡片点击：打开详情 */
    default void onItemClick(int level) {
        onOpenDetail(level);
    }

    default void onVoucherUseClick(int level) {
    }

    default void onVoucherDetailClick(int level) {
    }

    default void onVoucherRangeClick(int level) {
    }

    default void onBalanceDetailClick(int level) {
    }
}
