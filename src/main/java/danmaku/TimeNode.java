package danmaku;

/**
 * A duration in ms that draw tasks share: value is the base duration times factor, so a change to
 * either reaches every task holding the node.
 */
public class TimeNode {

    public long value;
    public float factor = 1.0f;
    public long base;

    public TimeNode(long base) {
        this.base = base;
        this.value = base;
    }

    public void setValue(long base) {
        this.base = base;
        this.value = (long) (base * factor);
    }

    public void setFactor(float factor) {
        if (this.factor != factor) {
            this.factor = factor;
            this.value = (long) (base * factor);
        }
    }
}
