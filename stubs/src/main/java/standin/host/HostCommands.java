// Stand-in host for Minecraft 1.20.1 with Forge 47: the console lines a player types, and the vanilla commands the host serves.
package standin.host;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.serialization.Codec;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.lwjgl.glfw.GLFW;
import standin.client.ScreenCapture;

public class HostCommands {
    private static final Map<String, EntityType<?>> VANILLA_ENTITIES = Map.of(
            "minecraft:villager", EntityType.VILLAGER,
            "minecraft:wolf", EntityType.WOLF,
            "minecraft:lightning_bolt", EntityType.f_20465_);

    private final Host host;
    private int mouseX = 240;
    private int mouseY = 135;
    private int screenshots;

    HostCommands(Host host) {
        this.host = host;
    }

    private ServerPlayer player() {
        return host.actingPlayer();
    }

    /** Runs one console line; problems are printed as [error] lines. */
    public void execute(String line) {
        line = line.strip();
        if (line.isEmpty() || line.startsWith("#")) return;
        String[] words = line.split("\\s+");
        try {
            switch (words[0].toLowerCase(Locale.ROOT)) {
                case "key" -> key(words[1]);
                case "click" -> click(line.substring(line.indexOf(' ') + 1).strip());
                case "scroll" -> scroll(Double.parseDouble(words[1]));
                case "screen" -> screen(words);
                case "use" -> use(words.length > 1 ? Integer.parseInt(words[1]) : 1);
                case "attack" -> attack(entity(words[1]));
                case "interact" -> interact(entity(words[1]));
                case "useon" -> useOn(blockAt(words, 1));
                case "sneak" -> player().setShiftKeyDown(on(words[1]));
                case "sprint" -> player().setSprinting(on(words[1]));
                case "look" -> {
                    player().setYRot(Float.parseFloat(words[1]));
                    player().setXRot(Float.parseFloat(words[2]));
                }
                case "tick" -> {
                    int ticks = words.length > 1 ? Integer.parseInt(words[1]) : 1;
                    for (int i = 0; i < ticks; i++) host.tick();
                }
                case "entities" -> entities();
                case "blocks" -> blocks(blockAt(words, 1), blockAt(words, 4));
                case "join" -> host.join(words[1], words.length >= 5 ? position(words[2], 0.5) : 0.5, words.length >= 5 ? position(words[3], 64) : 64,
                        words.length >= 5 ? position(words[4], 0.5) : 0.5);
                case "as" -> {
                    host.setActing(host.playerNamed(words[1]));
                    try {
                        execute(line.split("\\s+", 3)[2]);
                    } finally {
                        host.setActing(null);
                    }
                }
                case "inventory" -> inventory();
                default -> {
                    if (!words[0].startsWith("/")) throw new IllegalArgumentException("Unknown console line: " + line);
                    command(line.substring(1));
                }
            }
        } catch (CommandSyntaxException | RuntimeException e) {
            host.print("[error] " + (e.getMessage() == null ? e.toString() : e.getMessage()));
        } catch (IOException e) {
            host.print("[error] " + e);
        }
    }

    private static boolean on(String word) {
        return word.equalsIgnoreCase("on") || word.equalsIgnoreCase("true");
    }

    private Entity entity(String word) {
        Entity entity = host.byNumber(Integer.parseInt(word.replace("#", "")));
        if (entity == null) throw new IllegalArgumentException("No entity #" + word);
        return entity;
    }

    /** The block at three coordinates starting at words[first]; "~" ones are relative to the player. */
    private BlockPos blockAt(String[] words, int first) {
        return new BlockPos(coordinate(words[first], player().m_20185_()), coordinate(words[first + 1], player().m_20186_()),
                coordinate(words[first + 2], player().m_20189_()));
    }

    private static int coordinate(String word, double base) {
        if (word.startsWith("~")) return (int) Math.floor(base + (word.length() > 1 ? Double.parseDouble(word.substring(1)) : 0));
        return (int) Math.floor(Double.parseDouble(word));
    }

    private static double position(String word, double base) {
        if (word.startsWith("~")) return base + (word.length() > 1 ? Double.parseDouble(word.substring(1)) : 0);
        return Double.parseDouble(word);
    }

