/*
 * Turns gamepad input into synthetic multi-touch events: a JSON mapping read from external storage
 * places virtual touch points at screen positions, and mapped button presses, stick movements and
 * hat directions add, move or lift up to eight tracked pointers. onKeyEvent and onMotionEvent take
 * KeyEvents and joystick MotionEvents, and both run under the instance lock. They share the
 * mapping list, a PointerTracker and the previous axis snapshot. Every tracker change is built
 * into a touchscreen MotionEvent by buildMotionEvent and handed to the TouchListener with the
 * mapping's width and height. While the mapping list is empty or no listener is set, both entry
 * points return false.
 */
package com.ixdevia.client.playerextra.gamepad;

import android.content.Context;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GamepadMapper {
    public TouchListener listener = null;
    /**
     * Coordinate space of the mapping, passed to the listener with each event; parseMapping
     * replaces it with the JSON's width and height, keeping these values when the keys are absent.
     */
    public int width = 1280, height = 720;
    /**
     * Filled by parseMapping and cleared by loadMappings and resetState; lookups scan it in order,
     * so the first item matching a key or axis wins.
     */
    public final List<MappingItem> mappings = new ArrayList<>();
    public final PointerTracker pointerTracker = new PointerTracker();
    /**
     * Axis values seen on the previous joystick event; onMotionEvent and dispatchAxes compare
     * against it to act only on axes that changed.
     */
    public final AxisSnapshot prevAxes = new AxisSnapshot();

    public interface TouchListener {
        public void onTouchMotionEvent(MotionEvent e, int width, int height);
    }

    /**
     * The defaults must be set before the first joystick event, since change detection compares
     * against them. Mappings arrive later from a background thread, so events return false until
     * parsing finishes.
     */
    public GamepadMapper(Context context, String mapping, TouchListener listener) {
        AxisSnapshot.initDefaults(prevAxes);
        this.listener = listener;
        loadMappings(context, mapping);
    }

    /**
     * One mapped control. eventType selects how it is matched: 0 means keyCode is an axis index (0
     * to 3) driving a pointer, 1 means keyCode is a hat direction (0 to 3), and 2 means keyCode is
     * an Android gamepad keycode.
     */
    public static class MappingItem {
        public int mapId;
        public String desc;
        public int eventType;
        public int keyCode;
        public int posX = -1, posY = -1;
        /**
         * Used only with eventType 2: an axis index that drags the pointer while its button is
         * held; -1 matches no axis.
         */
        public int moveAxis = -1;
        /**
         * Scales an axis value into a pixel offset from posX and posY; e.g. radius 100 and axis
         * value 0.5 give an offset of 50.
         */
        public int radius;

        @Override
        public String toString() {
            return "(" + "mapId= " + mapId + ", desc = " + desc + ", eventType = " + eventType + ", keyCode = " + keyCode + ", x = " + posX + ", y = " + posY + ", moveAxis = " + moveAxis + ", radius = " + radius + ")";
        }
    }

    /**
     * A live virtual finger; mapId ties it to the MappingItem that created it, so each mapping
     * owns at most one pointer at a time.
     */
    public static class PointerState {
        public int mapId;
        /**
         * Also the slot number in PointerTracker's bit mask and the key in its pointer map, so it
         * stays within 0 to 7.
         */
        public int pointerId;
        public float x;
        public float y;

        @Override
        public String toString() {
            return "(mapId= " + mapId + ", pointerId = " + pointerId + ", x = " + x + ", y = " + y + ")";
        }
    }

    public static class AxisValue {
        public float x;
        public float y;
    }

    /**
     * Four x/y pairs in the order onMotionEvent fills them: left stick (AXIS_X, AXIS_Y), right
     * stick (AXIS_Z, AXIS_RZ), triggers (left, right) and hat (x, y).
     */
    public static class AxisSnapshot {
        public AxisValue[] axes = new AxisValue[4];

        public AxisSnapshot() {
            for (int i = 0; i < axes.length; i++) {
                axes[i] = new AxisValue();
            }
        }

        public static void initDefaults(AxisSnapshot snapshot) {
            snapshot.setDefaults();
        }

        public static AxisValue[] getAxes(AxisSnapshot snapshot) {
            return snapshot.axes;
        }

        public static void copyInto(AxisSnapshot dst, AxisSnapshot src) {
            dst.copyFrom(src);
        }

        /**
         * These are the resting values for a fresh snapshot. onMotionEvent treats a stick whose
         * pair equals the value set here for sticks, or is 0 and 0, as released.
         */
        public final void setDefaults() {
            axes[0].x = 0.003921628F;
            axes[0].y = 0.003921628F;

            axes[1].x = 0.003921628F;
            axes[1].y = 0.003921628F;

            axes[2].x = 0f;
            axes[2].y = 0f;

            axes[3].x = 0f;
            axes[3].y = 0f;
        }

        /**
         * A null source leaves the snapshot unchanged; both snapshots always hold four entries, so
         * the indices match.
         */
        public final void copyFrom(AxisSnapshot src) {
            if (src == null) {
                return;
            }

            for (int i = 0; i < axes.length; i++) {
                axes[i].x = src.axes[i].x;
                axes[i].y = src.axes[i].y;
            }
        }
    }

    /**
     * Holds the pointers that make up the current synthetic touch gesture and the action code for
     * the next event to build. Callers set action, then add or remove pointers around
     * buildMotionEvent.
     */
    public static class PointerTracker {
        public long downTime; // The time in milliseconds that the first pointer went down
        public long eventTime; // The time the event occurred.
        public int action = -1; // The motion event action code for this event.
        /**
         * Bit i is set exactly when pointers holds an entry with id i; buildMotionEvent and
         * pointerIndexOf walk these bits from 0 to 7.
         */
        public int pointerMask = 0; // A bit mask of occupied pointer ids.
        public Map<Integer, PointerState> pointers = new HashMap<>(); // Set of active pointers.

        /**
         * Replaces any pointer with the same id and marks its slot taken.
         */
        public final void putPointer(PointerState pointer) {
            pointers.put(pointer.pointerId, pointer);
            this.pointerMask |= 1 << pointer.pointerId;
        }

        public final void removePointer(int pointerId) {
            pointers.remove(pointerId);
            this.pointerMask &= ~(1 << pointerId);
        }

        /**
         * Returns the pointer's position among occupied slots in ascending id order, which is its
         * index in the event buildMotionEvent produces. For ids 0, 1 and 3 set (mask 1011),
         * pointerIndexOf(3) gives 2; an id not present gives -1.
         */
        public final int pointerIndexOf(int pointerId) {
            int id = 0;
            for (int i = 0; id < pointers.size() && i < 8; i++) {
                if (((this.pointerMask >> i) & 1) == 1) {
                    PointerState p = pointers.get(i);
                    if (p != null) {
                        if (p.pointerId == pointerId) {
                            return id;
                        }
                        id++;
                    }
                }
            }
            return -1;
        }

        /**
         * Picks the smallest unused id, so lifted slots are reused first; with all eight taken it
         * returns -1 and callers drop the new press.
         */
        public final int lowestFreeSlot() {
            for (int i = 0; i < 8; i++) {
                if (((this.pointerMask >> i) & 1) == 0) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * Linear scan returning the first pointer owned by mapId, or null when that control is not
         * currently pressed.
         */
        public final PointerState findByMapId(int mapId) {
            for (PointerState item : pointers.values()) {
                if (item.mapId == mapId) {
                    return item;
                }
            }
            return null;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("mJSMotionEvent: size = ").append(pointers.size());
            sb.append(", action = ").append(action);
            sb.append(", pointerMask = ").append(pointerMask);
            sb.append(", pointers = {");
            for (PointerState item : pointers.values()) {
                sb.append("(").append(item.x).append(", ").append(item.y).append("), ");
            }
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Clears the mapping list and every pointer under the lock, then reads and parses the file on
     * a new thread. Events arriving before parsing completes see an empty list and return false.
     */
    public void loadMappings(final Context context, final String mapping) {
        synchronized (this) {
            mappings.clear();
            pointerTracker.pointers.clear();
            pointerTracker.pointerMask = 0;
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                String jsonStr = readMappingFile(context, mapping);
                if (!TextUtils.isEmpty(jsonStr)) {
                    parseMapping(jsonStr);
                }
            }
        };
        new Thread(runnable).start();
    }

    /**
     * Empties the mapping list and the pointer map; with no mappings both entry points return
     * false until mappings are parsed again.
     */
    public void resetState() {
        synchronized (this) {
            mappings.clear();
            pointerTracker.pointers.clear();
        }
    }

    /**
     * Returns true for any gamepad button once mappings exist, even if no eventType 2 item matches
     * it, so such buttons are consumed.
     */
    public synchronized boolean onKeyEvent(KeyEvent event) {
        if (listener == null || mappings.isEmpty()) {
            return false;
        }
        int keyCode = event.getKeyCode();
        if (!KeyEvent.isGamepadButton(keyCode)) {
            return false;
        }

        boolean hasMapping = false;
        MappingItem map = null;
        pointerTracker.downTime = event.getDownTime();
        pointerTracker.eventTime = event.getEventTime();
        // Only eventType 2 items answer button keycodes; the first match is used.
        for (MappingItem item : mappings) {
            if (item.keyCode == keyCode && item.eventType == 2) {
                hasMapping = true;
                map = item;
                break;
            }
        }
        if (hasMapping) {
            // ACTION_MULTIPLE leaves -1, which dispatchMapping treats as neither down nor up, so
            // repeated key events add no pointer.
            int dispatchAction = -1;
            switch (event.getAction()) {
                case KeyEvent.ACTION_DOWN:
                    dispatchAction = 0;
                    break;
                case KeyEvent.ACTION_UP:
                    dispatchAction = 1;
                    break;
                case KeyEvent.ACTION_MULTIPLE:
                    break;
            }
            dispatchMapping(dispatchAction, map);
            return true;
        }
        return true;
    }

    /**
     * Compares each of the four axis pairs with the previous snapshot and, for changed pairs,
     * presses, moves or lifts the pointer of the matching mapping. Moves are batched into one
     * ACTION_MOVE event after the loop, then hat changes are sent as key presses.
     */
    public synchronized boolean onMotionEvent(MotionEvent event) {
        if (listener == null || mappings.isEmpty()) {
            return false;
        }
        // The source must equal SOURCE_JOYSTICK exactly; an event whose source carries more bits
        // than that is not handled.
        if (event.getSource() != InputDevice.SOURCE_JOYSTICK) {
            return false;
        }

        MappingItem mapItem = null; // current
        pointerTracker.downTime = event.getDownTime();
        pointerTracker.eventTime = event.getEventTime();

        AxisSnapshot nowAxises = new AxisSnapshot();
        AxisSnapshot.getAxes(nowAxises)[0].x = event.getAxisValue(MotionEvent.AXIS_X);
        AxisSnapshot.getAxes(nowAxises)[0].y = event.getAxisValue(MotionEvent.AXIS_Y);
        AxisSnapshot.getAxes(nowAxises)[1].x = event.getAxisValue(MotionEvent.AXIS_Z);
        AxisSnapshot.getAxes(nowAxises)[1].y = event.getAxisValue(MotionEvent.AXIS_RZ);
        AxisSnapshot.getAxes(nowAxises)[2].x = event.getAxisValue(MotionEvent.AXIS_LTRIGGER);
        AxisSnapshot.getAxes(nowAxises)[2].y = event.getAxisValue(MotionEvent.AXIS_RTRIGGER);
        AxisSnapshot.getAxes(nowAxises)[3].x = event.getAxisValue(MotionEvent.AXIS_HAT_X);
        AxisSnapshot.getAxes(nowAxises)[3].y = event.getAxisValue(MotionEvent.AXIS_HAT_Y);
        boolean findOneAction = false;
        // axis indices, matched against a mapping's keyCode or moveAxis
        int[] mapKeyCodes = new int[]{0, 1, 2, 3};
        for (int i = 0; i < 4; i++) {
            // Only a pair whose x or y differs from the previous event is processed, so an
            // unchanged stick produces no touch events.
            if (AxisSnapshot.getAxes(prevAxes)[i].x == AxisSnapshot.getAxes(nowAxises)[i].x && AxisSnapshot.getAxes(prevAxes)[i].y == AxisSnapshot.getAxes(nowAxises)[i].y) {
                continue;
            }
            mapItem = null;
            // An eventType 0 item whose keyCode equals the axis index lets the stick drive its own
            // pointer; without one, the axis may still drag held buttons below.
            for (MappingItem item : mappings) {
                if (item.eventType == 0) {
                    if (item.keyCode == mapKeyCodes[i]) {
                        mapItem = item;
                        break;
                    }
                }
            }
            if (mapItem != null) {
                PointerState pointerState = pointerTracker.findByMapId(mapItem.mapId);
                // The first change after release only places the finger at the mapping's centre;
                // later changes move it.
                if (pointerState == null) {
                    // DOWN
                    pointerState = new PointerState();
                    // With all eight slots taken the press is dropped and no event is sent.
                    if (-1 != (pointerState.pointerId = pointerTracker.lowestFreeSlot())) {
                        pointerState.mapId = mapItem.mapId;
                        pointerState.x = mapItem.posX;
                        pointerState.y = mapItem.posY;
                        if (pointerTracker.pointers.size() == 0) { // first pointer
                            // For first pointer, MotionEvent.ACTION_DOWN is sent
                            pointerTracker.action = MotionEvent.ACTION_DOWN;
                        } else {
                            // For other pointers after first pointer,
                            // pointer id occupies the most significant bits(8-15) of action value
                            // and is reserved for pointer id value range starting from 0
                            pointerTracker.action = (pointerState.pointerId << 8) | MotionEvent.ACTION_POINTER_DOWN;
                        }
                        // The pointer is added before the event is built so the new finger appears
                        // in it.
                        pointerTracker.putPointer(pointerState);
                        MotionEvent motionEvent = buildMotionEvent(pointerTracker);
                        listener.onTouchMotionEvent(motionEvent, width, height);
                    }
                } else {
                    // MOVE
                    pointerState.x = (int) (mapItem.posX + mapItem.radius * AxisSnapshot.getAxes(nowAxises)[i].x);
                    // With the x line above this follows the stick: posX 640, posY 360, radius 100
                    // and axis (0.5, -0.25) give (690, 335), truncated to whole pixels.
                    pointerState.y = (int) (mapItem.posY + mapItem.radius * AxisSnapshot.getAxes(nowAxises)[i].y);
                    // A stick back at its resting value or at exactly 0 and 0 counts as released.
                    // The UP event carries the pointer at its final position and is sent before
                    // removal, because a lifting finger must still be in the event.
                    if ((AxisSnapshot.getAxes(nowAxises)[i].x == 0.003921628F && AxisSnapshot.getAxes(nowAxises)[i].y == 0.003921628F) || (AxisSnapshot.getAxes(nowAxises)[i].x == 0 && AxisSnapshot.getAxes(nowAxises)[i].y == 0)) { // UP
                        if (pointerTracker.pointers.size() == 1) { // only one pointer
                            pointerTracker.action = MotionEvent.ACTION_UP;
                        } else {
                            // POINTER_UP needs the pointer's index in the event, not its id; if
                            // the index cannot be found this axis is skipped and the pointer stays
                            // down.
                            int index = pointerTracker.pointerIndexOf(pointerState.pointerId);
                            if (index == -1) {
                                continue;
                            }
                            pointerTracker.action = (index << 8) + MotionEvent.ACTION_POINTER_UP;
                        }
                        MotionEvent motionEvent = buildMotionEvent(pointerTracker);
                        listener.onTouchMotionEvent(motionEvent, width, height);
                        pointerTracker.removePointer(pointerState.pointerId);
                    } else {
                        findOneAction = true;
                        pointerTracker.action = MotionEvent.ACTION_MOVE;
                    }
                }
            } else {
                // No stick mapping for this axis: every held button whose moveAxis is this axis is
                // dragged by it, using the same centre-plus-radius formula.
                PointerState pointerState = null;
                for (MappingItem item : mappings) {
                    if (item.eventType == 2) {
                        if (item.moveAxis == mapKeyCodes[i]) {
                            pointerState = pointerTracker.findByMapId(item.mapId);
                            if (pointerState != null) {
                                findOneAction = true;
                                pointerTracker.action = MotionEvent.ACTION_MOVE; // key-map move
                                pointerState.x = (int) (item.posX + item.radius * AxisSnapshot.getAxes(nowAxises)[i].x);
                                pointerState.y = (int) (item.posY + item.radius * AxisSnapshot.getAxes(nowAxises)[i].y);
                            }
                        }
                    }
                }
            }
        }
        // Every pointer moved in the loop goes out in one ACTION_MOVE event carrying all current
        // pointers.
        if (findOneAction) {
            pointerTracker.action = MotionEvent.ACTION_MOVE;
            MotionEvent motionEvent = buildMotionEvent(pointerTracker);
            listener.onTouchMotionEvent(motionEvent, width, height);
        }
        // This must run before the copy below, because dispatchAxes finds hat changes by comparing
        // prevAxes with the new snapshot.
        dispatchAxes(nowAxises);
        AxisSnapshot.copyInto(prevAxes, nowAxises);
        return true;
    }

    /**
     * Rebuilds the mapping list under the lock. Keys that are missing read as -1, and an item
     * lacking mapId, eventType, keyCode, x or y is skipped, while moveAxis and radius may stay -1.
     * A JSON error keeps the items added before it.
     */
    public final void parseMapping(String jsonStr) {
        if (jsonStr == null || jsonStr.length() <= 0) {
            return;
        }
        synchronized (this) {
            mappings.clear();
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                // These sizes reach the listener with each event; a missing width or height falls
                // back to 1280 or 720.
                width = jsonObject.optInt("width", 1280);
                height = jsonObject.optInt("height", 720);
                JSONArray mappingJson = jsonObject.optJSONArray("mapping");
                if (mappingJson != null) {
                    for (int i = 0; i < mappingJson.length(); i++) {
                        JSONObject item = (JSONObject) mappingJson.opt(i);
                        if (item != null) {
                            MappingItem mappingItem = new MappingItem();
                            mappingItem.mapId = item.optInt("mapId", -1);
                            mappingItem.desc = item.optString("desc");
                            mappingItem.eventType = item.optInt("eventType", -1);
                            mappingItem.keyCode = item.optInt("keyCode", -1);
                            mappingItem.posX = item.optInt("x", -1);
                            mappingItem.posY = item.optInt("y", -1);
                            mappingItem.moveAxis = item.optInt("moveAxis", -1);
                            mappingItem.radius = item.optInt("radius", -1);
                            if (mappingItem.mapId != -1 && mappingItem.eventType != -1 && mappingItem.keyCode != -1 && mappingItem.posX != -1 && mappingItem.posY != -1) {
                                mappings.add(mappingItem);
                            }
                        }
                    }
                }
            } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
            }
            Log.i("GamepadMapping", "gamepad mapping items:");
            for (MappingItem item : mappings) {
                Log.i("GamepadMapping", item.toString());
            }
        }
    }

    /**
     * Turns hat changes into presses of eventType 1 mappings: keyCodes 0 to 3 stand for the hat
     * directions and go through the same down/up handling as buttons.
     */
    public final synchronized void dispatchAxes(AxisSnapshot nowAxes) {
        MappingItem map = null;
        boolean foundMap = false;
        // hat x: right maps to keyCode 3, left to keyCode 2
        if (AxisSnapshot.getAxes(prevAxes)[3].x != AxisSnapshot.getAxes(nowAxes)[3].x) {
            // On release the direction comes from the previous value, since the new one is 0.
            // Moving from 1 to 0 releases keyCode 3, and any other previous value releases 2.
            int keyCode = 3;
            int action = KeyEvent.ACTION_DOWN;
            if (AxisSnapshot.getAxes(nowAxes)[3].x == 0) {
                action = KeyEvent.ACTION_UP;
                if (AxisSnapshot.getAxes(prevAxes)[3].x != 1) {
                    keyCode = 2;
                }
            } else {
                // A press picks keyCode 3 only for exactly 1; any other non-zero value, such as
                // -1, picks 2.
                if (AxisSnapshot.getAxes(nowAxes)[3].x != 1) {
                    keyCode = 2;
                }
            }
            for (MappingItem item : mappings) {
                if (item.eventType == 1) {
                    if (item.keyCode == keyCode) {
                        foundMap = true;
                        map = item;
                        break;
                    }
                }
            }
            if (foundMap) {
                dispatchMapping(action, map);
            }
        }
        // hat y: down maps to keyCode 1, up to keyCode 0
        if (AxisSnapshot.getAxes(prevAxes)[3].y != AxisSnapshot.getAxes(nowAxes)[3].y) {
            // map and foundMap are reset so a match from the x block does not carry into the y
            // block.
            map = null;
            foundMap = false;
            int keyCode = 1;
            int action = KeyEvent.ACTION_DOWN;
            // Same scheme as x: on release the previous value decides, and on press the new value
            // does, with 1 giving keyCode 1 and anything else giving 0.
            if (AxisSnapshot.getAxes(nowAxes)[3].y == 0) {
                action = KeyEvent.ACTION_UP;
                if (AxisSnapshot.getAxes(prevAxes)[3].y != 1) {
                    keyCode = 0;
                }
            } else {
                if (AxisSnapshot.getAxes(nowAxes)[3].y != 1) {
                    keyCode = 0;
                }
            }
            for (MappingItem item : mappings) {
                if (item.eventType == 1) {
                    if (item.keyCode == keyCode) {
                        foundMap = true;
                        map = item;
                        break;
                    }
                }
            }
            if (foundMap) {
                dispatchMapping(action, map);
            }
        }
    }

    /**
     * Builds a touchscreen MotionEvent from the tracker's pointers and action, ordering pointers
     * by ascending id so array positions match pointerIndexOf. Returns null for a null tracker or
     * when the map and mask disagree; the listener is still called with that null.
     */
    public final MotionEvent buildMotionEvent(PointerTracker tracker) {
        if (tracker == null) {
            return null;
        }
        int size = tracker.pointers.size();
        final MotionEvent.PointerProperties[] pointerProperties =
                new MotionEvent.PointerProperties[size];
        final MotionEvent.PointerCoords[] pointerCoords =
                new MotionEvent.PointerCoords[size];

        int index = 0;
        // Pointers are looked up by slot number, which works because putPointer keys the map by
        // pointerId.
        for (int i = 0; index < size && i < 8; i++) {
            if (((tracker.pointerMask >> i) & 1) == 1) {
                PointerState p = tracker.pointers.get(i);
                if (p != null) {
                    pointerProperties[index] = new MotionEvent.PointerProperties();
                    pointerProperties[index].id = p.pointerId;
                    pointerProperties[index].toolType = MotionEvent.TOOL_TYPE_FINGER;
                    pointerCoords[index] = new MotionEvent.PointerCoords();
                    pointerCoords[index].x = p.x;
                    pointerCoords[index].y = p.y;
                    index++;
                }
            }
        }
        // A count below size means an entry in the map had no bit in the mask or sat outside slots
        // 0 to 7.
        if (index != size) {
            Log.e("GamepadMapping", "convertToMotionEvent failed! wrong format data");
            return null;
        }
        // Both times are the current uptime, so every synthetic event reports the same down and
        // event time.
        long uptimeMillis = SystemClock.uptimeMillis();
        final MotionEvent motionEvent =
                MotionEvent.obtain(
                        uptimeMillis, // downTime
                        uptimeMillis, // eventTime
                        tracker.action,
                        size,
                        pointerProperties,
                        pointerCoords,
                        0, // metaState
                        0, // buttonState
                        1.0f, // touch xPrecision
                        1.0f, // touch yPrecision
                        0, // device id is fake
                        0, // edgeFlags
                        InputDevice.SOURCE_TOUCHSCREEN, // source
                        0); // flags

        return motionEvent;
    }

    /**
     * Presses or lifts the pointer owned by a mapping; action uses KeyEvent codes, 0 for down and
     * 1 for up, and any other value does nothing. Callers hold the instance lock.
     */
    public final void dispatchMapping(int action, MappingItem map) {
        if (map == null) {
            return;
        }
        if (action == KeyEvent.ACTION_DOWN) { // DOWN
            // if the key is not pressed been before
            if (pointerTracker.findByMapId(map.mapId) == null) {
                PointerState pointerState = new PointerState();
                // With all eight slots taken the press is ignored.
                if (-1 != (pointerState.pointerId = pointerTracker.lowestFreeSlot())) {
                    pointerState.mapId = map.mapId;
                    pointerState.x = map.posX;
                    pointerState.y = map.posY;
                    // The pointers map is read before putPointer, so an empty map means this
                    // finger starts the gesture.
                    if (pointerTracker.pointers.size() == 0) { // first pointer
                        // For first pointer, MotionEvent.ACTION_DOWN is sent
                        pointerTracker.action = MotionEvent.ACTION_DOWN;
                    } else {
                        // For other pointers after first pointer,
                        // pointer id occupies the most significant bits(8-15) of action value
                        // and is reserved for pointer id value range starting from 0
                        pointerTracker.action = (pointerState.pointerId << 8) | MotionEvent.ACTION_POINTER_DOWN;
                    }
                    pointerTracker.putPointer(pointerState);
                    MotionEvent motionEvent = buildMotionEvent(pointerTracker);
                    listener.onTouchMotionEvent(motionEvent, width, height);
                }
            }
        } else if (action == KeyEvent.ACTION_UP) { // UP
            // An up for a mapping that holds no pointer, such as a repeated release, is ignored.
            PointerState pointerState = pointerTracker.findByMapId(map.mapId);
            if (pointerState != null) {
                if (pointerTracker.pointers.size() == 1) { // only one pointer
                    pointerTracker.action = MotionEvent.ACTION_UP;
                } else { // pointer_up before the last pointer
                    // Example: pointers with ids 0 and 2 down, lifting id 2 gives index 1, so the
                    // action is (1 << 8) | ACTION_POINTER_UP.
                    int index = pointerTracker.pointerIndexOf(pointerState.pointerId);
                    if (index == -1) {
                        return;
                    }
                    pointerTracker.action = (index << 8) | MotionEvent.ACTION_POINTER_UP;
                }
                // The event is built and sent before removal so the lifting pointer is still part
                // of it.
                MotionEvent motionEvent = buildMotionEvent(pointerTracker);
                listener.onTouchMotionEvent(motionEvent, width, height);
                pointerTracker.removePointer(pointerState.pointerId);
            }
        }
    }

    /**
     * Reads the whole file at <external storage>/qcom/<package name>/mapping.<mappingName>.json as
     * UTF-8 text. Returns null if the file does not exist or reading fails, and loadMappings then
     * skips parsing.
     */
    public final String readMappingFile(Context context, String mappingName) {
        String fileName = Environment.getExternalStorageDirectory().getPath() + "/qcom/" + context.getPackageName() + "/" + "mapping." + mappingName + ".json";
        File file = new File(fileName);
        FileInputStream fileInputStream = null;
        try {
            if (file.exists()) {
                fileInputStream = new FileInputStream(file);
                int len = (int) file.length();
                byte[] buffer = new byte[len];
                int pos = 0;
                // A single read may return fewer bytes than asked, so reads repeat until the
                // buffer sized from file.length() is full.
                while (pos < len) {
                    pos = pos + fileInputStream.read(buffer, pos, len - pos);
                }
                return new String(buffer, "UTF-8");
            }
        } catch (Exception e) {
            Log.e("GamepadMapping", e.toString());
            e.printStackTrace();
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
