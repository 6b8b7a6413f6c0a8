/*
 * Change operation that moves a later sibling group, picked by its int offset argument, up to the
 * composer's current group position. It then repairs the moved data slots, the recorded data
 * locations and the anchors, and asks the composer to rebuild its parent and data bookkeeping. The
 * work runs in a fixed order: locate, copy records and slots, rewrite locations, move anchors,
 * finish. An offset of zero does nothing, and negative offsets and moves during insertion are
 * refused.
 */
package app.compose.ops;

import F0.e0_2;

import G0.G_2;

import java.util.ArrayList;

public final class MoveGroupOp extends G_2 {
    public static final MoveGroupOp INSTANCE = new MoveGroupOp(1, 0, 2);

    @Override
    public final void a(D1.j_2 args, F0.c_2 applier, e0_2 composer, F0.o_2 state) {
        int groupsToMove = args.e(0);
        if (composer.n != 0) {
            F0.b_2.v("Cannot move a group while inserting");
            throw null;
        }
        if (groupsToMove < 0) {
            F0.b_2.v("Parameter offset is out of bounds");
            throw null;
        }
        if (groupsToMove != 0) {
            int currentGroup = composer.t;
            int currentParent = composer.v;
            int currentEnd = composer.u;

            // Find the target group to move
            int groupToMove = currentGroup;
            // Each step adds to groupToMove the same measure that later gives groupToMoveSize, so
            // an offset of 2 from group 10 over siblings measuring 3 and 4 lands on 17; going past
            // currentEnd fails.
            for (; groupsToMove > 0; groupsToMove--) {
                groupToMove += F0.b_2.i(composer.p(groupToMove), composer.b);
                if (groupToMove > currentEnd) {
                    F0.b_2.v("Parameter offset is out of bounds");
                    throw null;
                }
            }

            int groupToMoveSize = F0.b_2.i(composer.p(groupToMove), composer.b);
            // Data addresses are taken from physical record indexes via composer.p; dataSize is
            // the data owned by groupToMove's records, so addresses 40 and 46 give 6.
            int sourceDataAddressesStart = composer.f(composer.p(composer.t), composer.b);
            int sourceDataAddressesEnd = composer.f(composer.p(groupToMove), composer.b);
            int sourceGroupsEnd = groupToMove + groupToMoveSize;
            int destinationDataAddressesEnd = composer.f(composer.p(sourceGroupsEnd), composer.b);
            int dataSize = destinationDataAddressesEnd - sourceDataAddressesEnd;
            // Every address above is read before these calls and the copies below, so all of them
            // describe the layout before the move.
            composer.t(dataSize, Math.max(composer.t - 1, 0));
            composer.s(groupToMoveSize);

            // Move the group records, five ints per group
            int[] groups = composer.b;
            int destinationGroupSlot = composer.p(sourceGroupsEnd) * 5;
            kotlin.collections.c_2.O(composer.p(currentGroup) * 5, destinationGroupSlot, groups, groups,
                    groupToMoveSize * 5 + destinationGroupSlot);

            // Move group data slots
            if (dataSize > 0) {
                Object[] slots = composer.c;
                kotlin.collections.c_2.P(sourceDataAddressesStart, composer.g(sourceDataAddressesEnd + dataSize), slots,
                        composer.g(destinationDataAddressesEnd + dataSize), slots);
            }

            // Update data locations for moved groups
            int movedDataStart = sourceDataAddressesEnd + dataSize;
            // Example: sourceDataAddressesStart 10, sourceDataAddressesEnd 40 and dataSize 6 give
            // movedDataStart 46 and a delta of 36, subtracted from each moved record's data
            // location.
            int dataLocationDelta = movedDataStart - sourceDataAddressesStart;
            int oldSlotsStart = composer.k;
            int oldSlotsEnd = composer.l;
            int slotTableSize = composer.c.length;
            int oldGapStart = composer.m;
            int movedGroupsEnd = currentGroup + groupToMoveSize;
            for (int group = currentGroup; group < movedGroupsEnd; group++) {
                int groupIndex = composer.p(group);
                // Field 4 of each record holds its data location; the inner e0_2.h uses the slot
                // bounds captured before the move, with 0 as start when oldGapStart is below the
                // index, and the outer one uses the current bounds.
                groups[groupIndex * 5 + 4] = e0_2.h(
                        e0_2.h(composer.f(groupIndex, groups) - dataLocationDelta,
                                oldGapStart < groupIndex ? 0 : oldSlotsStart, oldSlotsEnd, slotTableSize),
                        composer.k, composer.l, composer.c.length);
            }

            // Collect the anchors of the moved groups
            int anchorsEnd = sourceGroupsEnd + groupToMoveSize;
            int size = composer.n();
            // Removing an anchor shifts the next one into anchorIndex, so the index never
            // advances; the first anchor outside sourceGroupsEnd to anchorsEnd stops the scan, and
            // a negative anchorIndex skips it.
            int anchorIndex = F0.b_2.m(composer.d, sourceGroupsEnd, size);
            ArrayList movedAnchors = new ArrayList<>();
            if (anchorIndex >= 0) {
                while (anchorIndex < composer.d.size()) {
                    F0.a_2 anchor = (F0.a_2) composer.d.get(anchorIndex);
                    int location = composer.c(anchor);
                    if (location < sourceGroupsEnd || location >= anchorsEnd) {
                        break;
                    }
                    movedAnchors.add(anchor);
                    composer.d.remove(anchorIndex);
                }
            }

            // Reinsert them at their new locations
            int moveDistance = currentGroup - sourceGroupsEnd;
            int anchorCount = movedAnchors.size();
            for (int index = 0; index < anchorCount; index++) {
                F0.a_2 anchor = (F0.a_2) movedAnchors.get(index);
                // Each anchor shifts by currentGroup minus sourceGroupsEnd; locations at or past
                // composer.g are stored negative, counted back from size, so size 100 and location
                // 95 store -5, then the anchor goes back into composer.d at the index F0.b_2.m
                // gives.
                int newLocation = composer.c(anchor) + moveDistance;
                if (newLocation >= composer.g) {
                    anchor.a = -(size - newLocation);
                } else {
                    anchor.a = newLocation;
                }
                int insertIndex = F0.b_2.m(composer.d, newLocation, size);
                composer.d.add(insertIndex, anchor);
            }

            if (composer.D(sourceGroupsEnd, groupToMoveSize)) {
                F0.b_2.v("Unexpectedly removed anchors");
                throw null;
            }

            composer.l(currentParent, composer.u, currentGroup);

            if (dataSize > 0) {
                composer.E(movedDataStart, dataSize, sourceGroupsEnd - 1);
            }
        }
    }

    @Override
    public final String b(int parameter) {
        return D.c_2.w(parameter, 0) ? "offset" : super.b(parameter);
    }

    public MoveGroupOp(int intCount, int objectCount, int flags) {
        super(intCount, objectCount, flags);
    }
}
