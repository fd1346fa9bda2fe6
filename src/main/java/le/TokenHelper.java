package le;

import timeline.TimelineView;

/**
 * The area items are laid out in: its top edge and the gap kept between stacked items.
 */
public interface TokenHelper extends TimelineView {

    float getTop();

    int getMargin();
}
