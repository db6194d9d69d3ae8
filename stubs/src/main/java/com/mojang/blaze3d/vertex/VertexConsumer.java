// Stand-in for Minecraft 1.21.1: a buffer that vertices are written to (plain: nothing is written here).
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
