package com.telriren.explorerscompass.worker;

import com.telriren.explorerscompass.ExplorersCompass;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * Gives each registered worker one doWork at the end of every server tick, dropping it once it has no work left.
 */
@Mod.EventBusSubscriber(modid = ExplorersCompass.MODID)
public class WorldWorkerManager {

	private static final List<IWorker> workers = new ArrayList<IWorker>();

	public static void addWorker(IWorker worker) {
		workers.add(worker);
	}

	public static void removeWorker(IWorker worker) {
		workers.remove(worker);
	}

	@SubscribeEvent
	public static void onServerTick(TickEvent.ServerTickEvent event) {
		if (event.phase != TickEvent.Phase.END) {
			return;
		}
		for (IWorker worker : new ArrayList<IWorker>(workers)) {
			if (worker.hasWork()) {
				worker.doWork();
			} else {
				workers.remove(worker);
			}
		}
	}

	public interface IWorker {

		boolean hasWork();

		boolean doWork();

	}

}
