/*
 * Declares this mod's content and wires it into Forge's loading. Static DeferredRegisters under
 * the MODID namespace hold suppliers for blocks, items, entity types, sounds, a world feature, a
 * loot modifier codec and a creative tab, and each RegistryObject field is a handle that resolves
 * only after Forge fills its registry. The constructor attaches every register and the setup and
 * creative-tab listeners to the mod event bus, and attaches the instance to the game bus. Common
 * setup then queues spawn placement rules for two entity types and logs values read from Config.
 */
package com.example.examplemod;

import com.mojang.logging.LogUtils;
import com.mojang.serialization.Codec;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

// The value here should match an entry in the META-INF/mods.toml file
@Mod(ExampleMod.MODID)
public class ExampleMod {
    /**
     * Namespace for every DeferredRegister and every ResourceLocation built below, so
     * "jutsu_click" becomes shinobilegacy:jutsu_click; changing it renames every registered id at
     * once.
     */
    public static final String MODID = "shinobilegacy";
    /**
     * Shared by commonSetup and onServerStarting for their log lines.
     */
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Each DeferredRegister only collects suppliers; nothing reaches the game registry until the
     * constructor calls register(modEventBus) on it, and a RegistryObject's get() from an
     * unattached register fails.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    public static final DeferredRegister<net.minecraft.world.entity.EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MODID);

    public static final DeferredRegister<net.minecraft.sounds.SoundEvent> SOUNDS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, MODID);

    public static final DeferredRegister<Feature<?>> FEATURES =
            DeferredRegister.create(ForgeRegistries.FEATURES, MODID);
    /**
     * Holds serializer codecs, not modifier instances: the entry below hands Forge
     * NatureSyringeLootModifier.CODEC, which Forge uses to build modifiers from data files under
     * this namespace.
     */
    public static final DeferredRegister<Codec<? extends net.minecraftforge.common.loot.IGlobalLootModifier>> LOOT_MODIFIERS =
            DeferredRegister.create(
                    ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS,
                    MODID);

    /**
     * The supplier is run by Forge at registration, so a new RogueNinjaCampFeature is built once,
     * with NoneFeatureConfiguration.f_67815_ passed as its codec argument.
     */
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> ROGUE_NINJA_CAMP =
            FEATURES.register("rogue_ninja_camp", () -> new RogueNinjaCampFeature(NoneFeatureConfiguration.f_67815_));

    /**
     * The registry name "nature_syringe_chest_loot" is the type id that loot modifier JSON files
     * must name to reach this codec.
     */
    public static final RegistryObject<Codec<? extends net.minecraftforge.common.loot.IGlobalLootModifier>> NATURE_SYRINGE_CHEST_LOOT =
            LOOT_MODIFIERS.register("nature_syringe_chest_loot", () -> NatureSyringeLootModifier.CODEC);

    /**
     * Each sound entry uses the same string twice, as registry name and as ResourceLocation path;
     * if the two differ, the registered id and the id carried by the SoundEvent no longer match.
     */
    public static final RegistryObject<net.minecraft.sounds.SoundEvent> JUTSU_CLICK_SOUND =
            SOUNDS.register("jutsu_click", () -> net.minecraft.sounds.SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath(MODID, "jutsu_click")));

    public static final RegistryObject<net.minecraft.sounds.SoundEvent> SHARINGAN_SOUND =
            SOUNDS.register("sharingan_activate", () -> net.minecraft.sounds.SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath(MODID, "sharingan_activate")));

    public static final RegistryObject<net.minecraft.sounds.SoundEvent> WATER_WALKING_SOUND =
            SOUNDS.register("water_walking", () -> net.minecraft.sounds.SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath(MODID, "water_walking")));

    // Create a Deferred Register to hold CreativeModeTabs which will all be registered under the "shinobilegacy" namespace
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, MODID);

    // Creates a new Block with the id "shinobilegacy:example_block", combining the namespace and path
    public static final RegistryObject<Block> EXAMPLE_BLOCK = BLOCKS.register("example_block", () -> new Block(BlockBehaviour.Properties.m_284310_()
            .m_284180_(MapColor.f_283947_)));
    /**
     * The properties lambda passed to m_60953_ returns 4 for every block state, so the value never
     * varies with the state; -1.0F and 3600000.0F go to m_60913_ as given.
     */
    public static final RegistryObject<Block> CHAKRA_WATER_PLATFORM = BLOCKS.register("chakra_water_platform",
            () -> new ChakraWaterPlatformBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283864_)
                    .m_60913_(-1.0F, 3600000.0F)
                    .m_60955_()
                    .m_60953_(state -> 4)));
    // Creates a new BlockItem with the id "shinobilegacy:example_block", combining the namespace and path
    public static final RegistryObject<Item> CHAKRA_WATER_PLATFORM_ITEM = ITEMS.register("chakra_water_platform", () -> new BlockItem(CHAKRA_WATER_PLATFORM.get(), new Item.Properties()));
    /**
     * EXAMPLE_BLOCK.get() sits inside the supplier, so it runs during item registration, after
     * Forge has filled the block registry; calling it from a static initializer instead would fail
     * because the block is not registered yet.
     */
    public static final RegistryObject<Item> EXAMPLE_BLOCK_ITEM = ITEMS.register("example_block", () -> new BlockItem(EXAMPLE_BLOCK.get(), new Item.Properties()));

    // Creates a new food item with the id "shinobilegacy:example_item", nutrition 1 and saturation 2
    public static final RegistryObject<Item> EXAMPLE_ITEM = ITEMS.register("example_item", () -> new Item(new Item.Properties().m_41489_(new FoodProperties.Builder()
            .m_38765_().m_38760_(1).m_38758_(2f).m_38767_())));
    /**
     * These items pass 1 or 16 to m_41487_ on their properties; the sword entries below instead
     * pass a tier and two numbers straight to their own item constructors.
     */
    public static final RegistryObject<Item> CHIDORI_ITEM = ITEMS.register("chidori_item", () -> new ChidoriItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> RASENSHURIKEN_ITEM = ITEMS.register("rasenshuriken_item", () -> new RasenshurikenItem(new Item.Properties().m_41487_(1)));
    /**
     * Tiers.IRON with 6 and -1.6F here, and Tiers.DIAMOND with 7 and -3.0F for KUBIKIRIBOCHO, are
     * the only per-item tuning values for these two weapons in this class.
     */
    public static final RegistryObject<Item> SASUKE_SWORD = ITEMS.register("sasuke_sword", () -> new SasukeSwordItem(Tiers.IRON, 6, -1.6F, new Item.Properties()));
    public static final RegistryObject<Item> KUBIKIRIBOCHO = ITEMS.register("kubikiribocho", () -> new KubikiribochoItem(Tiers.DIAMOND, 7, -3.0F, new Item.Properties()));
    public static final RegistryObject<Item> ITACHI_EYEBALL = ITEMS.register("itachi_eyeball", () -> new ItachiEyeballItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> RINNEGAN_EYEBALL = ITEMS.register("rinnegan_eyeball", () -> new RinneganEyeballItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> HASHIRAMA_CELLS = ITEMS.register("hashirama_cells", () -> new HashiramaCellsItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> SHARINGAN_ITEM = ITEMS.register("sharingan", () -> new SharinganItem(new Item.Properties().m_41487_(16)));
    /**
     * All six syringes share one class, NatureSyringeItem, and differ only by the label string
     * ("Fire", "Water", and so on) and their registry name.
     */
    public static final RegistryObject<Item> FIRE_SYRINGE = ITEMS.register("fire_syringe", () -> new NatureSyringeItem("Fire", new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> WATER_SYRINGE = ITEMS.register("water_syringe", () -> new NatureSyringeItem("Water", new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> LIGHTNING_SYRINGE = ITEMS.register("lightning_syringe", () -> new NatureSyringeItem("Lightning", new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> EARTH_SYRINGE = ITEMS.register("earth_syringe", () -> new NatureSyringeItem("Earth", new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> WIND_SYRINGE = ITEMS.register("wind_syringe", () -> new NatureSyringeItem("Wind", new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> WOOD_SYRINGE = ITEMS.register("wood_syringe", () -> new NatureSyringeItem("Wood", new Item.Properties().m_41487_(16)));
    /**
     * Both armor entries use the LEGENDARY material and the CHESTPLATE slot, and pass a final
     * string to ShinobiArmorItem that is separate from the registry name.
     */
    public static final RegistryObject<Item> AKATSUKI_ARMOR = ITEMS.register("akatsuki_armor", () -> new ShinobiArmorItem(ShinobiArmorMaterial.LEGENDARY, net.minecraft.world.item.ArmorItem.Type.CHESTPLATE, new Item.Properties(), "aktsuki_armor"));
    public static final RegistryObject<Item> MINATO_CAPE_ARMOR = ITEMS.register("minato_cape_armor", () -> new ShinobiArmorItem(ShinobiArmorMaterial.LEGENDARY, net.minecraft.world.item.ArmorItem.Type.CHESTPLATE, new Item.Properties(), "minato_cape_armor"));
    /**
     * Each entity builder gets a constructor reference and a MobCategory (MONSTER here, CREATURE
     * for UCHIHA_NINJA and ITACHI); every type passes 0.6F and 1.95F to m_20699_, and the regular
     * mobs pass 8 to m_20702_ where the named characters pass 10.
     */
    public static final RegistryObject<net.minecraft.world.entity.EntityType<BanditEntity>> BANDIT = ENTITIES.register("bandit",
            () -> net.minecraft.world.entity.EntityType.Builder.m_20704_(BanditEntity::new, net.minecraft.world.entity.MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20702_(8)
                    .m_20712_(ResourceLocation.fromNamespaceAndPath(MODID, "bandit").toString()));
    public static final RegistryObject<net.minecraft.world.entity.EntityType<UchihaNinjaEntity>> UCHIHA_NINJA = ENTITIES.register("uchiha_ninja",
            () -> net.minecraft.world.entity.EntityType.Builder.m_20704_(UchihaNinjaEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
                    .m_20699_(0.6F, 1.95F)
                    .m_20702_(8)
                    .m_20712_(ResourceLocation.fromNamespaceAndPath(MODID, "uchiha_ninja").toString()));
    public static final RegistryObject<net.minecraft.world.entity.EntityType<RogueNinjaEntity>> ROGUE_NINJA = ENTITIES.register("rogue_ninja",
            () -> net.minecraft.world.entity.EntityType.Builder.m_20704_(RogueNinjaEntity::new, net.minecraft.world.entity.MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20702_(8)
                    .m_20712_(ResourceLocation.fromNamespaceAndPath(MODID, "rogue_ninja").toString()));
    public static final RegistryObject<net.minecraft.world.entity.EntityType<ItachiEntity>> ITACHI = ENTITIES.register("itachi",
            () -> net.minecraft.world.entity.EntityType.Builder.m_20704_(ItachiEntity::new, net.minecraft.world.entity.MobCategory.CREATURE)
                    .m_20699_(0.6F, 1.95F)
                    .m_20702_(10)
                    .m_20712_(ResourceLocation.fromNamespaceAndPath(MODID, "itachi").toString()));
    public static final RegistryObject<net.minecraft.world.entity.EntityType<MadaraEntity>> MADARA = ENTITIES.register("madara",
            () -> net.minecraft.world.entity.EntityType.Builder.m_20704_(MadaraEntity::new, net.minecraft.world.entity.MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20702_(10)
                    .m_20712_(ResourceLocation.fromNamespaceAndPath(MODID, "madara").toString()));
    public static final RegistryObject<net.minecraft.world.entity.EntityType<ObitoEntity>> OBITO = ENTITIES.register("obito",
            () -> net.minecraft.world.entity.EntityType.Builder.m_20704_(ObitoEntity::new, net.minecraft.world.entity.MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20702_(10)
                    .m_20712_(ResourceLocation.fromNamespaceAndPath(MODID, "obito").toString()));
    /**
     * ForgeSpawnEggItem takes the RegistryObject itself rather than BANDIT.get(), so the entity
     * type is looked up later, after entity registration, instead of while items register; the two
     * hex ints are the egg's base and spot colours.
     */
    public static final RegistryObject<Item> BANDIT_SPAWN_EGG = ITEMS.register("bandit_spawn_egg",
            () -> new net.minecraftforge.common.ForgeSpawnEggItem(BANDIT,
                    0x3A322C,
                    0x8B1E1E,
                    new Item.Properties()));
    public static final RegistryObject<Item> UCHIHA_NINJA_SPAWN_EGG = ITEMS.register("uchiha_ninja_spawn_egg",
            () -> new net.minecraftforge.common.ForgeSpawnEggItem(UCHIHA_NINJA,
                    0x151515,
                    0x8B0000,
                    new Item.Properties()));
    public static final RegistryObject<Item> ROGUE_NINJA_SPAWN_EGG = ITEMS.register("rogue_ninja_spawn_egg",
            () -> new net.minecraftforge.common.ForgeSpawnEggItem(ROGUE_NINJA,
                    0x2C2A25,
                    0x6F1D1D,
                    new Item.Properties()));
    public static final RegistryObject<Item> ITACHI_SPAWN_EGG = ITEMS.register("itachi_spawn_egg",
            () -> new net.minecraftforge.common.ForgeSpawnEggItem(ITACHI,
                    0x111111,
                    0xB00000,
                    new Item.Properties()));
    public static final RegistryObject<Item> OBITO_SPAWN_EGG = ITEMS.register("obito_spawn_egg",
            () -> new net.minecraftforge.common.ForgeSpawnEggItem(OBITO,
                    0x262626,
                    0x5A2A1E,
                    new Item.Properties()));

    /**
     * Same pattern as the sounds above; the registry paths here, such as
     * "majestic_destroyerflame", are the ids sound definitions must use.
     */
    public static final RegistryObject<net.minecraft.sounds.SoundEvent> CHIDORI_SOUND =
            SOUNDS.register("chidori", () -> net.minecraft.sounds.SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath(MODID, "chidori")));
    public static final RegistryObject<net.minecraft.sounds.SoundEvent> KIRIN_CHARGE_SOUND =
            SOUNDS.register("kirin_charge", () -> net.minecraft.sounds.SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath(MODID, "kirin_charge")));
    public static final RegistryObject<net.minecraft.sounds.SoundEvent> MAJESTIC_DESTROYER_FLAME_SOUND =
            SOUNDS.register("majestic_destroyerflame", () -> net.minecraft.sounds.SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath(MODID, "majestic_destroyerflame")));
    public static final RegistryObject<net.minecraft.sounds.SoundEvent> AMATERASU_SOUND =
            SOUNDS.register("amaterasu", () -> net.minecraft.sounds.SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath(MODID, "amaterasu")));
    public static final RegistryObject<net.minecraft.sounds.SoundEvent> ITACHI_TSUKUYOMI_SOUND =
            SOUNDS.register("itachi_tsukuyomi", () -> net.minecraft.sounds.SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath(MODID, "itachi_tsukuyomi")));

    // Creates a creative tab with the id "shinobilegacy:example_tab" for the example item, that is placed after the combat tab
    public static final RegistryObject<CreativeModeTab> EXAMPLE_TAB = CREATIVE_MODE_TABS.register("example_tab", () -> CreativeModeTab.builder()
            .withTabsBefore(CreativeModeTabs.f_256797_)
            .m_257737_(() -> EXAMPLE_ITEM.get().m_7968_())
            .m_257501_((parameters, output) -> {
                // Lines run in order each time the tab's contents are built, and that order is the
                // order items appear in the tab; an item left out here shows only in the vanilla
                // tabs that addCreative fills.
                output.m_246326_(EXAMPLE_ITEM.get());
                output.m_246326_(CHIDORI_ITEM.get());
                output.m_246326_(RASENSHURIKEN_ITEM.get());
                output.m_246326_(SASUKE_SWORD.get());
                output.m_246326_(KUBIKIRIBOCHO.get());
                output.m_246326_(ITACHI_EYEBALL.get());
                output.m_246326_(RINNEGAN_EYEBALL.get());
                output.m_246326_(HASHIRAMA_CELLS.get());
                output.m_246326_(SHARINGAN_ITEM.get());
                output.m_246326_(FIRE_SYRINGE.get());
                output.m_246326_(WATER_SYRINGE.get());
                output.m_246326_(LIGHTNING_SYRINGE.get());
                output.m_246326_(EARTH_SYRINGE.get());
                output.m_246326_(WIND_SYRINGE.get());
                output.m_246326_(WOOD_SYRINGE.get());
                output.m_246326_(AKATSUKI_ARMOR.get());
                output.m_246326_(MINATO_CAPE_ARMOR.get());
                // Spawn eggs are added here and to a vanilla tab in addCreative, so each egg
                // appears in both tabs.
                output.m_246326_(BANDIT_SPAWN_EGG.get());
                output.m_246326_(UCHIHA_NINJA_SPAWN_EGG.get());
                output.m_246326_(ROGUE_NINJA_SPAWN_EGG.get());
                output.m_246326_(ITACHI_SPAWN_EGG.get());
                output.m_246326_(OBITO_SPAWN_EGG.get());
            }).m_257652_());

    /**
     * Forge builds this once at load with the mod's loading context; every listener and register
     * must be attached here, before the mod bus starts firing registry and setup events.
     */
    public ExampleMod(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();
        // Called first, before any listener or register is attached, so the network setup does not
        // depend on this mod's registries being attached to the bus.
        ShinobiNetwork.register();

        // Register the commonSetup method for modloading
        modEventBus.addListener(this::commonSetup);

        // Register the Deferred Register to the mod event bus so blocks get registered
        BLOCKS.register(modEventBus);
        // Register the Deferred Register to the mod event bus so items get registered
        ITEMS.register(modEventBus);
        // Register the Deferred Register to the mod event bus so entities get registered
        ENTITIES.register(modEventBus);
        // Register the Deferred Register to the mod event bus so sound events get registered
        SOUNDS.register(modEventBus);
        // Register the Deferred Register to the mod event bus so features get registered
        FEATURES.register(modEventBus);
        // Register loot modifiers
        LOOT_MODIFIERS.register(modEventBus);
        // Register the Deferred Register to the mod event bus so tabs get registered
        CREATIVE_MODE_TABS.register(modEventBus);

        // Register ourselves for server and other game events we are interested in
        MinecraftForge.EVENT_BUS.register(this);

        // Added to the mod bus, not the game bus, because creative tab contents are built through
        // mod-bus events.
        modEventBus.addListener(this::addCreative);

        // Register our mod's ForgeConfigSpec so that Forge can create and load the config file for us
        context.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    /**
     * Runs once per load on the mod bus; the code outside enqueueWork runs in Forge's parallel
     * setup phase, so only the queued lambda is handed to the main thread.
     */
    private void commonSetup(FMLCommonSetupEvent event) {
        // Some common setup code
        LOGGER.info("HELLO FROM COMMON SETUP");
        // Spawn placement rules go into a shared game table, so they are queued to run on the main
        // thread instead of being written from the parallel setup thread.
        event.enqueueWork(() -> {
            // Only UCHIHA_NINJA and ITACHI get placement rules here; the predicate reads the block
            // state at pos.m_7495_() and returns its m_60643_ result for the given entity type,
            // ignoring reason and random.
            net.minecraft.world.entity.SpawnPlacements.m_21754_(
                    UCHIHA_NINJA.get(),
                    net.minecraft.world.entity.SpawnPlacements.Type.ON_GROUND,
                    net.minecraft.world.level.levelgen.Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                    (entityType, level, reason, pos, random) -> level.m_8055_(pos.m_7495_()).m_60643_(level, pos.m_7495_(), entityType));
            net.minecraft.world.entity.SpawnPlacements.m_21754_(
                    ITACHI.get(),
                    net.minecraft.world.entity.SpawnPlacements.Type.ON_GROUND,
                    net.minecraft.world.level.levelgen.Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                    (entityType, level, reason, pos, random) -> level.m_8055_(pos.m_7495_()).m_60643_(level, pos.m_7495_(), entityType));
        });

        // Reads Config values during common setup; this and the two lines below only write logs
        // and change no game state.
        if (Config.logDirtBlock)
            LOGGER.info("DIRT BLOCK >> {}", ForgeRegistries.BLOCKS.getKey(Blocks.f_50493_));

        // Plain string concatenation of the two config values; the placeholder form used on the
        // other lines is not used here.
        LOGGER.info(Config.magicNumberIntroduction + Config.magicNumber);

        // Logs one line per entry in Config.items, and nothing when that collection is empty.
        Config.items.forEach((item) -> LOGGER.info("ITEM >> {}", item.toString()));
    }

    // Add mod items to the vanilla creative tabs
    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Fires once per tab being built, so at most one branch matches per call; keys are
        // compared with ==, which matches because the event hands back the same constant keys held
        // in CreativeModeTabs.
        if (event.getTabKey() == CreativeModeTabs.f_256788_) {
            event.accept(EXAMPLE_BLOCK_ITEM);
        }
        // Puts all five spawn eggs into this vanilla tab as well as into EXAMPLE_TAB.
        if (event.getTabKey() == CreativeModeTabs.f_256731_) {
            event.accept(BANDIT_SPAWN_EGG);
            event.accept(UCHIHA_NINJA_SPAWN_EGG);
            event.accept(ROGUE_NINJA_SPAWN_EGG);
            event.accept(ITACHI_SPAWN_EGG);
            event.accept(OBITO_SPAWN_EGG);
        }
        // This is the same key passed to withTabsBefore for EXAMPLE_TAB, so these five items
        // appear both in that vanilla tab and in the mod tab placed after it.
        if (event.getTabKey() == CreativeModeTabs.f_256797_) {
            event.accept(SASUKE_SWORD);
            event.accept(KUBIKIRIBOCHO);
            event.accept(ITACHI_EYEBALL);
            event.accept(RINNEGAN_EYEBALL);
            event.accept(HASHIRAMA_CELLS);
        }
    }

    // You can use SubscribeEvent and let the Event Bus discover methods to call
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        // Reached only because the constructor registered this instance on
        // MinecraftForge.EVENT_BUS, which finds the @SubscribeEvent method; it logs once each time
        // a server starts.
        LOGGER.info("HELLO from server starting");
    }
}
