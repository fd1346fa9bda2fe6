package danmaku;

/**
 * An item with its own motion: it moves from x, y by width, height (px) over its translation
 * time, and setTimeData gives its left, top and delay. Tasks of this kind share one TaskState
 * with the view size.
 */
public class SpecialDrawTask extends DrawTask {

    public static final int TYPE_SPECIAL = 7;

    public float x, y, width, height;
    public long end;
    public long translationDuration;

    public int left, top;
    public long delay;

    public TaskState taskState;

    public SpecialDrawTask() {
        super(TYPE_SPECIAL);
    }

    public void setTranslation(float x, float y, float width, float height, long end, long duration) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.end = end;
        this.translationDuration = duration;
    }

    public void setTimeData(int left, int top, long delay) {
        this.left = left;
        this.top = top;
        this.delay = delay;
    }

    public void setTaskState(TaskState taskState) {
        this.taskState = taskState;
    }

    /**
     * The view size and how much it changed from the previous size (new / old, 1 at first).
     */
    public static class TaskState {
        public int screenWidth, screenHeight;
        public float scaleX, scaleY;

        public TaskState(int screenWidth, int screenHeight, float scaleX, float scaleY) {
            update(screenWidth, screenHeight, scaleX, scaleY);
        }

        public void update(int screenWidth, int screenHeight, float scaleX, float scaleY) {
            this.screenWidth = screenWidth;
            this.screenHeight = screenHeight;
            this.scaleX = scaleX;
            this.scaleY = scaleY;
        }
    }
}
