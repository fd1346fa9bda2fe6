/*
 * Places layout items in a section according to their type. breakLine sends types 1, 6, 4 and 5 to
 * one of four placement strategies, lays type 7 at the origin, and leaves other types unplaced.
 * Each strategy keeps its own list of items it has already placed. It walks that list with a
 * visitor, copies the visitor's result into a Candidate, and derives a vertical position and a
 * removal count. It then offers this decision to an optional Listener before laying the item out
 * and recording it. TopDownStrategy fills the section downward from its top, TopAlignedStrategy
 * shares that walk but breaks only on bottom overflow, and BottomAlignedStrategy stacks items
 * upward from the bottom.
 */
package qe;

import le.CollectionUtils;
import le.TokenHelper;

public class ItemPlacer {
    /**
     * All four strategies stay null until the constructor runs createStrategies. clearAll
     * tolerates null, but breakLine calls the strategies directly, so they must be set before any
     * placement.
     */
    public Strategy lineStrategy = null;
    public Strategy wordStrategy = null;
    public Strategy floatStrategy = null;
    public Strategy blockStrategy = null;

    public ItemPlacer(boolean wrapStyle) {
        createStrategies(wrapStyle);
    }

    /**
     * Type 7 is laid at top 0 with both layout arguments set to 0, bypassing every strategy. Any
     * type not listed is left unplaced.
     */
    public void breakLine(le.LayoutItem subStatistics, TokenHelper section, Listener accept) {
        switch (subStatistics.getType()) {
            case 1 -> lineStrategy.breakInto(subStatistics, section, accept);
            case 6 -> wordStrategy.breakInto(subStatistics, section, accept);
            case 4 -> blockStrategy.breakInto(subStatistics, section, accept);
            case 5 -> floatStrategy.breakInto(subStatistics, section, accept);
            case 7 -> subStatistics.layout(section, 0, 0);
        }
    }

    /**
     * Calling this again rebuilds the line and word strategies, which drops their placed-item
     * lists. The float and block strategies are created only once and keep their state.
     */
    public void createStrategies(boolean wrapStyle) {
        lineStrategy = wrapStyle ? new BottomAlignedStrategy() : new TopDownStrategy();
        wordStrategy = wrapStyle ? new BottomAlignedStrategy() : new TopDownStrategy();
        if (floatStrategy == null) floatStrategy = new TopAlignedStrategy();
        if (blockStrategy == null) blockStrategy = new BottomAlignedStrategy();
    }

    public void clearAll() {
        if (lineStrategy != null) lineStrategy.clear();
        if (wordStrategy != null) wordStrategy.clear();
        if (floatStrategy != null) floatStrategy.clear();
        if (blockStrategy != null) blockStrategy.clear();
    }

    /**
     * Only the lists are emptied; the wrap style and the strategy objects stay as they are.
     */
    public void reset() {
        clearAll();
    }

    /**
     * Keeps its own list, candidates2, instead of the inherited candidates, and walks it with
     * PathState instead of BreakState.
     */
    public static class BottomAlignedStrategy extends TopAlignedStrategy {

        /**
         * Sets the inherited cleared flag, so PathState.consider returns 1 without inspecting
         * children while the flag holds. Only candidates2 is emptied.
         */
        @Override public void clear() {
            cleared = true;
            candidates2.clear();
        }

        public PathState path = new PathState();
        public me.ItemList candidates2 = new me.ItemList(2);

