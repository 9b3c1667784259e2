// Stand-in for Minecraft 1.20.1: Button, only the members the mod calls.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    public interface OnPress { void onPress(Button button); }
    public static Button.Builder m_253074_(Component arg0, Button.OnPress arg1) { return null; } // builder

    public static class Builder {
        public Button.Builder m_252987_(int arg0, int arg1, int arg2, int arg3) { return null; } // bounds
        public Button m_253136_() { return null; } // build
    }
}
