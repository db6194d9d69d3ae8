// Stand-in for Minecraft 1.21.1: the minecraft:potion_contents component.
package net.minecraft.world.item.alchemy;

import com.google.common.collect.Iterables;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.List;
import java.util.Optional;
import net.minecraft.core.Holder;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.effect.MobEffectInstance;

public record PotionContents(Optional<Holder<Potion>> potion, Optional<Integer> customColor, List<MobEffectInstance> customEffects) {
    public static final PotionContents EMPTY = new PotionContents(Optional.empty(), Optional.empty(), List.of());
    /**
     * Unlike Minecraft, a bare potion id is not accepted here.
     */
    public static final Codec<PotionContents> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Potion.CODEC.optionalFieldOf("potion").forGetter(PotionContents::potion),
            Codec.INT.optionalFieldOf("custom_color").forGetter(PotionContents::customColor),
            MobEffectInstance.CODEC.listOf().optionalFieldOf("custom_effects", List.of()).forGetter(PotionContents::customEffects)
    ).apply(instance, PotionContents::new));
    /**
     * Unlike Minecraft, which composes per-field stream codecs, this goes through CODEC, so the
     * wire format differs.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, PotionContents> STREAM_CODEC = ByteBufCodecs.fromCodecWithRegistries(CODEC);

    public Iterable<MobEffectInstance> getAllEffects() {
        if (potion.isEmpty()) {
            return customEffects;
        }
        List<MobEffectInstance> base = potion.get().value().getEffects();
        return customEffects.isEmpty() ? base : Iterables.concat(base, customEffects);
    }

    public boolean hasEffects() {
        return getAllEffects().iterator().hasNext();
    }
}
