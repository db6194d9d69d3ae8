// Stand-in for Minecraft 1.21.1: source of vertex buffers for rendering (plain).
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
