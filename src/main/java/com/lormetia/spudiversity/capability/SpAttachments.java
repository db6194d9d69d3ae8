/*
 * Declares the deferred register for NeoForge attachment types and two player data attachments
 * built on it. Both are serializable through their INBTSerializable classes and are marked
 * copyOnDeath, so their values carry over to the respawned player. Spudiversity registers
 * ATTACHMENT_TYPES on the mod bus and exposes both attachments as capabilities.
 */
package com.lormetia.spudiversity.capability;

import com.lormetia.spudiversity.Spudiversity;
import com.lormetia.spudiversity.capability.impl.PlayerKillBossAbilities;
import com.lormetia.spudiversity.capability.impl.PlayerPermanentAbilities;

import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * The registry paths permanent_abilities and kill_bosses_abilities are the same strings the
 * capability ids use; the two live in separate registries.
 */
public class SpAttachments {
    // 注册 AttachmentType 的延迟注册器
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
            DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, Spudiversity.MODID);

    // 永久能力 AttachmentType
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<PlayerPermanentAbilities>> PERMANENT_ABILITIES =
            ATTACHMENT_TYPES.register("permanent_abilities",
                    () -> AttachmentType.serializable(PlayerPermanentAbilities::new).copyOnDeath().build()
            );
    // 击杀boss带来的能力奖励
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<PlayerKillBossAbilities>> KILL_BOSS_ABILITIES =
            ATTACHMENT_TYPES.register("kill_bosses_abilities",
                    () -> AttachmentType.serializable(PlayerKillBossAbilities::new).copyOnDeath().build()
            );

}
