// Stand-in host helper for Minecraft 1.20.1 / Forge 47 rendering: sets up the entity renderers and player renderers as the client does at start.
package standin.client;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.IEventBus;

public final class ClientRenderers {
    private static final Map<EntityType<?>, EntityRenderer<?>> RENDERERS = new LinkedHashMap<>();
    private static final Map<String, PlayerRenderer> SKINS = new LinkedHashMap<>();

    private ClientRenderers() {
    }

    /**
     * Posts EntityRenderersEvent.RegisterRenderers on the mod bus, creates each registered renderer, creates the
     * "default" and "slim" player renderers, then posts EntityRenderersEvent.AddLayers with them. Replaces any earlier setup.
     */
    public static synchronized void init(IEventBus modBus) {
        RENDERERS.clear();
        SKINS.clear();
        EntityRenderersEvent.RegisterRenderers register = new EntityRenderersEvent.RegisterRenderers();
        modBus.post(register);
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(Minecraft.m_91087_().m_167973_());
        for (Map.Entry<EntityType<?>, EntityRendererProvider<?>> entry : register.getProviders().entrySet()) {
            RENDERERS.put(entry.getKey(), entry.getValue().create(context));
        }
        SKINS.put("default", new PlayerRenderer(context, false));
        SKINS.put("slim", new PlayerRenderer(context, true));
        // AddLayers gets only the player renderers here; Forge's event also offers each entity
        // type's renderer.
        modBus.post(new EntityRenderersEvent.AddLayers(Collections.unmodifiableMap(SKINS)));
    }

    /** The renderer registered for the entity type, or null. */
    public static synchronized EntityRenderer<?> renderer(EntityType<?> type) {
        return RENDERERS.get(type);
    }

    /** The player renderer for the skin model ("default" or "slim"), or null before init. */
    public static synchronized PlayerRenderer playerRenderer(String skin) {
        return SKINS.get(skin);
    }
}