        @Override public void breakInto(le.LayoutItem subStatistics, TokenHelper section, Listener accept) {
            if (subStatistics.isSkipped()) return;
            // objectState items keep their own live top. For other items, the -1 start is replaced
            // below whenever it lies under the section top.
            float navigatorCommentVisibleTop = -1;
            boolean objectState = subStatistics.objectState();
            if (objectState) navigatorCommentVisibleTop = subStatistics.navigatorVisibleLive();

            int removeCount = 1;
            // isEmpty starts true when the item is new and the list already holds items. The walk
            // result or a break overrides it.
            boolean isEmpty = !objectState && !candidates2.isEmpty();
            boolean willBreak = false;
            // The item starts at the bottom edge: with section height 600 and item height 40, its
            // top becomes 560.
            if (navigatorCommentVisibleTop < section.getTop()) navigatorCommentVisibleTop = section.getHeight() - subStatistics.height;

            boolean hit = objectState;
            le.LayoutItem rejectedSource = null;


            if (!objectState) {
                cleared = false;
                path.position = navigatorCommentVisibleTop;
                path.layout = section;
                path.anchor = subStatistics;
                // PathState.consider may lower path.position to just above a colliding item, so
                // the cursor is read back after the walk.
                candidates2.visit(path);
                int count;
                le.LayoutItem filrst = null;

                Candidate ret = path.snapshot();
                navigatorCommentVisibleTop = path.position;

                if(ret != null){
                    count = ret.count;
                    filrst = ret.first;
                    rejectedSource = ret.anchor;
                    // PathState.snapshot never fills anchorHit, so hit is false here and a new
                    // item is always recorded in candidates2 after layout. isEmpty takes the last
                    // collision result.
                    hit = ret.anchorHit;
                    isEmpty = ret.valid;
                }else{
                    count = 0;
                    filrst = null;
                }
                // A break happens when the walk pushed the cursor above the section top, or when
                // the first listed item does not sit flush on the section bottom. A break restarts
                // the item at the bottom edge.
                willBreak = shouldBreak(false, subStatistics, section, navigatorCommentVisibleTop, filrst, null);
                if (willBreak) {
                    navigatorCommentVisibleTop = section.getHeight() - subStatistics.height;
                    isEmpty = true;
                } else {
                    // This condition holds whenever no break happened, because shouldBreak already
                    // compared the cursor with the top.
                    if (navigatorCommentVisibleTop >= section.getTop()) isEmpty = false;
                    // Example: 3 visited items with a rejected one give removeCount 2; without a
                    // rejected one they give 3.
                    removeCount = rejectedSource != null ? count - 1 : count;
                }
            } else {
                // objectState items keep their live top and remove nothing. Because hit stays
                // true, they are not added to the list again.
                removeCount = 0;
            }

            // A listener returning true takes over: no layout, no list change and no clear happen,
            // even if a break was decided.
            if (accept != null && accept.accept(subStatistics, navigatorCommentVisibleTop, removeCount, isEmpty))
                return;

            if (willBreak) {
                clear();
            }

            // Layout runs after the clear, so after a break the item added next becomes the only
            // entry of a fresh list.
            subStatistics.layout(section, subStatistics.communityTopConfigLive(), navigatorCommentVisibleTop);
            // 未遇到锚点时，移除被拒绝的节点并加入当前节点
            if (!hit) {
                candidates2.removeItem(rejectedSource);
                candidates2.addItem(subStatistics);
            }
        }

        /**
         * overflowAnchor and rejectFirst are ignored. firstFind is the first item PathState met.
         */
        @Override public boolean shouldBreak(boolean overflowAnchor, le.LayoutItem son, TokenHelper section, float cursor, le.LayoutItem firstFind, le.LayoutItem rejectFirst) {
            return cursor < section.getTop() || (firstFind != null && firstFind.getBottom() != section.getHeight());
        }

        /**
         * Walks candidates2 and moves position upward past each colliding item. Its snapshot
         * reports visits as count, first as first, rejected as Candidate.anchor, and the last
         * collision result as valid.
         */
        public class PathState extends CollectionUtils.Visitor<le.LayoutItem, Candidate> {
            public int visits = 0;
            // 本轮被拒绝的节点
            public le.LayoutItem rejected = null;
            // 本轮查询的第一个节点
            public le.LayoutItem first = null;
            // 当前待放置的节点
            public le.LayoutItem anchor = null;
            // 布局区域
            public TokenHelper layout;
            // 当前放置位置
            public float position;
            // 最近一次碰撞检测结果
            public boolean overflowed = false;

            /**
             * position, layout and anchor are not reset here because breakInto assigns them before
             * each walk.
             */
            @Override public void reset() {
                visits = 0;
                first = null;
                rejected = null;
                overflowed = false;
            }

