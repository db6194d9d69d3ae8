// Stand-in for Minecraft 1.21.1: net.minecraft.world.entity.EquipmentSlot.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND(EquipmentSlot.Type.HAND, 0, 0, "mainhand"),
    OFFHAND(EquipmentSlot.Type.HAND, 1, 5, "offhand"),
    FEET(EquipmentSlot.Type.HUMANOID_ARMOR, 0, 1, 1, "feet"),
    LEGS(EquipmentSlot.Type.HUMANOID_ARMOR, 1, 1, 2, "legs"),
    CHEST(EquipmentSlot.Type.HUMANOID_ARMOR, 2, 1, 3, "chest"),
    HEAD(EquipmentSlot.Type.HUMANOID_ARMOR, 3, 1, 4, "head"),
    BODY(EquipmentSlot.Type.ANIMAL_ARMOR, 0, 1, 6, "body");

    private final EquipmentSlot.Type type;
    private final int index;
    /**
     * Stored but unread: unlike Minecraft, no getFilterFlag, limit or byName method uses
     * countLimit, filterFlag or the name.
     */
    private final int countLimit;
    private final int filterFlag;
    private final String name;

    EquipmentSlot(EquipmentSlot.Type type, int index, int countLimit, int filterFlag, String name) {
        this.type = type;
        this.index = index;
        this.countLimit = countLimit;
        this.filterFlag = filterFlag;
        this.name = name;
    }

    EquipmentSlot(EquipmentSlot.Type type, int index, int filterFlag, String name) {
        this(type, index, 0, filterFlag, name);
    }

    public EquipmentSlot.Type getType() {
        return this.type;
    }

    public int getIndex() {
        return this.index;
    }

    public String getName() {
        return this.name;
    }

    public enum Type {
        HAND,
        HUMANOID_ARMOR,
        ANIMAL_ARMOR
    }
}
