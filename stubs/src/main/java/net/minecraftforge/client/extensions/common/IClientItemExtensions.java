// Stand-in for Forge 47: client-side item hooks, here the custom item renderer.
package net.minecraftforge.client.extensions.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public interface IClientItemExtensions {
    IClientItemExtensions DEFAULT = new IClientItemExtensions() {
    };

    /** The extensions an item gave through Item.initializeClient (asked once per item, as Forge does), else DEFAULT. */
    static IClientItemExtensions of(Item item) {
        return Holder.BY_ITEM.computeIfAbsent(item, it -> {
            IClientItemExtensions[] found = { DEFAULT };
            it.initializeClient(extensions -> found[0] = extensions);
            return found[0];
        });
    }

    static IClientItemExtensions of(ItemStack stack) {
        return of(stack.getItem());
    }

    /**
     * Gives null here. Forge returns the game's shared block-entity item renderer.
     */
    default BlockEntityWithoutLevelRenderer getCustomRenderer() {
        return null;
    }

    final class Holder {
        private static final Map<Item, IClientItemExtensions> BY_ITEM = new ConcurrentHashMap<>();

        private Holder() {
        }
    }
}
