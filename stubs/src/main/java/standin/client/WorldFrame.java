// Stand-in host helper for Minecraft 1.20.1 / Forge 47 rendering: draws what the camera sees into recording buffers (not rasterised).
package standin.client;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.registries.ForgeRegistries;

public final class WorldFrame {
    public static final double VIEW_DISTANCE = 32.0;
    public static final int FULL_BRIGHT = 0xF000F0;

    private WorldFrame() {
    }

    /** A frame of the client level's entities as seen by Minecraft's local player. */
    public static FrameReport render(Minecraft minecraft) {
        Collection<? extends Entity> entities = minecraft.f_91073_ == null ? List.of() : minecraft.f_91073_.getEntities();
        return render(minecraft, entities);
    }

    /**
     * A frame as seen by Minecraft's local player: the camera angles (ViewportEvent.ComputeCameraAngles on the Forge bus),
     * every given entity within 32 blocks that has a registered renderer, the local player through the "default"
     * PlayerRenderer with its layers, then the main hand (RenderHandEvent on the Forge bus, then, unless the event was
     * cancelled, the held item through its model: the item's custom renderer for a builtin/entity model, else one quad
     * with the model's texture).
     */
    public static FrameReport render(Minecraft minecraft, Collection<? extends Entity> entities) {
        LocalPlayer player = minecraft.f_91074_;
        RecordingBufferSource buffers = new RecordingBufferSource();
        List<String> drawn = new ArrayList<>();
        float partialTick = minecraft.m_91296_();
        if (player == null) return report(drawn, buffers, 0, 0);

        ViewportEvent.ComputeCameraAngles angles =
                new ViewportEvent.ComputeCameraAngles(partialTick, player.m_146908_(), player.m_146909_(), 0.0F);
        MinecraftForge.EVENT_BUS.post(angles);
        float yaw = angles.getYaw();
        float pitch = angles.getPitch();
        double camX = player.m_20185_(), camY = player.m_20188_(), camZ = player.m_20189_();

        for (Entity entity : List.copyOf(entities)) {
            if (entity == player || entity.m_19879_() == player.m_19879_() || entity.isRemoved()) continue;
            double dx = entity.m_20185_() - camX, dy = entity.m_20186_() - camY, dz = entity.m_20189_() - camZ;
            // Vanilla culls entities by the view frustum and by each entity type's own render
            // distance, not by one fixed 32-block sphere as here.
            if (dx * dx + dy * dy + dz * dz > VIEW_DISTANCE * VIEW_DISTANCE) continue;
            EntityRenderer<?> renderer = ClientRenderers.renderer(entity.m_6095_());
            if (renderer == null) continue;
            PoseStack poseStack = camera(yaw, pitch);
            poseStack.m_252880_((float) dx, (float) dy, (float) dz);
            int before = buffers.totalVertices();
            // Every entity is drawn at FULL_BRIGHT here, where vanilla passes the packed block and
            // sky light at the entity's position.
            drawEntity(renderer, entity, partialTick, poseStack, buffers);
            drawn.add(String.format(Locale.ROOT, "entity %s at %.1f %.1f %.1f distance %.1f by %s vertices=%d",
                    typeName(entity.m_6095_()), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                    Math.sqrt(dx * dx + dy * dy + dz * dz), renderer.getClass().getSimpleName(), buffers.totalVertices() - before));
            checkBalanced(poseStack, renderer);
        }

        // Vanilla picks the "default" or "slim" player renderer from the player's skin model, and
        // in first person it does not draw the local player's body at all. Here the "default"
        // renderer always draws it.
        PlayerRenderer playerRenderer = ClientRenderers.playerRenderer("default");
        if (playerRenderer != null) {
            PoseStack poseStack = camera(yaw, pitch);
            poseStack.m_252880_(0.0F, (float) (player.m_20186_() - camY), 0.0F);
            int before = buffers.totalVertices();
            playerRenderer.render((AbstractClientPlayer) player, player.m_146908_(), partialTick, poseStack, buffers, FULL_BRIGHT);
            drawn.add("player by PlayerRenderer with " + playerRenderer.layers().size() + " layers vertices="
                    + (buffers.totalVertices() - before));
            checkBalanced(poseStack, playerRenderer);
        }

        PoseStack handPose = new PoseStack();
        // Vanilla posts RenderHandEvent for the off hand as well; here only the main hand is
        // handled.
        RenderHandEvent hand = new RenderHandEvent(InteractionHand.MAIN_HAND, handPose, buffers, FULL_BRIGHT, partialTick);
        int beforeHand = buffers.totalVertices();
        MinecraftForge.EVENT_BUS.post(hand);
        checkBalanced(handPose, "RenderHandEvent");
        drawn.add("main hand RenderHandEvent" + (hand.isCanceled() ? " cancelled" : "") + " vertices=" + (buffers.totalVertices() - beforeHand));
        ItemStack held = player.m_21205_();
        Models.Model model = held == null || held.m_41619_() ? null : Models.of(held.getItem());
        if (!hand.isCanceled() && model != null) {
            boolean right = player.m_5737_() != HumanoidArm.LEFT;
            PoseStack poseStack = new PoseStack();
            // The held item is moved by one fixed offset, where vanilla's item-in-hand renderer
            // also applies equip progress, swing and view bobbing and draws the arm.
            poseStack.m_252880_(right ? 0.56F : -0.56F, -0.52F, -0.72F);
            int before = buffers.totalVertices();
            String by = "by model " + model.id();
            if (model.missing() != null) {
                by = "[missing model] " + model.missing();
            } else if (model.builtinEntity()) {
                BlockEntityWithoutLevelRenderer itemRenderer = IClientItemExtensions.of(held).getCustomRenderer();
                if (itemRenderer != null) {
                    itemRenderer.m_108829_(held, right ? ItemDisplayContext.FIRST_PERSON_RIGHT_HAND : ItemDisplayContext.FIRST_PERSON_LEFT_HAND,
                            poseStack, buffers, FULL_BRIGHT, OverlayTexture.f_118083_);
                    by = "by " + itemRenderer.getClass().getSimpleName();
                }
            } else if (model.texture() != null) {
                LivingEntityRenderer.recordQuad(buffers.m_6299_(RenderType.m_110473_(model.texture())), poseStack, FULL_BRIGHT, 0.0F, 0.0F, 1.0F, 1.0F);
            }
            drawn.add("held item " + itemName(held) + " " + by + " vertices=" + (buffers.totalVertices() - before));
            checkBalanced(poseStack, "held item " + itemName(held));
        }
        return report(drawn, buffers, yaw, pitch);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Entity> void drawEntity(EntityRenderer<T> renderer, Entity entity, float partialTick, PoseStack poseStack,
            RecordingBufferSource buffers) {
        renderer.render((T) entity, entity.m_146908_(), partialTick, poseStack, buffers, FULL_BRIGHT);
    }

    /** A pose stack turned as the camera is, as vanilla's level renderer does. */
    private static PoseStack camera(float yaw, float pitch) {
        PoseStack poseStack = new PoseStack();
        poseStack.m_252781_(Axis.f_252529_.m_252977_(pitch));
        poseStack.m_252781_(Axis.f_252436_.m_252977_(yaw + 180.0F));
        return poseStack;
    }

    private static void checkBalanced(PoseStack poseStack, Object drawer) {
        if (!poseStack.clear()) {
            String name = drawer instanceof String s ? s : drawer.getClass().getName();
            throw new IllegalStateException("Pose stack not empty after " + name + ": a push without its pop");
        }
    }

    private static FrameReport report(List<String> drawn, RecordingBufferSource buffers, float yaw, float pitch) {
        List<FrameReport.Buffer> lines = new ArrayList<>();
        for (RecordingVertexConsumer buffer : buffers.buffers()) {
            lines.add(new FrameReport.Buffer(buffer.renderType().name(), buffer.renderType().texture(), buffer.vertices(),
                    buffer.unfinished()));
        }
        return new FrameReport(List.copyOf(drawn), List.copyOf(lines), yaw, pitch);
    }

    static String typeName(EntityType<?> type) {
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(type);
        if (key != null) return key.toString();
        return type.getId() != null ? type.getId() : type.toString();
    }

    private static String itemName(ItemStack stack) {
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(stack.getItem());
        return key != null ? key.toString() : stack.getItem().getClass().getSimpleName();
    }
}
