// Stand-in for Minecraft 1.12.2's net.minecraft.item.Item (with Forge's registry entry): names, stack size, property overrides, right-click.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item implements IForgeRegistryEntry<Item> {

	/**
	 * The getter map starts empty here, while Minecraft's Item constructor already registers the
	 * lefthanded and cooldown getters.
	 */
	private final Map<ResourceLocation, IItemPropertyGetter> properties = new HashMap<ResourceLocation, IItemPropertyGetter>();
	private ResourceLocation registryName;
	private String field_77774_bZ;
	protected int field_77777_bU = 64;

	/**
	 * A second call just replaces the name here, whereas Forge throws IllegalStateException once a
	 * registry name is set.
	 */
	public final Item setRegistryName(ResourceLocation name) {
		registryName = name;
		return this;
	}

	@Override
	public final ResourceLocation getRegistryName() {
		return registryName;
	}

	public Item func_77655_b(String unlocalizedName) {
		field_77774_bZ = unlocalizedName;
		return this;
	}

	public Item func_77625_d(int maxStackSize) {
		field_77777_bU = maxStackSize;
		return this;
	}

	public final void func_185043_a(ResourceLocation key, IItemPropertyGetter getter) {
		properties.put(key, getter);
	}

	public IItemPropertyGetter func_185045_a(ResourceLocation key) {
		return properties.get(key);
	}

	public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
		return new ActionResult<ItemStack>(EnumActionResult.PASS, player.func_184586_b(hand));
	}

}
