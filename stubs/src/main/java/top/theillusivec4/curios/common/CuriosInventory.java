// Stand-in for Curios: the curio inventory kept for each player, its slot types and its tick.
package top.theillusivec4.curios.common;

import com.google.common.collect.Multimap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.SlotResult;
import top.theillusivec4.curios.api.type.capability.ICurioItem;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

public class CuriosInventory implements ICuriosItemHandler {
    /** Slot types players get, with their base size (what Curios reads from slot data files). */
    private static final Map<String, Integer> SLOT_TYPES = new LinkedHashMap<>();
    private static final Map<LivingEntity, CuriosInventory> INVENTORIES = new WeakHashMap<>();

    private final LivingEntity wearer;
    private final Map<String, ICurioStacksHandler> curios = new LinkedHashMap<>();

    public static synchronized void defineSlotType(String identifier, int size) {
        SLOT_TYPES.merge(identifier, size, Math::max);
        for (CuriosInventory inv : INVENTORIES.values()) {
            inv.curios.putIfAbsent(identifier, new Handler(inv, identifier, size));
        }
    }

    /** The inventory of a player (made on first use); other entities have none. */
    public static synchronized CuriosInventory of(LivingEntity entity) {
        // Only players get an inventory in this stub, unlike Curios, which also gives one to other
        // living entities that its entity slot data assigns slots to.
        if (!(entity instanceof Player)) {
            return null;
        }
        return INVENTORIES.computeIfAbsent(entity, CuriosInventory::new);
    }

    public static synchronized void tick(LivingEntity entity) {
        CuriosInventory inv = INVENTORIES.get(entity);
        if (inv != null) {
            inv.tick();
        }
    }

    public static void setSlotsForType(String id, LivingEntity entity, int amount) {
        CuriosInventory inv = of(entity);
        if (inv != null && inv.curios.get(id) instanceof Handler handler) {
            handler.resize(Math.max(0, amount));
        }
    }

    private CuriosInventory(LivingEntity wearer) {
        this.wearer = wearer;
        SLOT_TYPES.forEach((id, size) -> curios.put(id, new Handler(this, id, size)));
    }

    @Override
    public Map<String, ICurioStacksHandler> getCurios() {
        return Collections.unmodifiableMap(curios);
    }

    @Override
    public Optional<SlotResult> findFirstCurio(Item item) {
        for (ICurioStacksHandler handler : curios.values()) {
            for (int i = 0; i < handler.getSlots(); i++) {
                ItemStack stack = handler.getStacks().getStackInSlot(i);
                if (!stack.isEmpty() && stack.is(item)) {
                    return Optional.of(new SlotResult(context(handler.getIdentifier(), i), stack));
                }
            }
        }
        return Optional.empty();
    }

    @Override
    public void setEquippedCurio(String identifier, int index, ItemStack stack) {
        ICurioStacksHandler handler = curios.get(identifier);
        if (handler != null && index >= 0 && index < handler.getSlots()) {
            handler.getStacks().setStackInSlot(index, stack);
        }
    }

    private SlotContext context(String identifier, int index) {
        // Every context here is a visible, non-cosmetic slot, because this stub keeps no cosmetic
        // stacks or render toggles, unlike Curios, which tracks both for each slot.
        return new SlotContext(identifier, wearer, index, false, true);
    }

    private void tick() {
        for (ICurioStacksHandler h : curios.values()) {
            Handler handler = (Handler) h;
            for (int i = 0; i < handler.stacks.size(); i++) {
                ItemStack current = handler.stacks.get(i);
                ItemStack previous = handler.previous.get(i);
                if (!ItemStack.matches(previous, current)) {
                    change(handler.identifier, i, previous, current);
                    handler.previous.set(i, current.copy());
                }
                if (!current.isEmpty() && current.getItem() instanceof ICurioItem curio) {
                    curio.curioTick(context(handler.identifier, i), current);
                }
            }
        }
    }

    /** Unequips {@code previous} and equips {@code current} in one slot, moving their attribute modifiers. */
    private void change(String identifier, int index, ItemStack previous, ItemStack current) {
        SlotContext ctx = context(identifier, index);
        ResourceLocation slotId = ResourceLocation.fromNamespaceAndPath(CuriosApi.MODID, identifier + "/" + index);
        boolean sameItem = ItemStack.isSameItem(previous, current);
        if (!previous.isEmpty() && previous.getItem() instanceof ICurioItem curio) {
            Multimap<Holder<Attribute>, AttributeModifier> mods = curio.getAttributeModifiers(ctx, slotId, previous);
            wearer.getAttributes().removeAttributeModifiers(mods);
            if (!sameItem) {
                curio.onUnequip(ctx, current, previous);
            }
        }
        if (!current.isEmpty() && current.getItem() instanceof ICurioItem curio) {
            Multimap<Holder<Attribute>, AttributeModifier> mods = curio.getAttributeModifiers(ctx, slotId, current);
            wearer.getAttributes().addTransientAttributeModifiers(mods);
            if (!sameItem) {
                curio.onEquip(ctx, previous, current);
            }
        }
    }

    /** The stacks of one slot type; {@code previous} holds what was seen at the last tick. */
    private static final class Handler implements ICurioStacksHandler, IDynamicStackHandler {
        private final CuriosInventory owner;
        private final String identifier;
        private final List<ItemStack> stacks = new ArrayList<>();
        private final List<ItemStack> previous = new ArrayList<>();

        Handler(CuriosInventory owner, String identifier, int size) {
            this.owner = owner;
            this.identifier = identifier;
            resize(size);
        }

        /** Grows or shrinks the slot count; stacks in removed slots are unequipped and dropped at the wearer. */
        void resize(int size) {
            while (stacks.size() < size) {
                stacks.add(ItemStack.EMPTY);
                previous.add(ItemStack.EMPTY);
            }
            while (stacks.size() > size) {
                int last = stacks.size() - 1;
                ItemStack removed = stacks.remove(last);
                ItemStack seen = previous.remove(last);
                if (!seen.isEmpty()) {
                    owner.change(identifier, last, seen, ItemStack.EMPTY);
                }
                if (!removed.isEmpty()) {
                    owner.wearer.spawnAtLocation(removed);
                }
            }
        }

        @Override
        public IDynamicStackHandler getStacks() {
            return this;
        }

        @Override
        public int getSlots() {
            return stacks.size();
        }

        @Override
        public String getIdentifier() {
            return identifier;
        }

        @Override
        public ItemStack getStackInSlot(int slot) {
            return slot >= 0 && slot < stacks.size() ? stacks.get(slot) : ItemStack.EMPTY;
        }

        @Override
        public void setStackInSlot(int slot, ItemStack stack) {
            if (slot >= 0 && slot < stacks.size()) {
                stacks.set(slot, stack == null ? ItemStack.EMPTY : stack);
            }
        }
    }
}
