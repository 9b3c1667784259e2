/*
 * Builds base attribute sets for six custom mob types when the mod event bus fires
 * EntityAttributeCreationEvent. Each builder starts from Monster.m_33035_() and overrides values
 * with m_22268_. m_22265_ then turns it into the supplier put against the type read from
 * ExampleMod's registry objects, so those must be registered before this event.
 */
package com.example.examplemod;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "shinobilegacy", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEntityEvents {

    @SubscribeEvent
    public static void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
        // BANDIT overrides three attributes; any attribute a builder does not set keeps the value
        // Monster.m_33035_() gives it.
        AttributeSupplier.Builder banditAttributes = Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 60.0D)
                .m_22268_(Attributes.f_22281_, 7.0D)
                .m_22268_(Attributes.f_22279_, 0.40D);

        event.put(ExampleMod.BANDIT.get(), banditAttributes.m_22265_());

        // UCHIHA_NINJA adds f_22277_, which BANDIT leaves at that default.
        AttributeSupplier.Builder uchihaNinjaAttributes = Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 95.0D)
                .m_22268_(Attributes.f_22281_, 10.0D)
                .m_22268_(Attributes.f_22279_, 0.34D)
                .m_22268_(Attributes.f_22277_, 32.0D);

        event.put(ExampleMod.UCHIHA_NINJA.get(), uchihaNinjaAttributes.m_22265_());

        // ROGUE_NINJA also sets f_22284_, giving it five overridden values.
        AttributeSupplier.Builder rogueNinjaAttributes = Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 190.0D)
                .m_22268_(Attributes.f_22281_, 20.0D)
                .m_22268_(Attributes.f_22284_, 8.0D)
                .m_22268_(Attributes.f_22279_, 0.36D)
                .m_22268_(Attributes.f_22277_, 36.0D);

        event.put(ExampleMod.ROGUE_NINJA.get(), rogueNinjaAttributes.m_22265_());

        // ITACHI and the two entries after it set seven attributes each, adding f_22285_ and
        // f_22278_.
        AttributeSupplier.Builder itachiAttributes = Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 650.0D)
                .m_22268_(Attributes.f_22281_, 28.0D)
                .m_22268_(Attributes.f_22284_, 18.0D)
                .m_22268_(Attributes.f_22285_, 10.0D)
                .m_22268_(Attributes.f_22279_, 0.43D)
                .m_22268_(Attributes.f_22277_, 64.0D)
                .m_22268_(Attributes.f_22278_, 0.90D);

        event.put(ExampleMod.ITACHI.get(), itachiAttributes.m_22265_());

        // MADARA has the highest value in every attribute across the six builders except f_22279_,
        // where ITACHI's 0.43 beats its 0.42.
        AttributeSupplier.Builder madaraAttributes = Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 900.0D)
                .m_22268_(Attributes.f_22281_, 34.0D)
                .m_22268_(Attributes.f_22284_, 22.0D)
                .m_22268_(Attributes.f_22285_, 12.0D)
                .m_22268_(Attributes.f_22279_, 0.42D)
                .m_22268_(Attributes.f_22277_, 72.0D)
                .m_22268_(Attributes.f_22278_, 0.95D);

        event.put(ExampleMod.MADARA.get(), madaraAttributes.m_22265_());

        // OBITO falls between ROGUE_NINJA and ITACHI on each value all three set, for example 520
        // between 190 and 650.
        AttributeSupplier.Builder obitoAttributes = Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 520.0D)
                .m_22268_(Attributes.f_22281_, 24.0D)
                .m_22268_(Attributes.f_22284_, 14.0D)
                .m_22268_(Attributes.f_22285_, 8.0D)
                .m_22268_(Attributes.f_22279_, 0.42D)
                .m_22268_(Attributes.f_22277_, 56.0D)
                .m_22268_(Attributes.f_22278_, 0.75D);

        event.put(ExampleMod.OBITO.get(), obitoAttributes.m_22265_());
    }
}