    /** A key press goes to the open screen, as in vanilla, else to the key mapping bound to it (or the hotbar); then one tick. */
    private void key(String name) {
        Minecraft minecraft = Minecraft.m_91087_();
        String upper = name.toUpperCase(Locale.ROOT);
        boolean digit = upper.length() == 1 && Character.isDigit(upper.charAt(0)) && upper.charAt(0) != '0';
        int code = upper.equals("ESC") ? GLFW.GLFW_KEY_ESCAPE : digit ? GLFW.GLFW_KEY_0 + (upper.charAt(0) - '0')
                : upper.length() == 1 ? GLFW.GLFW_KEY_A + (upper.charAt(0) - 'A') : -1;
        if (minecraft.f_91080_ != null) {
            minecraft.f_91080_.m_7933_(code, 0, 0);
        } else if (digit) {
            player().m_150109_().f_35977_ = upper.charAt(0) - '1';
        } else if (code != GLFW.GLFW_KEY_ESCAPE) {
            KeyMapping mapping = host.keyMappings().stream().filter(k -> k.getKey() == code).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("No key mapping on " + name));
            mapping.click();
        }
        host.tick();
    }

    private void click(String label) {
        Screen screen = Minecraft.m_91087_().f_91080_;
        if (screen == null) throw new IllegalStateException("No screen is open");
        AbstractWidget widget = screen.widgets().stream()
                .filter(w -> w.f_93624_ && w.getMessage().getString().equalsIgnoreCase(label)).findFirst()
                .or(() -> screen.widgets().stream().filter(w -> w.f_93624_ && w.getMessage().getString().toLowerCase(Locale.ROOT)
                        .contains(label.toLowerCase(Locale.ROOT))).findFirst())
                .orElseThrow(() -> new IllegalArgumentException("No button \"" + label + "\" on " + screen.getClass().getSimpleName()));
        mouseX = widget.getX() + widget.getWidth() / 2;
        mouseY = widget.getY() + widget.m_93694_() / 2;
        screen.mouseClicked(mouseX, mouseY, 0);
    }

    private void scroll(double amount) {
        Screen screen = Minecraft.m_91087_().f_91080_;
        if (screen == null) throw new IllegalStateException("No screen is open");
        screen.m_6050_(mouseX, mouseY, amount);
    }

    private void screen(String[] words) throws IOException {
        if (words.length >= 3) {
            mouseX = Integer.parseInt(words[1]);
            mouseY = Integer.parseInt(words[2]);
        }
        host.syncClient();
        java.nio.file.Path png = host.gameDir().resolve("screen-" + (++screenshots) + ".png");
        ScreenCapture.Result result = ScreenCapture.capture(png, mouseX, mouseY);
        host.print("[screen] " + png);
        result.texts().forEach(text -> host.print("[text] " + text));
        result.frame().forEach(line -> host.print("[frame] " + line));
        result.missingTextures().forEach(texture -> host.print("[missing texture] " + texture));
    }

    /** Right-click with the held item; held uses run their ticks, then are released. */
    private void use(int ticks) {
        ServerPlayer player = player();
        ItemStack stack = player.m_21120_(InteractionHand.MAIN_HAND);
        if (stack.m_41619_()) throw new IllegalStateException("Nothing in hand");
        if (player.m_36335_().isOnCooldown(stack.getItem())) {
            host.print("[use] " + stack.getItem() + " is on cooldown");
            return;
        }
        Item item = stack.getItem();
        InteractionResultHolder<ItemStack> result = item.m_7203_(host.level(), player, InteractionHand.MAIN_HAND);
        if (result.getObject() != stack) player.setItemInHand(InteractionHand.MAIN_HAND, result.getObject());
        host.print("[use] " + item + ": " + result.getResult());
        for (int i = 0; i < ticks && player.isUsingItem(); i++) host.tick();
        if (player.isUsingItem()) {
            ItemStack used = player.m_21120_(player.getUsedItemHand());
            used.getItem().releaseUsing(used, host.level(), player, player.getUseItemRemainingTicks());
            player.m_5810_();
            host.print("[use] released after " + ticks + " ticks");
        }
    }

    /** Called each tick: the item in use gets its use tick, and finishes when its duration runs out. */
    void tickItemUse(ServerPlayer player) {
        if (!player.isUsingItem()) return;
        ItemStack stack = player.m_21120_(player.getUsedItemHand());
        int remaining = player.getUseItemRemainingTicks();
        stack.getItem().m_5929_(host.level(), player, stack, remaining);
        player.setUseItemRemainingTicks(--remaining);
        if (remaining <= 0 && player.isUsingItem()) {
            stack.getItem().finishUsingItem(stack, host.level(), player);
            player.m_5810_();
        }
    }

    /** A melee hit with the held item, as vanilla deals it; the item's hurt-enemy hook runs on a hit. */
    private void attack(Entity target) {
        ServerPlayer player = player();
        ItemStack stack = player.m_21205_();
        // Unlike vanilla Player.attack, this hit has no attack-strength scaling from the swing
        // cooldown, no critical or sprint bonus, no enchantment damage and no knockback or sweep.
        // It only uses the attack-damage attribute plus the sword's damage.
        float damage = (float) player.getAttributeValue(Attributes.f_22281_);
        if (stack.getItem() instanceof SwordItem sword) damage += sword.getDamage();
        boolean hurt = target.m_6469_(player.m_269291_().playerAttack(player), damage);
        if (hurt && target instanceof LivingEntity living) stack.getItem().m_7579_(stack, living, player);
        host.print("[attack] " + host.describe(target) + (hurt ? " took " + damage : " was not hurt")
                + (target instanceof LivingEntity living ? ", health " + living.m_21223_() + "/" + living.m_21233_() : ""));
    }

    private void interact(Entity target) {
        PlayerInteractEvent.EntityInteract event = new PlayerInteractEvent.EntityInteract(player(), InteractionHand.MAIN_HAND, target);
        MinecraftForge.EVENT_BUS.post(event);
        InteractionResult result = event.isCanceled() ? event.getCancellationResult() : InteractionResult.PASS;
        // Vanilla calls the target's own interact for every entity. Here only a wolf gets
        // mobInteract when the event is not cancelled, and any other entity stays at PASS.
        if (!event.isCanceled() && target instanceof Wolf wolf) result = wolf.mobInteract(player(), InteractionHand.MAIN_HAND);
        host.print("[interact] " + host.describe(target) + ": " + result + (target instanceof TamableAnimal pet && pet.m_21824_() ? ", tame" : ""));
    }

    /** Right-click on a block: the Forge event, then the block's own use, else the held item's use on the block. */
    private void useOn(BlockPos pos) {
        ServerPlayer player = player();
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, pos);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.isCanceled()) {
            host.print("[useon] " + pos + ": " + event.getCancellationResult());
            return;
        }
        InteractionResult result = InteractionResult.PASS;
        // Vanilla calls the block's own use for every block and opens the container's menu. Here
        // only a block entity that is a Container counts: no menu opens, and its stacks are only
        // counted.
        if (host.level().m_7702_(pos) instanceof Container container) {
            result = InteractionResult.SUCCESS;
            host.print("[useon] opened " + host.level().m_8055_(pos).getBlock() + " with " + count(container) + " stacks");
        } else {
            ItemStack stack = player.m_21120_(InteractionHand.MAIN_HAND);
            result = stack.getItem().useOn(new UseOnContext(host.level(), player, InteractionHand.MAIN_HAND, stack, pos, Direction.UP));
        }
        host.print("[useon] " + pos + ": " + result);
    }

    private static int count(Container container) {
        int stacks = 0;
        for (int slot = 0; slot < container.m_6643_(); slot++) {
            if (!container.m_8020_(slot).m_41619_()) stacks++;
        }
        return stacks;
    }

    private void entities() {
        for (Entity entity : List.copyOf(host.level().getEntities())) {
            StringBuilder line = new StringBuilder("#" + host.number(entity) + " " + entity.m_6095_());
            if (entity instanceof ItemEntity item) line.append(" ").append(item.getItem());
            line.append(String.format(Locale.ROOT, " at %.2f %.2f %.2f", entity.m_20185_(), entity.m_20186_(), entity.m_20189_()));
            if (entity instanceof LivingEntity living) {
                line.append(" health ").append(living.m_21223_()).append("/").append(living.m_21233_());
                if (!(entity instanceof Player)) {
                    line.append(String.format(Locale.ROOT, " attack %.1f armor %.1f speed %.2f", living.getAttributeValue(Attributes.f_22281_),
                            living.getAttributeValue(Attributes.f_22284_), living.getAttributeValue(Attributes.f_22279_)));
                }
                for (MobEffectInstance effect : living.getActiveEffectsMap().values()) line.append(" [").append(effect).append("]");
            }
            if (entity.isOnFire()) line.append(" burning");
            if (entity instanceof Mob mob && mob.m_5448_() != null) line.append(" target ").append(host.describe(mob.m_5448_()));
            host.print("[entity] " + line);
        }
    }

    /** How many of each block state the box between the two corners holds. */
    private void blocks(BlockPos from, BlockPos to) {
        Map<String, Integer> counts = new java.util.TreeMap<>();
        for (int x = Math.min(from.m_123341_(), to.m_123341_()); x <= Math.max(from.m_123341_(), to.m_123341_()); x++) {
            for (int y = Math.min(from.m_123342_(), to.m_123342_()); y <= Math.max(from.m_123342_(), to.m_123342_()); y++) {
                for (int z = Math.min(from.m_123343_(), to.m_123343_()); z <= Math.max(from.m_123343_(), to.m_123343_()); z++) {
                    counts.merge(String.valueOf(host.level().m_8055_(new BlockPos(x, y, z))), 1, Integer::sum);
                }
            }
        }
        counts.forEach((state, count) -> host.print("[blocks] " + count + " " + state));
    }

    private void inventory() {
        ServerPlayer player = player();
        for (int slot = 0; slot < player.m_150109_().m_6643_(); slot++) {
            ItemStack stack = player.m_150109_().m_8020_(slot);
            if (stack.m_41619_()) continue;
            host.print("[inventory] slot " + (slot + 1) + (slot == player.m_150109_().f_35977_ ? " (held)" : "") + ": " + stack
                    + (stack.getTag() == null ? "" : " tag " + stack.getTag()));
        }
    }

    private void command(String text) throws CommandSyntaxException, IOException {
        String[] words = text.split("\\s+");
        switch (words[0]) {
            case "give" -> give(words);
            case "summon" -> summon(words);
            case "tp" -> {
                ServerPlayer player = player();
                player.m_6034_(position(words[1], player.m_20185_()), position(words[2], player.m_20186_()), position(words[3], player.m_20189_()));
                player.m_20256_(Vec3.ZERO);
                host.print("[chat] Teleported Player to " + player.m_20183_());
            }
            case "kill" -> {
                Entity target = words.length > 1 ? entity(words[1]) : player();
                if (target instanceof LivingEntity living) host.kill(living, player().m_269291_().genericKill());
                else target.m_146870_();
            }
            case "gamemode" -> {
                // Vanilla /gamemode takes survival, creative, adventure or spectator. Here any
                // word other than "creative" only clears creative, though the chat line still
                // echoes the word given.
                player().setCreative(words[1].equals("creative"));
                host.print("[chat] Set own game mode to " + words[1]);
            }
            case "damage" -> {
                Entity target = words[1].equals("@s") ? player() : entity(words[1]);
                boolean hurt = target.m_6469_(player().m_269291_().generic(), Float.parseFloat(words[2]));
                host.print("[chat] " + (hurt ? "Applied " + words[2] + " damage to " : "No damage to ") + host.describe(target)
                        + (target instanceof LivingEntity living ? ", health " + living.m_21223_() + "/" + living.m_21233_() : ""));
            }
            case "setblock" -> {
                BlockPos pos = blockAt(words, 1);
                // Vanilla /setblock also reads a destroy, keep or replace mode after the state.
                // Any word after the block state is ignored here, and the block is always set.
                host.level().m_46597_(pos, blockState(words[4]));
                host.print("[chat] Changed the block at " + pos.m_123341_() + ", " + pos.m_123342_() + ", " + pos.m_123343_());
            }
            case "place" -> placeFeature(new ResourceLocation(words[2]));
            case "loot" -> loot(new ResourceLocation(words[4]));
            default -> {
                int result = host.dispatcher().execute(text, new CommandSourceStack(player(), 4));
                host.print("[command] /" + words[0] + " returned " + result);
            }
        }
    }

    /** A block state as /setblock reads it: minecraft:chest[waterlogged=true]. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static BlockState blockState(String text) {
        String[] parts = text.split("[\\[\\]]");
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(parts[0]));
        if (block == null) throw new IllegalArgumentException("Unknown block '" + parts[0] + "'");
        BlockState state = block.m_49966_();
        for (String pair : parts.length > 1 ? parts[1].split(",") : new String[0]) {
            String[] nameValue = pair.split("=");
            Property property = state.getValues().keySet().stream().filter(p -> p.getName().equals(nameValue[0])).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("Unknown property '" + nameValue[0] + "' of " + parts[0]));
            for (Object value : property.getPossibleValues()) {
                // A value that matches none of the property's possible values leaves the property
                // at its default with no error, whereas vanilla /setblock rejects it.
                if (property.getName((Comparable) value).equals(nameValue[1])) state = (BlockState) state.m_61124_(property, (Comparable) value);
            }
        }
        return state;
    }

    private void give(String[] words) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(words[1]));
        if (item == null) throw new IllegalArgumentException("Unknown item '" + words[1] + "'");
        int count = words.length > 2 ? Integer.parseInt(words[2]) : 1;
        ItemStack stack = new ItemStack(item, count);
        if (!player().m_150109_().m_36054_(stack)) player().m_36176_(stack, false);
        host.print("[chat] Gave " + count + " [" + item + "] to Player");
    }

    /** /summon <id> [x y z]; without a position the entity appears 3 blocks in front of the player. */
    private void summon(String[] words) {
        ResourceLocation id = new ResourceLocation(words[1]);
        EntityType<?> type = VANILLA_ENTITIES.get(id.toString());
        if (type == null) type = ForgeRegistries.ENTITY_TYPES.getValue(id);
        if (type == null) throw new IllegalArgumentException("Unknown entity '" + id + "'");
        ServerPlayer player = player();
        Vec3 look = player.m_20154_();
        Vec3 front = new Vec3(player.m_20185_() + look.f_82479_ * 3, player.m_20186_(), player.m_20189_() + look.f_82481_ * 3);
        // Vanilla /summon without coordinates uses the command source's own position. Here the
        // entity goes 3 blocks along the look vector's x and z at the player's feet height.
        Vec3 at = words.length >= 5
                ? new Vec3(position(words[2], player.m_20185_()), position(words[3], player.m_20186_()), position(words[4], player.m_20189_()))
                : front;
        Entity entity = type.m_20615_(host.level());
        entity.m_7678_(at.f_82479_, at.f_82480_, at.f_82481_, player.m_146908_() + 180.0F, 0.0F);
        if (entity instanceof Mob mob) mob.m_6518_(host.level(), host.level().getCurrentDifficultyAt(entity.m_20183_()), MobSpawnType.COMMAND, null, null);
        host.level().m_7967_(entity);
        host.print("[chat] Summoned new " + type + " as " + host.describe(entity));
    }

    /** /place feature <configured feature>: its JSON names the feature, placed at the player's chunk centre. */
    private void placeFeature(ResourceLocation id) throws IOException {
        JsonObject json = dataJson(id.getNamespace(), "worldgen/configured_feature/" + id.m_135815_()).getAsJsonObject();
        ResourceLocation featureId = new ResourceLocation(json.get("type").getAsString());
        @SuppressWarnings("unchecked")
        Feature<NoneFeatureConfiguration> feature = (Feature<NoneFeatureConfiguration>) ForgeRegistries.FEATURES.getValue(featureId);
        if (feature == null) throw new IllegalArgumentException("Unknown feature '" + featureId + "'");
        BlockPos at = player().m_20183_();
        // Vanilla /place feature defaults to the source's block position. Here the origin snaps to
        // the centre of the player's chunk, for example x 37 gives (37 >> 4 << 4) + 8 = 40.
        BlockPos origin = new BlockPos((at.m_123341_() >> 4 << 4) + 8, at.m_123342_(), (at.m_123343_() >> 4 << 4) + 8);
        ServerLevel level = host.level();
        // The configured feature's own configuration in the JSON is never read. The feature is
        // always placed with NoneFeatureConfiguration.INSTANCE, unlike vanilla, which places with
        // its configured settings.
        boolean placed = feature.place(NoneFeatureConfiguration.INSTANCE, level, level.getRandom(), origin);
        host.print(placed ? "[chat] Placed feature " + id + " at " + origin : "[error] Failed to place feature " + id);
    }

    /** /loot give @s loot <table>: vanilla tables give nothing here; the global loot modifiers the data lists run on it. */
    private void loot(ResourceLocation table) throws IOException {
        ObjectArrayList<ItemStack> loot = new ObjectArrayList<>();
        JsonObject modifiers = dataJson("forge", "loot_modifiers/global_loot_modifiers").getAsJsonObject();
        LootContext context = new LootContext(table, host.level().getRandom());
        for (JsonElement entry : modifiers.getAsJsonArray("entries")) {
            ResourceLocation id = new ResourceLocation(entry.getAsString());
            JsonObject json = dataJson(id.getNamespace(), "loot_modifiers/" + id.m_135815_()).getAsJsonObject();
            Codec<? extends IGlobalLootModifier> codec = ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.getValue(new ResourceLocation(json.get("type").getAsString()));
            if (codec == null) throw new IllegalArgumentException("Unknown loot modifier type in " + id);
            loot = codec.decode(json).apply(loot, context);
        }
        for (ItemStack stack : loot) {
            host.print("[chat] Dropped " + stack);
            if (!player().m_150109_().m_36054_(stack)) player().m_36176_(stack, false);
        }
        if (loot.isEmpty()) host.print("[chat] Dropped nothing from " + table);
    }

    private static JsonElement dataJson(String namespace, String path) throws IOException {
        String resource = "data/" + namespace + "/" + path + ".json";
        InputStream in = HostCommands.class.getClassLoader().getResourceAsStream(resource);
        if (in == null) throw new IOException("Missing data file " + resource);
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }
}
