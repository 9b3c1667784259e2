// Stand-in host for Minecraft 1.20.1 with Forge 47: loads the mod as Forge does and runs one world with one player.
package standin.host;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Constructor;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.advancements.Advancement;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import standin.client.ClientRenderers;

public class Host {
    public static final String MODS_TOML = "META-INF/mods.toml";
    /**
     * One fixed world seed is used, where a vanilla world created without a set seed gets a random
     * one.
     */
    private static final long SEED = 20231L;

    private final Path gameDir;
    private final Consumer<String> printer;
    private final List<String> output = new ArrayList<>();
    private final List<KeyMapping> keyMappings = new ArrayList<>();
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final Map<Entity, Integer> numbers = new IdentityHashMap<>();
    private final Set<Entity> tracked = new LinkedHashSet<>();
    private final HostCommands commands = new HostCommands(this);
    private int nextNumber = 1;
    private String modId;
    private IEventBus modBus;
    private MinecraftServer server;
    private ServerLevel level;
    private ServerPlayer player;
    private ServerPlayer acting;
    private ClientLevel clientLevel;
    private LocalPlayer localPlayer;

    public Host(Path gameDir, Consumer<String> printer) {
        this.gameDir = gameDir;
        this.printer = printer;
    }

    public void print(String line) {
        output.add(line);
        printer.accept(line);
    }

    /** Everything printed since the last call. */
    public List<String> takeOutput() {
        List<String> taken = List.copyOf(output);
        output.clear();
        return taken;
    }

    public Path gameDir() {
        return gameDir;
    }

    public ServerLevel level() {
        return level;
    }

    public ServerPlayer player() {
        return player;
    }

    /** The player whose console lines run now: another player during "as <name> ...", else the local player. */
    public ServerPlayer actingPlayer() {
        return acting != null ? acting : player;
    }

    public void setActing(ServerPlayer acting) {
        this.acting = acting;
    }

    public MinecraftServer server() {
        return server;
    }

    public List<KeyMapping> keyMappings() {
        return keyMappings;
    }

    public CommandDispatcher<CommandSourceStack> dispatcher() {
        return dispatcher;
    }

    public HostCommands commands() {
        return commands;
    }

