// Stand-in for Minecraft 1.21.1: an advancement definition (only the parent and name parts).
package net.minecraft.advancements;

import java.util.Optional;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public record Advancement(Optional<ResourceLocation> parent, Optional<Component> name) {
}