            @Override public Candidate snapshot() {
                Candidate result = new Candidate();
                result.count = visits;
                result.first = first;
                result.anchor = rejected;
                result.valid = overflowed;
                return result;
            }

            @Override public int consider(le.LayoutItem child) {
                if(cleared) return 1;
                visits++;
                // Meeting the item being placed forgets any earlier rejection and collision
                // result.
                if (child == anchor) {
                    rejected = null;
                    overflowed = false;
                    return 1;
                }
                if (first == null) {
                    first = child;
                    // The first item reaches the collision test only when its bottom is flush with
                    // the section bottom. Otherwise shouldBreak later sees the same mismatch and
                    // breaks.
                    if (child.getBottom() != layout.getHeight()) return 1;
                }

                // Once the cursor has moved above the section top, the remaining items are only
                // counted.
                if (position < layout.getTop()) {
                    rejected = null;
                    return 1;
                }
                boolean rejected = util.TrackUtils.isContinuous(layout, child, this.anchor,
                        this.anchor.getDuration(), this.anchor.getTimer().currMillisecond);
                // A false isContinuous result keeps the cursor and remembers the child as
                // rejected; a true result moves the cursor.
                if (!(overflowed = rejected)) {
                    this.rejected = child;
                    return 1;
                }
                // Places the anchor one margin above the child: child top 300, margin 4 and height
                // 40 give position 256.
                position = child.navigatorVisibleLive()
                        - layout.getMargin() - anchor.height;
                return 0;
            }
        }
    }

    /**
     * Reuses the top-down walk and placement, but breaks only when the item would cross the
     * section bottom. For example, cursor 570 plus height 40 exceeds height 600, so it breaks.
     */
    public static class TopAlignedStrategy extends TopDownStrategy {
        @Override public boolean shouldBreak(boolean overflowAnchor, le.LayoutItem son, TokenHelper section, float cursor, le.LayoutItem firstFind, le.LayoutItem rejectFirst) {
            return (cursor + son.height) > section.getHeight();
        }
    }

    /**
     * Fills the section from its top downward, choosing a position from the items listed in
     * candidates.
     */
    public static class TopDownStrategy implements Strategy {
        /**
         * Set by clear and reset to false when a new item's placement begins. While it is set, the
         * consider calls of both visitors return 1 at once.
         */
        public boolean cleared = false;
        public me.ItemList candidates = new me.ItemList(1);
        public BreakState breakState = new BreakState();

        public TopDownStrategy() {}

        @Override public void clear() {
            cleared = true;
            candidates.clear();
        }

