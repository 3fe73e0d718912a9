/*
 * Checks how WaypointReconciliation.reconcile sorts recorded compass waypoints against map
 * waypoints for the world named "w" into orphaned, moved, changed, adopted and unrecorded groups,
 * and checks that WaypointMarkerStyle.next wraps around.
 */
package com.telriren.explorerscompass.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class WaypointReconciliationTest {

    /**
     * Every map copy sits at height 64 with the last flag true.
     */
    private static WaypointReconciliation.MapWaypoint copy(int x, int z, String name, int color) {
        return new WaypointReconciliation.MapWaypoint(x, 64, z, name, color, true);
    }

    @Test
    void recordsMatchByColumnThenByNameAndTheRestAreReported() {
        CompassWaypoint same = new CompassWaypoint(1, -1, "Village", 15, "w");
        CompassWaypoint renamed = new CompassWaypoint(5, 5, "Old", 2, "w");
        CompassWaypoint moved = new CompassWaypoint(9, 9, "Temple", 3, "w");
        CompassWaypoint lost = new CompassWaypoint(7, 7, "Gone", 3, "w");
        CompassWaypoint elsewhere = new CompassWaypoint(8, 8, "Fort", 4, "other");
        CompassWaypoint foreignNoCopy = new CompassWaypoint(6, 6, "Mine", 4, "other");
        var sameCopy = copy(1, -1, "Village", -1);
        var renamedCopy = copy(5, 5, "New", 18);
        var movedCopy = copy(20, 20, "Temple", 3);
        var hereCopy = copy(8, 8, "Fort", 4);
        var stray = copy(30, 30, "Stray", 0);
        var shadowed = copy(1, -1, "Second in column", 0);
        // Traced: same matches its column and, despite colour -1, counts as unchanged. renamed
        // matches its column with a new name and colour. moved is found by name at another column,
        // and lost has no copy. elsewhere, recorded in another world, is claimed by the copy at
        // its column here. foreignNoCopy, also from another world, is not reported. shadowed,
        // second in an already matched column, is not counted as unrecorded, unlike stray.
        var result = WaypointReconciliation.reconcile(List.of(same, renamed, moved, lost, elsewhere, foreignNoCopy), "w",
                List.of(sameCopy, renamedCopy, movedCopy, hereCopy, shadowed, stray));
        assertEquals(List.of(lost), result.orphaned());
        assertEquals(Map.of(moved, movedCopy), result.moved());
        assertEquals(Map.of(renamed, renamedCopy), result.changed());
        assertEquals(Map.of(elsewhere, hereCopy), result.adopted());
        assertEquals(List.of(stray), result.unrecorded());
        assertTrue(WaypointReconciliation.reconcile(List.of(same), "w", List.of(sameCopy)).isEmpty());
    }

    @Test
    void markerStylesCycleAndWrap() {
        assertEquals(WaypointMarkerStyle.PIN, WaypointMarkerStyle.BOOKMARK.next());
        assertEquals(WaypointMarkerStyle.BOOKMARK, WaypointMarkerStyle.DIAMOND.next());
    }
}