    /** Loads the mod as Forge does, starts the server and logs the player in. */
    public void boot() throws Exception {
        // Vanilla's own registry entries exist before any mod loads.
        Objects.requireNonNull(Blocks.f_50016_);
        Objects.requireNonNull(Items.AIR);
        Minecraft.reset();
        Path root = modRoot();
        List<Class<?>> classes = modClasses(root);
        modId = readModId();
        Class<?> modClass = classes.stream()
                .filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
                .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod(\"" + modId + "\") class beside " + MODS_TOML));
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        modBus = context.getModEventBus();
        Constructor<?> constructor = modClass.getConstructor(FMLJavaModLoadingContext.class);
        constructor.newInstance(context);
        print("mod " + modId + " constructed: " + modClass.getName());
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber == null || !(subscriber.modid().isEmpty() || subscriber.modid().equals(modId))) continue;
            (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
        }
        for (IForgeRegistry<?> registry : ForgeRegistries.all()) {
            modBus.post(new RegisterEvent(registry));
            long count = registry.getKeys().stream().filter(k -> k.getNamespace().equals(modId)).count();
            print("registry " + registry.getRegistryKey().location() + ": " + count + " entries of " + modId);
        }
        loadConfigs(context);
        EntityAttributeCreationEvent attributes = new EntityAttributeCreationEvent();
        modBus.post(attributes);
        LivingEntity.DEFAULT_ATTRIBUTES.putAll(attributes.getAttributes());
        // Vanilla's own default: a player's bare hand deals 1 damage.
        LivingEntity.DEFAULT_ATTRIBUTES.put(EntityType.PLAYER, new AttributeSupplier.Builder().m_22268_(Attributes.f_22281_, 1.0).m_22265_());
        print("entity attributes: " + attributes.getAttributes().size() + " entity types");
        RegisterKeyMappingsEvent keys = new RegisterKeyMappingsEvent();
        modBus.post(keys);
        keyMappings.addAll(keys.getMappings());
        print("key mappings: " + keyMappings.size());
        ClientRenderers.init(modBus);
        print(standin.client.Models.load());
        FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
        modBus.post(setup);
        setup.runEnqueuedWork();
        print("spawn placements: " + SpawnPlacements.DATA_BY_TYPE.size());
        buildCreativeTabs();
        for (SimpleChannel channel : NetworkRegistry.CHANNELS) {
            print("network channel " + channel.getName() + ": " + channel.messageCount() + " packets");
        }
        startServer();
        login();
    }

    private Path modRoot() throws URISyntaxException {
        URL toml = Host.class.getClassLoader().getResource(MODS_TOML);
        if (toml == null) throw new IllegalStateException("No " + MODS_TOML + " on the class path");
        return Paths.get(toml.toURI()).getParent().getParent();
    }

    private List<Class<?>> modClasses(Path root) throws IOException, ClassNotFoundException {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, Host.class.getClassLoader()));
            }
        }
        return classes;
    }

    private String readModId() throws IOException {
        try (Reader reader = new InputStreamReader(Host.class.getClassLoader().getResourceAsStream(MODS_TOML), StandardCharsets.UTF_8)) {
            Config toml = new TomlParser().parse(reader);
            List<Config> mods = toml.get("mods");
            // Only the first [[mods]] entry is read, while Forge loads every mod listed in
            // mods.toml.
            return mods.get(0).get("modId");
        }
    }

    /** Reads config/<modid>-<type>.toml from the game directory; absent files leave the defaults. */
    private void loadConfigs(FMLJavaModLoadingContext context) throws IOException {
        for (Map.Entry<ModConfig.Type, ForgeConfigSpec> entry : context.getConfigs().entrySet()) {
            // Every config type is read from config/ here, while Forge keeps SERVER configs in
            // each world's serverconfig folder. Forge also writes a file holding the defaults when
            // none exists; here an absent file is only reported.
            Path file = gameDir.resolve("config").resolve(modId + "-" + entry.getKey().extension() + ".toml");
            Config config = Config.inMemory();
            if (Files.exists(file)) {
                try (Reader reader = Files.newBufferedReader(file)) {
                    config = new TomlParser().parse(reader);
                }
            }
            entry.getValue().acceptConfig(config);
            modBus.post(new ModConfigEvent.Loading(entry.getKey()));
            print("config " + gameDir.relativize(file) + (Files.exists(file) ? " loaded" : " absent, defaults used"));
        }
    }

    private void buildCreativeTabs() {
        for (ResourceKey<CreativeModeTab> key : CreativeModeTabs.VANILLA) {
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(key);
            modBus.post(event);
            print("creative tab " + key.location() + ": " + names(event.getEntries()));
        }
        IForgeRegistry<CreativeModeTab> tabs = ForgeRegistries.CREATIVE_MODE_TABS;
        for (ResourceLocation id : tabs.getKeys()) {
            List<ItemStack> items = new ArrayList<>(tabs.getValue(id).buildContents());
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(ResourceKey.create(ForgeRegistries.CREATIVE_MODE_TABS.getRegistryKey(), id));
            modBus.post(event);
            items.addAll(event.getEntries());
            print("creative tab " + id + ": " + items.size() + " items: " + names(items));
        }
    }

    private static String names(List<ItemStack> stacks) {
        return stacks.stream().map(s -> String.valueOf(s.getItem())).reduce((a, b) -> a + ", " + b).orElse("(none)");
    }

    private void startServer() throws IOException {
        server = new MinecraftServer() {
            @Override
            public void onMessage(ServerPlayer target, Component message, boolean actionBar) {
                printMessage(target == player ? "" : " to " + target.getScoreboardName(), message, actionBar);
            }

            @Override
            public void onAdvancementMade(ServerPlayer target, Advancement advancement) {
                print("[advancement] " + target.getScoreboardName() + " has made the advancement [" + advancement.getTitle() + "] (" + advancement.getId() + ")");
            }
        };
        level = new ServerLevel(server, SEED) {
            @Override
            public void onEntityDied(LivingEntity entity) {
                print("[death] " + describe(entity) + " died");
                // The player respawns as soon as it dies, while vanilla shows the death screen and
                // respawns only when the client asks.
                if (entity == player) respawn();
            }
        };
        loadAdvancements();
        ServerBossEvent.listener = (target, change) -> print("[bossbar] " + change);
        LocalPlayer.messages = (message, actionBar) -> printMessage("", message, actionBar);
        SimpleChannel.setTransport(new SimpleChannel.Transport() {
            @Override
            public void toServer(Consumer<ServerPlayer> delivery) {
                delivery.accept(actingPlayer());
            }

            @Override
            public void toClient(PacketDistributor.PacketTarget target, Object message, Runnable delivery) {
                Object about = target.target();
                // Other players' clients are elsewhere: what reaches them (as the target, or tracking it) is printed.
                for (ServerPlayer other : server.m_6846_().m_11314_()) {
                    if (other == player) continue;
                    boolean tracking = target.distributor() == PacketDistributor.TRACKING_ENTITY_AND_SELF && about instanceof Entity entity
                            && entity.m_20280_(other) <= Math.pow(entity.m_6095_().clientTrackingRange() * 16.0, 2);
                    if (other == about || tracking) print("[packet to " + other.getScoreboardName() + "] " + message.getClass().getSimpleName());
                }
                if (about == player || target.distributor() == PacketDistributor.TRACKING_ENTITY_AND_SELF && tracked.contains(about)) {
                    delivery.run();
                }
            }
        });
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        clientLevel = new ClientLevel(SEED);
        Minecraft.m_91087_().f_91073_ = clientLevel;
    }

    /** A message a player gets: "[chat] text" or "[actionbar] text", naming the player when it is not the local one. */
    private void printMessage(String to, Component message, boolean actionBar) {
        print((actionBar ? "[actionbar" : "[chat") + to + "] " + message.getString());
    }

    /** Advancements from every data/<namespace>/advancements/**.json beside the mod's classes. */
    private void loadAdvancements() throws IOException {
        Path data;
        try {
            data = modRoot().resolve("data");
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
        if (!Files.isDirectory(data)) return;
        try (Stream<Path> files = Files.walk(data)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".json"))::iterator) {
                Path relative = data.relativize(file);
                if (relative.getNameCount() < 3 || !relative.getName(1).toString().equals("advancements")) continue;
                String path = relative.subpath(2, relative.getNameCount()).toString().replace('\\', '/');
                ResourceLocation id = new ResourceLocation(relative.getName(0).toString(), path.substring(0, path.length() - ".json".length()));
                JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
                // Only a title object with a "text" field is read. Vanilla accepts any chat
                // component there, such as a translate key or a plain string.
                String title = json.has("display") ? json.getAsJsonObject("display").getAsJsonObject("title").get("text").getAsString() : id.toString();
                server.m_129889_().add(new Advancement(id, json.getAsJsonObject("criteria").keySet(), title));
                print("advancement loaded: " + id);
            }
        }
    }

    private ServerPlayer newPlayer(UUID id, String name) {
        ServerPlayer created = new ServerPlayer(server, level, new GameProfile(id, name));
        // Packets sent through this connection are dropped rather than sent to a client.
        created.f_8906_ = new ServerGamePacketListenerImpl(packet -> { });
        // Every player starts at the same fixed position, where vanilla places a new player at the
        // world's spawn point.
        created.m_7678_(0.5, 64.0, 0.5, 0.0F, 0.0F);
        created.m_6853_(true);
        return created;
    }

    private void login() {
        player = newPlayer(UUID.nameUUIDFromBytes("Player".getBytes(StandardCharsets.UTF_8)), "Player");
        numbers.put(player, 0);
        level.m_7967_(player);
        server.m_6846_().m_11314_().add(player);
        attachClientPlayer();
        print("Player joined the game");
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    /** A second player logs in at the position; its client is not here. */
    public ServerPlayer join(String name, double x, double y, double z) {
        ServerPlayer other = newPlayer(UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)), name);
        other.m_6034_(x, y, z);
        level.m_7967_(other);
        server.m_6846_().m_11314_().add(other);
        print(name + " joined the game as " + describe(other));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(other));
        return other;
    }

    public ServerPlayer playerNamed(String name) {
        return server.m_6846_().m_11314_().stream().filter(p -> p.getScoreboardName().equalsIgnoreCase(name)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("No player " + name));
    }

    private void attachClientPlayer() {
        localPlayer = new LocalPlayer(clientLevel, player.getGameProfile());
        localPlayer.setId(player.m_19879_());
        Minecraft.m_91087_().f_91074_ = localPlayer;
        syncClient();
    }

    /** A dead player comes back as a new entity at spawn; Forge's Clone event lets mods copy their data over. */
    private void respawn() {
        ServerPlayer old = player;
        // As in vanilla without keepInventory, what the player carried falls where they died.
        for (int slot = 0; slot < old.m_150109_().m_6643_(); slot++) {
            old.m_36176_(old.m_150109_().m_8020_(slot), true);
            old.m_150109_().m_6836_(slot, ItemStack.f_41583_);
        }
        level.getEntities().remove(old);
        server.m_6846_().m_11314_().remove(old);
        player = newPlayer(old.m_20148_(), old.getScoreboardName());
        numbers.put(player, 0);
        player.setCreative(old.m_7500_());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, true));
        level.m_7967_(player);
        server.m_6846_().m_11314_().add(player);
        attachClientPlayer();
        print("Player respawned");
    }

    /** One game tick: the world (with every player) on the server, then the client. */
    public void tick() {
        List<ServerPlayer> players = List.copyOf(server.m_6846_().m_11314_());
        for (ServerPlayer each : players) MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, each));
        level.tick();
        for (ServerPlayer each : players) {
            commands.tickItemUse(each);
            for (int slot = 0; slot < each.m_150109_().m_6643_(); slot++) {
                ItemStack stack = each.m_150109_().m_8020_(slot);
                if (!stack.m_41619_()) stack.getItem().m_6883_(stack, level, each, slot, slot == each.m_150109_().f_35977_);
            }
            each.m_36335_().tick();
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, each));
        }
        updateTracking();
        syncClient();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** Entities within their tracking range start (and stop) being seen by the player. */
    private void updateTracking() {
        // Tracking is kept only for the local player. Vanilla's chunk map keeps a tracked set for
        // every player.
        for (Entity entity : List.copyOf(level.getEntities())) {
            if (entity == player) continue;
            number(entity);
            double range = entity.m_6095_().clientTrackingRange() * 16.0;
            boolean near = entity.m_6084_() && entity.m_20280_(player) <= range * range;
            if (near && tracked.add(entity)) {
                entity.m_6457_(player);
                MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(player, entity));
            } else if (!near && tracked.remove(entity)) {
                // Forge posts PlayerEvent.StopTracking when an entity leaves a player's view; no
                // such event is posted here.
                entity.m_6452_(player);
            }
        }
        tracked.removeIf(entity -> {
            if (level.getEntities().contains(entity)) return false;
            entity.m_6452_(player);
            return true;
        });
    }

    /** The client sees the server's world: the local player follows the server player, the client level holds the entities. */
    void syncClient() {
        localPlayer.m_7678_(player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), player.m_146909_());
        localPlayer.m_20256_(player.m_20184_());
        localPlayer.m_6853_(player.m_20096_());
        localPlayer.setShiftKeyDown(player.m_6144_());
        localPlayer.setSprinting(player.m_20142_());
        localPlayer.f_19797_ = player.f_19797_;
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (slot != EquipmentSlot.MAINHAND) localPlayer.m_8061_(slot, player.getItemBySlot(slot));
        }
        localPlayer.m_150109_().f_35977_ = player.m_150109_().f_35977_;
        for (int slot = 0; slot < player.m_150109_().m_6643_(); slot++) {
            localPlayer.m_150109_().m_6836_(slot, player.m_150109_().m_8020_(slot));
        }
        clientLevel.setGameTime(level.m_46467_());
        clientLevel.getEntities().clear();
        for (Entity entity : level.getEntities()) {
            clientLevel.getEntities().add(entity == player ? localPlayer : entity);
        }
    }

    /** The console number of an entity; the player is 0, others are numbered as they are first seen. */
    public int number(Entity entity) {
        Integer number = numbers.get(entity);
        if (number == null) {
            number = nextNumber++;
            numbers.put(entity, number);
            print("[spawn] #" + number + " " + entity.m_6095_() + " at " + entity.m_20183_());
        }
        return number;
    }

    public Entity byNumber(int number) {
        if (number == 0) return player;
        for (Entity entity : level.getEntities()) {
            if (numbers.getOrDefault(entity, -1) == number) return entity;
        }
        return null;
    }

    public String describe(Entity entity) {
        return "#" + number(entity) + " " + entity.m_6095_();
    }

    public void kill(LivingEntity entity, DamageSource source) {
        entity.m_21153_(0.0F);
        entity.die(source);
    }
}