        @Override public void breakInto(le.LayoutItem subStatistics, TokenHelper section, Listener accept) {
            if (subStatistics.isSkipped()) return;
            // objectState items keep this section-top value because the walk is skipped for them.
            float navigatorCommentVisibleTop = section.getTop();
            boolean objectState = subStatistics.objectState();
            boolean isEmpty = !objectState && !candidates.isEmpty();
            int removeCount = 1;
            boolean willBreak = false;
            boolean hit = objectState;
            le.LayoutItem rejectedSource = null;
            // The section margin is the gap left below an accepted item.
            int overlook = section.getMargin();

            if (!objectState) {
                cleared = false;
                breakState.layout = section;
                breakState.anchor = subStatistics;
                // BreakState records the first, accepted, rejected and narrowest items, plus the
                // overflow and anchor-hit flags.
                candidates.visit(breakState);

                Candidate ret = breakState.snapshot();

                int count = 0;
                le.LayoutItem firstFit = null, filrst = null, narrowFit = null;
                boolean overflowAnchor = false;
                boolean flag = true;
                if(ret != null){
                    count = ret.count;
                    rejectedSource = ret.rejected;
                    filrst = ret.first;
                    firstFit = ret.accepted;
                    narrowFit = ret.narrowest;
                    overflowAnchor = ret.overflowed;
                    hit = ret.anchorHit;
                    isEmpty = ret.valid;
                }
                // 有被拒绝的节点：放在已接受节点下方，或放在被拒绝节点处
                if (rejectedSource != null) {
                    // Below the last accepted item with a margin gap (bottom 120 plus margin 4
                    // gives 124); otherwise at the rejected item's live top.
                    if (firstFit != null) {
                        navigatorCommentVisibleTop = firstFit.getBottom() + overlook;
                    } else {
                        navigatorCommentVisibleTop = rejectedSource.navigatorVisibleLive();
                    }
                    // When the rejected item is the one being placed, nothing is marked for
                    // removal and hit keeps the walk's value. Otherwise hit is cleared, so the
                    // rejected item is replaced.
                    if (rejectedSource == subStatistics) {
                        rejectedSource = null;
                    } else {
                        hit = false;
                    }
                    flag = false;
                }
                // 有节点下方放不下，且有最窄节点：放在最窄节点处，不再检查是否需要换行
                else if(overflowAnchor && narrowFit != null){
                    // flag stays true on this path, so shouldBreak is skipped and no break can
                    // occur.
                    navigatorCommentVisibleTop = narrowFit.navigatorVisibleLive();
                    rejectedSource = null;
                    hit = false;
                }
                // 只有已接受节点：放在其下方
                else if (firstFit != null) {
                    // isEmpty is forced false because a slot below an accepted item was found.
                    navigatorCommentVisibleTop = firstFit.getBottom() + overlook;
                    rejectedSource = null;
                    flag = false;
                    isEmpty = false;
                }
                // 否则放在第一个节点处，没有节点时放在顶部
                else {
                    // Falling back to the first item reuses its top and marks that item for
                    // removal.
                    if (filrst == null) {
                        navigatorCommentVisibleTop = section.getTop();
                        rejectedSource = null;
                    } else {
                        navigatorCommentVisibleTop = filrst.navigatorVisibleLive();
                        rejectedSource = filrst;
                        hit = false;
                    }
                    flag = false;
                }

                if(!flag){
                    // firstFit is passed as rejectFirst, which TopDownStrategy.shouldBreak does
                    // not read.
                    willBreak = shouldBreak(overflowAnchor, subStatistics, section, navigatorCommentVisibleTop, filrst, firstFit);
                }else{
                    willBreak = false;
                }
                if (willBreak) {
                    navigatorCommentVisibleTop = section.getTop();
                    isEmpty = true;
                } else {
                    // Example: 4 visits with a rejected item give removeCount 3.
                    removeCount = rejectedSource != null ? count - 1 : count;
                }
                // An item placed at the section top is always recorded in the list, even when the
                // walk had met it.
                if (navigatorCommentVisibleTop == section.getTop()) {
                    hit = false;
                }

            } else {
                removeCount = 0;
            }

            if (accept != null && accept.accept(subStatistics, navigatorCommentVisibleTop, removeCount, isEmpty))
                return;

            // Clearing before layout leaves the list holding only this item afterwards.
            if (willBreak) {
                clear();
            }

            subStatistics.layout(section, subStatistics.communityTopConfigLive(), navigatorCommentVisibleTop);
            // 未遇到锚点时，移除被拒绝的节点并加入当前节点
            if (!hit) {
                candidates.removeItem(rejectedSource);
                candidates.addItem(subStatistics);
            }
        }

        /**
         * A break happens when the cursor is above the top, when the first listed item's live top
         * is greater than 0, or when the item would cross the bottom.
         */
        public boolean shouldBreak(boolean overflowAnchor, le.LayoutItem son, TokenHelper section, float cursor, le.LayoutItem firstFind, le.LayoutItem rejectFirst) {
            return cursor < section.getTop() || (firstFind != null && firstFind.navigatorVisibleLive() > 0) || (cursor + son.height) > section.getHeight();
        }

        /**
         * Walks candidates for TopDownStrategy. consider returns 0 on an accepted child and 1
         * otherwise.
         */
        public class BreakState extends CollectionUtils.Visitor<le.LayoutItem, Candidate> {

