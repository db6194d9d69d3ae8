// Stand-in for Minecraft 1.21.1: a stack of an item with a count and data components.
package net.minecraft.world.item;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.Decoder;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.Encoder;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.BiFunction;
import java.util.function.UnaryOperator;
import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentHolder;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.component.PatchedDataComponentMap;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

public final class ItemStack implements DataComponentHolder {
    /**
     * Unlike Minecraft, the count here is not checked against the 1 to 99 range, and air is
     * accepted as the id.
     */
    public static final Codec<ItemStack> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            BuiltInRegistries.ITEM.holderByNameCodec().fieldOf("id").forGetter(ItemStack::getItemHolder),
            Codec.INT.optionalFieldOf("count", 1).forGetter(ItemStack::getCount),
            DataComponentPatch.CODEC.optionalFieldOf("components", DataComponentPatch.EMPTY).forGetter((ItemStack stack) -> stack.components.asPatch())
    ).apply(instance, ItemStack::new));
    /** Like CODEC, but the empty stack is written as an empty map. */
    public static final Codec<ItemStack> OPTIONAL_CODEC = Codec.of(new Encoder<>() {
        @Override
        public <T> DataResult<T> encode(ItemStack stack, DynamicOps<T> ops, T prefix) {
            return stack.isEmpty() ? DataResult.success(ops.emptyMap()) : CODEC.encode(stack, ops, prefix);
        }
    }, new Decoder<>() {
        @Override
        public <T> DataResult<Pair<ItemStack, T>> decode(DynamicOps<T> ops, T input) {
            boolean empty = ops.getMapValues(input).result().map(entries -> entries.findAny().isEmpty()).orElse(false);
            return empty ? DataResult.success(Pair.of(ItemStack.EMPTY, input)) : CODEC.decode(ops, input);
        }
    });
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> OPTIONAL_STREAM_CODEC = new StreamCodec<>() {
        @Override
        public ItemStack decode(RegistryFriendlyByteBuf buf) {
            int count = buf.readVarInt();
            if (count <= 0) {
                return ItemStack.EMPTY;
            }
            Holder<Item> item = BuiltInRegistries.ITEM.getHolder(buf.readVarInt()).orElseThrow();
            return new ItemStack(item, count, DataComponentPatch.STREAM_CODEC.decode(buf));
        }

        @Override
        public void encode(RegistryFriendlyByteBuf buf, ItemStack stack) {
            if (stack.isEmpty()) {
                buf.writeVarInt(0);
                return;
            }
            buf.writeVarInt(stack.getCount());
            buf.writeVarInt(BuiltInRegistries.ITEM.getId(stack.getItem()));
            DataComponentPatch.STREAM_CODEC.encode(buf, stack.components.asPatch());
        }
    };
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> STREAM_CODEC = new StreamCodec<>() {
        @Override
        public ItemStack decode(RegistryFriendlyByteBuf buf) {
            ItemStack stack = OPTIONAL_STREAM_CODEC.decode(buf);
            if (stack.isEmpty()) {
                // Minecraft throws a DecoderException here, and an EncoderException when writing
                // below; this stub throws IllegalStateException in both cases.
                throw new IllegalStateException("Empty ItemStack not allowed");
            }
            return stack;
        }

        @Override
        public void encode(RegistryFriendlyByteBuf buf, ItemStack stack) {
            if (stack.isEmpty()) {
                throw new IllegalStateException("Empty ItemStack not allowed");
            }
            OPTIONAL_STREAM_CODEC.encode(buf, stack);
        }
    };
    public static final StreamCodec<RegistryFriendlyByteBuf, List<ItemStack>> OPTIONAL_LIST_STREAM_CODEC = new StreamCodec<>() {
        @Override
        public List<ItemStack> decode(RegistryFriendlyByteBuf buf) {
            int size = buf.readVarInt();
            List<ItemStack> list = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                list.add(OPTIONAL_STREAM_CODEC.decode(buf));
            }
            return list;
        }

        @Override
        public void encode(RegistryFriendlyByteBuf buf, List<ItemStack> list) {
            buf.writeVarInt(list.size());
            list.forEach(stack -> OPTIONAL_STREAM_CODEC.encode(buf, stack));
        }
    };
    public static final ItemStack EMPTY = new ItemStack((Void) null);

    @Nullable
    private final Item item;
    private int count;
    private final PatchedDataComponentMap components;
    @Nullable
    private Entity entityRepresentation;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this(item.asItem(), count, new PatchedDataComponentMap(item.asItem().components()));
    }

    public ItemStack(Holder<Item> item, int count, DataComponentPatch components) {
        this(item.value(), count, PatchedDataComponentMap.fromPatch(item.value().components(), components));
    }

    private ItemStack(Item item, int count, PatchedDataComponentMap components) {
        this.item = item;
        this.count = count;
        this.components = components;
    }

    private ItemStack(@Nullable Void unused) {
        this.item = null;
        this.count = 0;
        this.components = new PatchedDataComponentMap(DataComponentMap.EMPTY);
    }

    public boolean isEmpty() {
        return this == EMPTY || item == null || item == Items.AIR || count <= 0;
    }

    public Item getItem() {
        return isEmpty() ? Items.AIR : item;
    }

    public Holder<Item> getItemHolder() {
        return getItem().builtInRegistryHolder();
    }

    public boolean is(Item item) {
        return getItem() == item;
    }

    public boolean is(TagKey<Item> tag) {
        return getItem().builtInRegistryHolder().is(tag);
    }

    public int getCount() {
        return isEmpty() ? 0 : count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void grow(int increment) {
        setCount(this.count + increment);
    }

    public void shrink(int decrement) {
        grow(-decrement);
    }

    public void consume(int amount, @Nullable LivingEntity entity) {
        if (entity == null || !entity.hasInfiniteMaterials()) {
            shrink(amount);
        }
    }

    public ItemStack split(int amount) {
        int taken = Math.min(amount, getCount());
        ItemStack result = copyWithCount(taken);
        shrink(taken);
        return result;
    }

    public ItemStack copy() {
        return isEmpty() ? EMPTY : new ItemStack(item, count, components.copy());
    }

    public ItemStack copyWithCount(int count) {
        if (isEmpty()) {
            return EMPTY;
        }
        ItemStack copy = copy();
        copy.setCount(count);
        return copy;
    }

    public int getMaxStackSize() {
        return getOrDefault(DataComponents.MAX_STACK_SIZE, 1);
    }

    public boolean isStackable() {
        return getMaxStackSize() > 1 && (!isDamageableItem() || !isDamaged());
    }

    @Override
    public DataComponentMap getComponents() {
        return isEmpty() ? DataComponentMap.EMPTY : components;
    }

    @Nullable
    public <T> T set(DataComponentType<? super T> component, @Nullable T value) {
        return components.set(component, value);
    }

    @Nullable
    public <T> T remove(DataComponentType<? extends T> component) {
        return components.remove(component);
    }

    @Nullable
    public <T> T update(DataComponentType<T> component, T defaultValue, UnaryOperator<T> updater) {
        return set(component, updater.apply(getOrDefault(component, defaultValue)));
    }

    @Nullable
    public <T, U> T update(DataComponentType<T> component, T defaultValue, U updateContext, BiFunction<T, U, T> updater) {
        return set(component, updater.apply(getOrDefault(component, defaultValue), updateContext));
    }

    public boolean isDamageableItem() {
        // Unlike Minecraft, the unbreakable component is not checked, so a stack that has it can
        // still take damage.
        return has(DataComponents.MAX_DAMAGE) && has(DataComponents.DAMAGE);
    }

    public boolean isDamaged() {
        return isDamageableItem() && getDamageValue() > 0;
    }

    public int getDamageValue() {
        return Mth.clamp(getOrDefault(DataComponents.DAMAGE, 0), 0, getMaxDamage());
    }

    public void setDamageValue(int damage) {
        set(DataComponents.DAMAGE, Mth.clamp(damage, 0, getMaxDamage()));
    }

    public int getMaxDamage() {
        return getOrDefault(DataComponents.MAX_DAMAGE, 0);
    }

    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        // Unlike Minecraft, enchantments never lower the damage taken, and a break triggers no
        // statistic or broken-item callback.
        if (!isDamageableItem() || !(entity.level() instanceof ServerLevel)) {
            return;
        }
        if (entity.hasInfiniteMaterials()) {
            return;
        }
        int damage = getDamageValue() + amount;
        setDamageValue(damage);
        if (damage >= getMaxDamage()) {
            shrink(1);
            setDamageValue(0);
        }
    }

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand usedHand) {
        return getItem().use(level, player, usedHand);
    }

    public InteractionResult interactLivingEntity(Player player, LivingEntity entity, InteractionHand usedHand) {
        return getItem().interactLivingEntity(this, player, entity, usedHand);
    }

    public ItemStack finishUsingItem(Level level, LivingEntity livingEntity) {
        return getItem().finishUsingItem(this, level, livingEntity);
    }

    public int getUseDuration(LivingEntity entity) {
        return getItem().getUseDuration(this, entity);
    }

    public void releaseUsing(Level level, LivingEntity livingEntity, int timeLeft) {
        getItem().releaseUsing(this, level, livingEntity, timeLeft);
    }

    public UseAnim getUseAnimation() {
        return getItem().getUseAnimation(this);
    }

    /** NeoForge IItemStackExtension. */
    @Nullable
    public FoodProperties getFoodProperties(@Nullable LivingEntity entity) {
        return getItem().getFoodProperties(this, entity);
    }

    public String getDescriptionId() {
        return getItem().getDescriptionId(this);
    }

    public Component getHoverName() {
        Component name = get(DataComponents.CUSTOM_NAME);
        return name != null ? name : getItem().getName(this);
    }

    /** The tooltip lines: name, the item's own lines, then ItemTooltipEvent listeners' lines. */
    public List<Component> getTooltipLines(Item.TooltipContext tooltipContext, @Nullable Player player, TooltipFlag tooltipFlag) {
        // Unlike Minecraft, no lines for the stack's components, durability or item id are added,
        // even with advanced tooltips.
        List<Component> lines = new ArrayList<>();
        lines.add(Component.empty().append(getHoverName()).withStyle(getRarity().color()));
        getItem().appendHoverText(this, tooltipContext, lines, tooltipFlag);
        NeoForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines, tooltipFlag, tooltipContext));
        return lines;
    }

    public Rarity getRarity() {
        // Unlike Minecraft, being enchanted never raises the rarity here.
        return getOrDefault(DataComponents.RARITY, Rarity.COMMON);
    }

    public boolean isEnchanted() {
        // Always false in this stub, while Minecraft reports whether the stack has any
        // enchantments.
        return false;
    }

    public void inventoryTick(Level level, Entity entity, int inventorySlot, boolean isCurrentItem) {
        if (!isEmpty()) {
            getItem().inventoryTick(this, level, entity, inventorySlot, isCurrentItem);
        }
    }

    @Nullable
    public Entity getEntityRepresentation() {
        return !isEmpty() ? entityRepresentation : null;
    }

    public static boolean isSameItem(ItemStack stack, ItemStack other) {
        return stack.getItem() == other.getItem();
    }

    public static boolean isSameItemSameComponents(ItemStack stack, ItemStack other) {
        if (stack.getItem() != other.getItem()) {
            return false;
        }
        return stack.isEmpty() && other.isEmpty() || Objects.equals(stack.components, other.components);
    }

    public static int hashItemAndComponents(@Nullable ItemStack stack) {
        return stack == null ? 0 : 31 * stack.getItem().hashCode() + stack.getComponents().hashCode();
    }

    public static boolean matches(ItemStack stack, ItemStack other) {
        if (stack == other) {
            return true;
        }
        return stack.getCount() == other.getCount() && isSameItemSameComponents(stack, other);
    }

    @Override
    public String toString() {
        return getCount() + " " + getItem();
    }
}
