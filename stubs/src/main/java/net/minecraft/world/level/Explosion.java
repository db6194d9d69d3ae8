// Stand-in for Minecraft 1.21.1: an explosion (vanilla ray pattern for blocks, vanilla damage formula for entities).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Explosion {
    private final Level level;
    @Nullable
    private final Entity source;
    private final double x;
    private final double y;
    private final double z;
    private final float radius;
    /**
     * Stored only; unlike Minecraft, no fire is ever placed.
     */
    private final boolean fire;
    private final Explosion.BlockInteraction blockInteraction;
    private final DamageSource damageSource;
    private final List<BlockPos> toBlow = new ArrayList<>();

    public Explosion(Level level, @Nullable Entity source, double x, double y, double z, float radius, boolean fire, Explosion.BlockInteraction blockInteraction) {
        this.level = level;
        this.source = source;
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
        this.fire = fire;
        this.blockInteraction = blockInteraction;
        this.damageSource = level.damageSources().explosion(this);
    }

    /** Finds the blocks to blow (vanilla 16x16x16 ray pattern) and hurts and pushes the entities in reach. */
    public void explode() {
        Set<BlockPos> blocks = new HashSet<>();
        for (int i = 0; i < 16; i++) {
            for (int j = 0; j < 16; j++) {
                for (int k = 0; k < 16; k++) {
                    if (i != 0 && i != 15 && j != 0 && j != 15 && k != 0 && k != 15) continue;
                    double dx = i / 15.0F * 2.0F - 1.0F;
                    double dy = j / 15.0F * 2.0F - 1.0F;
                    double dz = k / 15.0F * 2.0F - 1.0F;
                    double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
                    dx /= len;
                    dy /= len;
                    dz /= len;
                    float power = this.radius * (0.7F + this.level.random.nextFloat() * 0.6F);
                    double px = this.x;
                    double py = this.y;
                    double pz = this.z;
                    for (; power > 0.0F; power -= 0.22500001F) {
                        BlockPos pos = BlockPos.containing(px, py, pz);
                        if (this.level.isOutsideBuildHeight(pos)) break;
                        BlockState state = this.level.getBlockState(pos);
                        FluidState fluid = this.level.getFluidState(pos);
                        if (!state.isAir() || !fluid.isEmpty()) {
                            float resistance = Math.max(state.getBlock().getExplosionResistance(), fluid.getExplosionResistance());
                            power -= (resistance + 0.3F) * 0.3F;
                        }
                        if (power > 0.0F && !state.isAir()) {
                            blocks.add(pos);
                        }
                        px += dx * 0.3F;
                        py += dy * 0.3F;
                        pz += dz * 0.3F;
                    }
                }
            }
        }
        this.toBlow.addAll(blocks);

        float reach = this.radius * 2.0F;
        AABB area = new AABB(this.x - reach - 1.0, this.y - reach - 1.0, this.z - reach - 1.0, this.x + reach + 1.0, this.y + reach + 1.0, this.z + reach + 1.0);
        Vec3 center = this.center();
        // Spectators pass too; Minecraft's lookup here leaves them out.
        for (Entity entity : this.level.getEntities(this.source, area, e -> true)) {
            double dist = Math.sqrt(entity.distanceToSqr(center)) / reach;
            if (dist > 1.0) continue;
            double ex = entity.getX() - this.x;
            double ey = (entity instanceof net.minecraft.world.entity.item.PrimedTnt ? entity.getY() : entity.getEyeY()) - this.y;
            double ez = entity.getZ() - this.z;
            double elen = Math.sqrt(ex * ex + ey * ey + ez * ez);
            if (elen == 0.0) continue;
            // Minecraft multiplies this by the share of the entity the blast can see; here walls
            // give no cover, e.g. radius 4 at half reach: (0.25 + 0.5) / 2 x 7 x 8 + 1 gives 22
            // damage.
            double impact = 1.0 - dist;
            entity.hurt(this.damageSource, (float) ((int) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0)));
            double knockback = impact;
            if (entity instanceof LivingEntity living) {
                knockback *= 1.0 - living.getAttributeValue(net.minecraft.world.entity.ai.attributes.Attributes.EXPLOSION_KNOCKBACK_RESISTANCE);
            }
            entity.setDeltaMovement(entity.getDeltaMovement().add(ex / elen * knockback, ey / elen * knockback, ez / elen * knockback));
        }
    }

    /** Removes the blown blocks (unless the interaction keeps them) and drops what breaks. */
    public void finalizeExplosion(boolean spawnParticles) {
        if (!this.interactsWithBlocks() || this.level.isClientSide) {
            return;
        }
        for (BlockPos pos : this.toBlow) {
            BlockState state = this.level.getBlockState(pos);
            if (state.isAir()) continue;
            boolean drop = this.blockInteraction == Explosion.BlockInteraction.DESTROY
                || this.level.random.nextFloat() < 1.0F / this.radius;
            if (drop) {
                Block.dropResources(state, this.level, pos);
            }
            this.level.setBlock(pos, net.minecraft.world.level.block.Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
        }
    }

    public boolean interactsWithBlocks() {
        // Minecraft counts TRIGGER_BLOCK as interacting, so blocks such as buttons get triggered;
        // here it leaves blocks alone.
        return this.blockInteraction != Explosion.BlockInteraction.KEEP && this.blockInteraction != Explosion.BlockInteraction.TRIGGER_BLOCK;
    }

    @Nullable
    public Entity getDirectSourceEntity() {
        return this.source;
    }

    @Nullable
    public LivingEntity getIndirectSourceEntity() {
        if (this.source instanceof net.minecraft.world.entity.item.PrimedTnt tnt) {
            return tnt.getOwner();
        }
        if (this.source instanceof LivingEntity living) {
            return living;
        }
        if (this.source instanceof net.minecraft.world.entity.projectile.Projectile projectile && projectile.getOwner() instanceof LivingEntity owner) {
            return owner;
        }
        return null;
    }

    public Vec3 center() {
        return new Vec3(this.x, this.y, this.z);
    }

    public enum BlockInteraction {
        KEEP,
        DESTROY,
        DESTROY_WITH_DECAY,
        TRIGGER_BLOCK
    }
}