            public int visits = 0;
            // 最近一个通过碰撞检测的节点
            public le.LayoutItem accepted = null;
            // 本轮被拒绝的节点
            public le.LayoutItem rejected = null;
            // 本轮查询的第一个节点
            public le.LayoutItem first = null;
            // 本轮 commentOrdersLive 最小的节点
            public le.LayoutItem narrowest = null;
            // 当前待放置的节点
            public le.LayoutItem anchor = null;
            // 布局区域
            public TokenHelper layout;
            // 是否有节点下方放不下 anchor
            public boolean overflowed = false;
            // 是否遍历到 anchor 自身
            public boolean anchorHit = false;
            // 最近一次碰撞检测结果
            public boolean valid = false;

            /**
             * layout and anchor are kept here because breakInto assigns them before each walk.
             */
            @Override public void reset() {
                visits = 0;
                narrowest = null;
                accepted = null;
                first = null;
                rejected = null;
                valid = false;
                anchorHit = false;
                overflowed = false;
            }

            @Override public Candidate snapshot() {
                Candidate result = new Candidate();
                result.count = visits;
                result.first = first;
                result.rejected = rejected;
                result.accepted = accepted;
                result.narrowest = narrowest;
                result.overflowed = overflowed;
                result.anchorHit = anchorHit;
                result.valid = valid;
                return result;
            }

            @Override public int consider(le.LayoutItem child) {
                if(cleared) return 1;
                visits++;
                // The item being placed counts as rejected. Unless later children change the
                // result, it is placed again at its own live top and is excluded from removal.
                if (child == anchor) {
                    rejected = child;
                    accepted = null;
                    anchorHit = true;
                    valid = false;
                    return 1;
                }
                if (first == null) first = child;

                // An item too low to fit the anchor beneath it only sets overflowed and skips the
                // narrowest and collision checks: child top 570 plus anchor height 40 exceeds
                // height 600.
                if ((anchor.height + child.navigatorVisibleLive()) > layout.getHeight()) {
                    overflowed = true;
                    return 1;
                }

                if(narrowest == null){
                    narrowest = child;
                }else{
                    // Keeps the smallest commentOrdersLive; on ties the later item wins because
                    // the comparison is >=.
                    if(narrowest.commentOrdersLive() >= child.commentOrdersLive()){
                        narrowest = child;
                    }
                }

                boolean rejected = util.TrackUtils.isContinuous(layout, child, this.anchor,
                        this.anchor.getDuration(), this.anchor.getTimer().currMillisecond);
                // A false collision result records the child as rejected.
                if (!(valid = rejected)) {
                    this.rejected = child;
                    return 1;
                }
                // A true result marks the child as accepted and returns 0.
                accepted = child;
                return 0;
            }
        }

    }

    /**
     * Carries one walk's result from a visitor's snapshot into breakInto. Each visitor fills only
     * the fields it tracks, and the rest keep their defaults.
     */
    public static class Candidate {
        /**
         * Number of items the walk visited, including the item being placed; it feeds removeCount.
         */
        public int count = 0;
        // 最近一个通过碰撞检测的节点
        public le.LayoutItem accepted = null;
        // 本轮被拒绝的节点
        public le.LayoutItem rejected = null;
        // 本轮查询的第一个节点
        public le.LayoutItem first = null;
        // 本轮 commentOrdersLive 最小的节点
        public le.LayoutItem narrowest = null;
        // BottomAlignedStrategy 中被拒绝的节点
        public le.LayoutItem anchor = null;
        // 是否有节点下方放不下 anchor
        public boolean overflowed = false;
        // 是否遍历到 anchor 自身
        public boolean anchorHit = false;
        // 最近一次碰撞检测结果
        public boolean valid = false;
    }

    /**
     * Each breakInto call places one item and may update the strategy's own list; clear empties
     * that list.
     */
    public interface Strategy {
        void clear();
        void breakInto(le.LayoutItem subStatistics, TokenHelper section, Listener accept);
    }

    /**
     * Receives the proposed top, removal count and isEmpty flag before layout. Returning true
     * skips layout, the clear and all list changes for that item.
     */
    public interface Listener {
        boolean accept(le.LayoutItem subStatistics, float navigatorCommentVisibleTop, int removeCount, boolean isEmpty);
    }
}
