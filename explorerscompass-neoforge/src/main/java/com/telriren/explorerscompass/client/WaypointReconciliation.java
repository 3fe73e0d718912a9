package com.telriren.explorerscompass.client;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Pure logic for merging the compass's waypoint records with the Xaero waypoints in the current
 * world. Matching is positional first: a record and a copy are the same waypoint when they sit in
 * the same 1x1 column of the world. Records mirrored here whose copy is gone are matched by name
 * against the remaining copies (moved); the rest are orphaned. Copies with no record are reported
 * as unrecorded.
 */
@OnlyIn(Dist.CLIENT)
final class WaypointReconciliation {
    /** A positional snapshot of one Xaero map waypoint. */
    record MapWaypoint(int x, int y, int z, String name, int colorIndex, boolean yIncluded) {}

    record Result(
        List<CompassWaypoint> orphaned,
        Map<CompassWaypoint, MapWaypoint> moved,
        Map<CompassWaypoint, MapWaypoint> changed,
        Map<CompassWaypoint, MapWaypoint> adopted,
        List<MapWaypoint> unrecorded
    ) {
        boolean isEmpty() {
            return orphaned.isEmpty() && moved.isEmpty() && changed.isEmpty() && adopted.isEmpty() && unrecorded.isEmpty();
        }
    }

    private WaypointReconciliation() {}

    static Result reconcile(List<CompassWaypoint> records, String xaeroWorld, List<MapWaypoint> copies) {
        // Keyed by column, so only the first listed copy in a column can be matched. The rest
        // never appear in the result. Insertion order keeps name matching and the unrecorded list
        // in input order.
        Map<Long, MapWaypoint> unmatched = new LinkedHashMap<>();
        for (MapWaypoint copy : copies) {
            unmatched.putIfAbsent(column(copy.x(), copy.z()), copy);
        }
        List<CompassWaypoint> orphaned = new ArrayList<>();
        Map<CompassWaypoint, MapWaypoint> moved = new LinkedHashMap<>();
        Map<CompassWaypoint, MapWaypoint> changed = new LinkedHashMap<>();
        Map<CompassWaypoint, MapWaypoint> adopted = new LinkedHashMap<>();
        List<CompassWaypoint> lostCopy = new ArrayList<>();
        for (CompassWaypoint record : records) {
            // Removing claims the copy, so no later record or name search can take it.
            MapWaypoint copy = unmatched.remove(column(record.getX(), record.getZ()));
            boolean mirroredHere = xaeroWorld.equals(record.getXaeroWorld());
            // A record from another world with no copy here is skipped: it is neither moved nor
            // orphaned.
            if (copy == null) {
                if (mirroredHere) {
                    lostCopy.add(record);
                }
                continue;
            }
            // A record from another world that finds a copy here is adopted, and it may also be
            // reported as changed.
            if (!mirroredHere) {
                adopted.put(record, copy);
            }
            if (differs(record, copy)) {
                changed.put(record, copy);
            }
        }
        // Runs only after every positional match, so a name match never takes a copy that another
        // record claims by position.
        for (CompassWaypoint record : lostCopy) {
            MapWaypoint movedTo = takeByName(unmatched, record.getName());
            if (movedTo != null) {
                moved.put(record, movedTo);
            } else {
                orphaned.add(record);
            }
        }
        // Copies still unclaimed after both passes have no record.
        return new Result(orphaned, moved, changed, adopted, new ArrayList<>(unmatched.values()));
    }

    /** Only the name and color are compared. */
    private static boolean differs(CompassWaypoint record, MapWaypoint copy) {
        // The copy's color index is folded into 0..15 before comparing, e.g. -1 compares as 15 and
        // 17 as 1. Position and y are never compared.
        return !record.getName().equals(copy.name())
                || record.getColorIndex() != Math.floorMod(copy.colorIndex(), 16);
    }

    private static MapWaypoint takeByName(Map<Long, MapWaypoint> unmatched, String name) {
        for (Map.Entry<Long, MapWaypoint> entry : unmatched.entrySet()) {
            if (entry.getValue().name().equals(name)) {
                // Removing while iterating is fine only because the loop returns right away.
                unmatched.remove(entry.getKey());
                return entry.getValue();
            }
        }
        return null;
    }

    private static long column(int x, int z) {
        // Packs x into the high 32 bits and z into the low 32. The mask stops a negative z from
        // sign-extending over x, so x=1, z=-1 gives 0x00000001FFFFFFFF.
        return ((long) x << 32) | (z & 0xFFFFFFFFL);
    }
}
