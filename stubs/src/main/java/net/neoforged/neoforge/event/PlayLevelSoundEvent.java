// Stand-in for NeoForge 21.1: fired when a sound is played in a level (here only at a position).
package net.neoforged.neoforge.event;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class PlayLevelSoundEvent extends Event implements ICancellableEvent {
    private final Level level;
    private final Holder<SoundEvent> sound;
    private final SoundSource source;

    public PlayLevelSoundEvent(Level level, Holder<SoundEvent> sound, SoundSource source) {
        this.level = level;
        this.sound = sound;
        this.source = source;
    }

    public Level getLevel() {
        return level;
    }

    public Holder<SoundEvent> getSound() {
        return sound;
    }

    public SoundSource getSource() {
        return source;
    }

    public static class AtPosition extends PlayLevelSoundEvent {
        public AtPosition(Level level, Vec3 position, Holder<SoundEvent> sound, SoundSource source) {
            // The position is dropped here, while NeoForge's AtPosition keeps it and returns it
            // from getPosition.
            super(level, sound, source);
        }
    }
}
