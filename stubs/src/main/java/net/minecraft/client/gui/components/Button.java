// Stand-in for Minecraft 1.20.1: Button, a grey box with its centred label that runs its action when pressed.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    public interface OnPress { void onPress(Button button); }

    protected final Button.OnPress onPress;

    protected Button(int x, int y, int width, int height, Component message, Button.OnPress onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    public static Button.Builder m_253074_(Component message, Button.OnPress onPress) { // builder
        return new Button.Builder(message, onPress);
    }

    public void onPress() {
        onPress.onPress(this);
    }

    @Override
    public void onClick(double mouseX, double mouseY) {
        onPress();
    }

    @Override
    protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Drawn from flat colour fills, unlike Minecraft, which nine-slices the button texture
        // from its widgets sheet.
        int x = getX(), y = getY(), right = x + width, bottom = y + height;
        boolean lit = f_93623_ && isHovered;
        graphics.m_280509_(x, y, right, bottom, 0xFF000000);
        graphics.m_280509_(x + 1, y + 1, right - 1, bottom - 1, !f_93623_ ? 0xFF2C2C2C : lit ? 0xFF7C87B8 : 0xFF6F6F6F);
        if (f_93623_) {
            graphics.m_280509_(x + 1, y + 1, right - 1, y + 2, lit ? 0xFFBCC8FF : 0xFFAAAAAA);
            graphics.m_280509_(x + 1, y + 1, x + 2, bottom - 1, lit ? 0xFFBCC8FF : 0xFFAAAAAA);
            graphics.m_280509_(x + 1, bottom - 2, right - 1, bottom - 1, 0xFF555555);
            graphics.m_280509_(right - 2, y + 1, right - 1, bottom - 1, 0xFF555555);
        }
        // The label is centred without clipping, unlike Minecraft, which scrolls a label wider
        // than the button inside it.
        graphics.m_280137_(Minecraft.m_91087_().f_91062_, getMessage().getString(), x + width / 2, y + (height - 8) / 2,
                f_93623_ ? 0xFFFFFF : 0xA0A0A0);
    }

    public static class Builder {
        private final Component message;
        private final Button.OnPress onPress;
        private int x;
        private int y;
        private int width = 150;
        private int height = 20;

        public Builder(Component message, Button.OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Button.Builder m_252987_(int x, int y, int width, int height) { // bounds
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public Button m_253136_() { // build
            return new Button(x, y, width, height, message, onPress);
        }
    }
}
