// Stand-in for Minecraft 1.20.1: Wolf, only the members the mod calls.
package net.minecraft.world.entity.animal;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.entity.TamableAnimal;

public class Wolf extends TamableAnimal {
    public Wolf(EntityType<? extends Wolf> type, Level level) {
        super(type, level);
    }

    /** Feeding a bone to a wild wolf tames it one time in three, as vanilla does. */
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (m_21824_() || !stack.m_150930_(Items.BONE)) return InteractionResult.PASS;
        if (!player.m_7500_()) stack.m_41774_(1);
        // Vanilla also sits the wolf and posts Forge's tame event.
        if (m_217043_().m_188503_(3) == 0) setOwnerUUID(player.m_20148_());
        return InteractionResult.SUCCESS;
    }
}
