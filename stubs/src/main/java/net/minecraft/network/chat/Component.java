// Stand-in for Minecraft 1.20.1: Component, a chat text.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;

public interface Component {
    String getString();

    static MutableComponent m_237113_(String text) { // literal
        return new MutableComponent(text);
    }

    class Serializer {
        public static String m_130703_(Component component) { // toJson
            // Vanilla also writes style and appended parts, but this stub writes only the flat
            // text.
            JsonObject json = new JsonObject();
            json.addProperty("text", component.getString());
            return json.toString();
        }
    }
}
