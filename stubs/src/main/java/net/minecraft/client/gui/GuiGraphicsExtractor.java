// Stand-in for the game's GuiGraphicsExtractor: each draw call is recorded as a line.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class GuiGraphicsExtractor {
    public final List<String> calls = new ArrayList<>();

    /**
     * The pipeline argument is ignored and left out of the recorded line.
     */
    public void blit(Identifier pipeline, Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        calls.add(String.format("blit %s %d,%d uv %.0f,%.0f %dx%d of %dx%d", texture, x, y, u, v, width, height, textureWidth, textureHeight));
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        calls.add(String.format("fill %d,%d-%d,%d #%08X", x1, y1, x2, y2, color));
    }

    public void setTooltipForNextFrame(Font font, Component text, int x, int y) {
        calls.add(String.format("tooltip \"%s\" at %d,%d", text.getString(), x, y));
    }
}
