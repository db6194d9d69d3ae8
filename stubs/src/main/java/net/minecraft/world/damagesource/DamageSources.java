// Stand-in for Minecraft 1.21.1: net.minecraft.world.damagesource.DamageSources.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Explosion;

public class DamageSources {
    private final Registry<DamageType> damageTypes;

    public DamageSources(RegistryAccess registry) {
        this.damageTypes = registry.registryOrThrow(Registries.DAMAGE_TYPE);
    }

    /** The vanilla types come from data packs; without them, a missing type is made on first use. */
    private Holder<DamageType> holder(ResourceKey<DamageType> key) {
        // The game throws for a missing type here instead of registering one.
        return this.damageTypes.getHolder(key).<Holder<DamageType>>map(h -> h).orElseGet(() ->
                Registry.registerForHolder(this.damageTypes, key, new DamageType(msgIdOf(key.location().getPath()), 0.1F)));
    }

    /**
     * Derived ids can differ from vanilla data, which uses "player" for player_attack and "mob"
     * for mob_attack.
     */
    private static String msgIdOf(String path) {
        StringBuilder sb = new StringBuilder();
        boolean upper = false;
        for (char c : path.toCharArray()) {
            if (c == '_') {
                upper = true;
            } else {
                sb.append(upper ? Character.toUpperCase(c) : c);
                upper = false;
            }
        }
        return sb.toString();
    }

    public DamageSource source(ResourceKey<DamageType> damageTypeKey) {
        return new DamageSource(this.holder(damageTypeKey));
    }

    public DamageSource source(ResourceKey<DamageType> damageTypeKey, @Nullable Entity entity) {
        return new DamageSource(this.holder(damageTypeKey), entity);
    }

    public DamageSource source(ResourceKey<DamageType> damageTypeKey, @Nullable Entity causingEntity, @Nullable Entity directEntity) {
        return new DamageSource(this.holder(damageTypeKey), causingEntity, directEntity);
    }

    public DamageSource lightningBolt() {
        // Builds a new source per call; the game returns one cached instance for each fixed
        // source.
        return this.source(DamageTypes.LIGHTNING_BOLT);
    }

    public DamageSource onFire() {
        return this.source(DamageTypes.ON_FIRE);
    }

    public DamageSource starve() {
        return this.source(DamageTypes.STARVE);
    }

    public DamageSource generic() {
        return this.source(DamageTypes.GENERIC);
    }

    public DamageSource magic() {
        return this.source(DamageTypes.MAGIC);
    }

    public DamageSource explosion(@Nullable Explosion explosion) {
        return explosion != null
                ? this.explosion(explosion.getDirectSourceEntity(), explosion.getIndirectSourceEntity())
                : this.explosion(null, null);
    }

    public DamageSource explosion(@Nullable Entity causingEntity, @Nullable Entity directEntity) {
        return this.source(directEntity != null && causingEntity != null ? DamageTypes.PLAYER_EXPLOSION : DamageTypes.EXPLOSION,
                causingEntity, directEntity);
    }

    public DamageSource playerAttack(Player player) {
        return this.source(DamageTypes.PLAYER_ATTACK, player);
    }
}
