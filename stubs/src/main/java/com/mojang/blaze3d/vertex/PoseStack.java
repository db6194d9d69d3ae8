// Stand-in for Minecraft 1.21.1: the stack of render transforms (plain: only the push/pop depth is kept).
package com.mojang.blaze3d.vertex;

import org.joml.Quaternionf;

public class PoseStack {
    private int depth;

    public void translate(double x, double y, double z) {
    }

    public void translate(float x, float y, float z) {
    }

    public void scale(float x, float y, float z) {
    }

    public void mulPose(Quaternionf quaternion) {
    }

    public void pushPose() {
        depth++;
    }

    public void popPose() {
        if (depth > 0) {
            depth--;
        }
    }
}
