package ixdevia;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.internal.view.SupportMenuItem;

/**
 * Sets content description and tooltip text on support menu items.
 */
public final class MenuItemTextHelper {

    /**
     * Sets the content description of the menu item.
     *
     * @param item               menu item
     * @param contentDescription content description
     * @return the updated menu item
     */
    @NonNull
    public static MenuItem setContentDescription(SupportMenuItem item, @Nullable CharSequence contentDescription) {
        // Hands back whatever the item returns, so callers can chain further setters on the same
        // item.
        return item.setContentDescription(contentDescription);
    }

    /**
     * Sets the tooltip text of the menu item.
     *
     * @param item        menu item
     * @param tooltipText tooltip text
     * @return the updated menu item
     */
    @NonNull
    public static MenuItem setTooltipText(SupportMenuItem item, @Nullable CharSequence tooltipText) {
        // Same delegation as above; a null tooltip is passed through unchanged.
        return item.setTooltipText(tooltipText);
    }
}
