/*
 * Checks the rules of the structure list screen: the order of the three ISorting comparators and
 * how next cycles them, which clicks select a row or start a search, how far the wheel scrolls,
 * and that a selection survives refiltering and resorting. sorted builds ResourceLocations from
 * plain ids, sorts them with the given comparator and returns only their paths, so an order can be
 * compared with a list of strings.
 */
package com.telriren.explorerscompass;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telriren.explorerscompass.gui.ExplorersCompassScreen;
import com.telriren.explorerscompass.sorting.GroupSorting;
import com.telriren.explorerscompass.sorting.ISorting;
import com.telriren.explorerscompass.sorting.NameSorting;
import com.telriren.explorerscompass.sorting.XpLevelsSorting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.util.ResourceLocation;

import org.junit.jupiter.api.Test;

class ScreenRulesTest extends GameTest {

	static List<String> sorted(ISorting sorting, String... ids) {
		List<ResourceLocation> structures = new ArrayList<ResourceLocation>();
		for (String id : ids) {
			structures.add(new ResourceLocation(id));
		}
		Collections.sort(structures, sorting);
		List<String> names = new ArrayList<String>();
		for (ResourceLocation structure : structures) {
			// Only the path is kept, so two ids that differ only in namespace would look alike
			// here.
			names.add(structure.func_110623_a());
		}
		return names;
	}

	@Test
	void sortingsOrderAndCycle() {
		assertEquals(Arrays.asList("end_city", "mansion", "village"), sorted(new NameSorting(), "village", "end_city", "mansion"));
		// Levels compare as numbers: 5 before 10 before 15; an unlisted structure ("") first.
		assertEquals(Arrays.asList("igloo", "stronghold", "mansion", "end_city"), sorted(new XpLevelsSorting(), "stronghold", "end_city", "mansion", "igloo"));
		// Grouped by group id ("minecraft:ruins", "minecraft:settlements"), the ungrouped by their own id.
		assertEquals(Arrays.asList("fortress", "temple", "mansion", "stronghold"), sorted(new GroupSorting(), "stronghold", "mansion", "temple", "fortress"));
		ISorting sorting = new NameSorting();
		// The fourth label checks that next wraps from Group back to Name.
		for (String label : new String[] {"Name", "Levels", "Group", "Name"}) {
			assertEquals(label, sorting.getLocalizedName());
			sorting = sorting.next();
		}
	}

	@Test
	void listClicksNeedAnEntryAndTheSameSlotForADoubleClick() throws Exception {
		run("xp 20", "use");
		// The scrollbar strip, two different rows in a row, and a filtered-out row all leave the screen open.
		run("dclick 405 110", "click 100 60", "click 100 110", "click 100 25", "type zz", "dclick 100 60");
		assertTrue(MC.field_71462_r instanceof ExplorersCompassScreen);
		assertNull(tag());
		run("click 100 25", "key 14", "key 14", "key 14", "dclick 100 110");
		// The last double click on the Fortress row does start a search, so each earlier miss came
		// from how it clicked, not from the row itself.
		assertEquals("minecraft:fortress", tag().func_74779_i("StructureId"));
	}

	@Test
	void wheelScrollsHalfASlotAndStopsAtTheEnds() throws Exception {
		run("use");
		// One notch down moves the list by half a slot, which brings Fortress up to y=77.
		assertTrue(run("wheel -120").contains("y=77:  Fortress @24"));
		String bottom = run("wheel -120", "wheel -120", "wheel -120", "wheel -120", "wheel -120", "wheel -120", "wheel -120", "wheel -120", "wheel -120", "wheel -120", "wheel -120");
		// Eleven more notches overshoot, so scrolling must stop with Village, the last entry,
		// drawn just above the bottom buttons.
		assertTrue(bottom.endsWith("y=150:  Village @24\n  y=162:  Source: Minecraft @24\n  y=174:  Group: Settlements @24\n  y=186:  Dimension: Overworld @24\n  y=216:  Search @58  Sort: Name @183  Close @336\n"), bottom);
		// Eleven notches back plus a tiny wheel value must stop at the top, with End City again at
		// y=50 and no gap above it.
		assertTrue(run("wheel 120", "wheel 120", "wheel 120", "wheel 120", "wheel 120", "wheel 120", "wheel 120", "wheel 120", "wheel 120", "wheel 120", "wheel 120", "wheel 1").contains("y=50:  End City @24"));
	}

	@Test
	void selectionFollowsItsStructureThroughARefresh() throws Exception {
		run("xp 20", "use", "click 100 110", "click 100 25", "type m", "click 75 220");
		// Fortress was filtered out, so nothing is selected and the search button does nothing.
		assertTrue(MC.field_71462_r instanceof ExplorersCompassScreen);
		// After the filter edit and a fresh click on Fortress, a sort change must keep the
		// selection on Fortress rather than on whatever row now sits in its place.
		run("click 100 25", "key 14", "click 100 110", "click 213 220", "click 75 220");
		assertEquals("minecraft:fortress", tag().func_74779_i("StructureId"));
	}

}
