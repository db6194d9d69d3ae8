// Stand-in for Minecraft 1.21.1: a potion item (its contents live in the potion_contents component).
package net.minecraft.world.item;

public class PotionItem extends Item {
    public PotionItem(Item.Properties properties) {
        super(properties);
    }
}
