// Stand-in for Minecraft 1.20.1: DamageSources, makes the damage sources the mod uses.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public DamageSource m_269036_(Entity source, Entity attacker) { // explosion
        // Vanilla uses player_explosion when both entities are given; this stub always uses
        // explosion.
        return new DamageSource("explosion", source, attacker);
    }

    public DamageSource m_269104_(Entity source, Entity attacker) { // indirectMagic
        return new DamageSource("indirect_magic", source, attacker);
    }

    public DamageSource m_269425_() { // magic
        return new DamageSource("magic", null, null);
    }

    public DamageSource playerAttack(Player player) {
        return new DamageSource("player_attack", player, player);
    }

    public DamageSource generic() {
        return new DamageSource("generic", null, null);
    }

    public DamageSource onFire() {
        return new DamageSource("on_fire", null, null);
    }

    public DamageSource lightningBolt() {
        return new DamageSource("lightning_bolt", null, null);
    }

    public DamageSource fall() {
        return new DamageSource("fall", null, null);
    }

    public DamageSource genericKill() {
        return new DamageSource("generic_kill", null, null);
    }
}
