package com.example.shareddamage;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.scoreboard.Team;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.world.EnumDifficulty;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Spreads damage taken by one real player to linked players. ModConfig.shareFinalDamage selects
 * which of the two listeners acts, so each hit is shared only once.
 */
public class DamageShareHandler {

    /** Re-entrancy guard so re-surfaced shared damage doesn't get shared again. */
    private static boolean isDistributing = false;

    /** Damage source used when the RECEIVING players re-take the final amount. */
    private static final DamageSource SHARED_DAMAGE = new DamageSource("shareddamage") {
        {
            this.func_76348_h();   // bypasses armor: the victim's HP already reflects their own armor
        }
    };

    /* ------------------------------------------------------------------ */
    /*  Modes                                                             */
    /* ------------------------------------------------------------------ */

    /** Pre-hit mode (shareFinalDamage = false): tank the ORIGINAL hit with their own defenses. */
    @SubscribeEvent(priority = EventPriority.HIGHEST, receiveCanceled = false)
    public void onLivingHurt(LivingHurtEvent event) {
        // HIGHEST priority so the reduced amount set below is what later listeners see. Cancelled
        // hits are never shared.
        if (ModConfig.shareFinalDamage) return;                       // handled in onLivingDamage instead

        if (event.getEntityLiving().field_70170_p.field_72995_K) return;   // server only
        if (!(event.getEntityLiving() instanceof EntityPlayerMP)) return;
        if (event.getEntityLiving() instanceof FakePlayer) return;    // ignore fake players
        // The flag is static, so it also covers the hurt events raised by distribute; without it
        // each re-applied hit would be shared again in a chain.
        if (isDistributing) return;                                   // ignore our own re-applied damage

        EntityPlayerMP origin = (EntityPlayerMP) event.getEntityLiving();

        if (isBlacklisted(event.getSource())) return;

        float incoming = event.getAmount();                           // damage BEFORE armor/resistance
        if (incoming <= 0.0F) return;

        MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
        if (server == null) return;

        List<EntityPlayerMP> targets = collectTargets(server, origin);
        if (targets.isEmpty()) return;

        if (ModConfig.fullDamageToEveryone) {
            // Everyone takes full damage; the victim takes nothing extra.
            float share = (float) (incoming * ModConfig.sharedDamageMultiplier);
            // Targets take the original source, so their own armor and resistance reduce it.
            distribute(targets, event.getSource(), share);

        } else {
            // Split the hit across the whole group (victim included); everyone
            // takes the same share.
            int groupSize = targets.size() + 1;
            // Example: 12 damage, multiplier 1.0 and three targets gives groupSize 4 and 3 damage
            // each, victim included. The multiplier scales the victim's own share too.
            float ownShare = (float) (incoming * ModConfig.sharedDamageMultiplier / groupSize);

            event.setAmount(ownShare);
            distribute(targets, event.getSource(), ownShare);
        }
    }

    /** Post-hit mode (shareFinalDamage = true): mirror the FINAL applied damage to receivers. */
    @SubscribeEvent(priority = EventPriority.LOWEST, receiveCanceled = false)
    public void onLivingDamage(LivingDamageEvent event) {
        // LOWEST priority so the amount read is the one left after other listeners changed it.
        if (!ModConfig.shareFinalDamage) return;                      // only in post-hit mode

        if (event.getEntityLiving().field_70170_p.field_72995_K) return;
        if (!(event.getEntityLiving() instanceof EntityPlayerMP)) return;
        if (event.getEntityLiving() instanceof FakePlayer) return;
        if (isDistributing) return;

        EntityPlayerMP origin = (EntityPlayerMP) event.getEntityLiving();

        if (isBlacklisted(event.getSource())) return;

        float finalAmount = event.getAmount();
        if (finalAmount <= 0.0F) return;

        MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
        if (server == null) return;

        List<EntityPlayerMP> targets = collectTargets(server, origin);
        if (targets.isEmpty()) return;

        if (ModConfig.fullDamageToEveryone) {
            // Everyone (victim included) losing the same final HP leaves everyone equal.
            float share = (float) (finalAmount * ModConfig.sharedDamageMultiplier);
            // SHARED_DAMAGE is used so the receivers' armor does not reduce the mirrored amount a
            // second time.
            distribute(targets, SHARED_DAMAGE, share);

        } else {
            // The HP lost is split evenly; the victim and every teammate take one share.
            int groupSize = targets.size() + 1;
            // Example: 9 HP lost with two targets gives 3 each.
            float ownShare = (float) (finalAmount * ModConfig.sharedDamageMultiplier / groupSize);

            event.setAmount(ownShare);
            distribute(targets, SHARED_DAMAGE, ownShare);
        }
    }

    /* ------------------------------------------------------------------ */
    /*  Helpers                                                           */
    /* ------------------------------------------------------------------ */

    private boolean isBlacklisted(DamageSource source) {
        String type = source.func_76355_l();
        // A null type is never blacklisted, and an empty blacklist shares everything.
        if (type == null) return false;
        for (String blocked : ModConfig.damageTypeBlacklist) {
            if (type.equalsIgnoreCase(blocked)) return true;
        }
        return false;
    }

    /** Players who should receive distributed damage (excludes the original victim). */
    static List<EntityPlayerMP> collectTargets(MinecraftServer server, EntityPlayerMP origin) {
        List<EntityPlayerMP> list = new ArrayList<>();
        Team originTeam = origin.func_96124_cp();

        for (EntityPlayerMP other : server.func_184103_al().func_181057_v()) {
            // The victim is never in the list, which is why callers count it separately with
            // targets.size() + 1.
            if (other == origin) continue;
            if (other instanceof FakePlayer) continue;
            if (other.field_70128_L || other.func_110143_aJ() <= 0.0F) continue;
            if (other.func_184812_l_() || other.func_175149_v()) continue;   // can't take damage anyway

            if (ModConfig.useScoreboardTeams) {
                Team otherTeam = other.func_96124_cp();
                // In team mode a victim without a team shares with nobody, and players without a
                // team never receive.
                if (originTeam == null || otherTeam == null) continue;
                // Teams are matched by the value of func_96661_b, not by object identity.
                if (!originTeam.func_96661_b().equals(otherTeam.func_96661_b())) continue;
            }

            if (ModConfig.sameDimensionOnly && other.field_71093_bK != origin.field_71093_bK) {
                continue;
            }

            list.add(other);
        }
        return list;
    }

    /** Apply {@code amount} of {@code source} damage to every target, optionally preventing shared death. */
    private void distribute(List<EntityPlayerMP> targets, DamageSource source, float amount) {
        // A zero or negative amount, as a 0.0 multiplier gives, deals nothing.
        if (amount <= 0.0F) return;

        // Cleared in finally so an exception from one target cannot leave sharing switched off for
        // good.
        isDistributing = true;
        try {
            for (EntityPlayerMP target : targets) {
                float toDeal = amount;

                if (ModConfig.preventSharedDeath) {
                    // Example: at 5 HP an 8-point share is capped to 4, leaving 1 HP. At 1 HP or
                    // less the target is skipped.
                    float survivable = target.func_110143_aJ() - 1.0F;
                    if (survivable <= 0.0F) continue;      // already on the edge: never cause a shared death
                    if (toDeal > survivable) toDeal = survivable;
                }

                // Undo the difficulty scaling that the target's hit applies again.
                EnumDifficulty difficulty = target.field_70170_p.func_175659_aa();
                if (source.func_76350_n() && difficulty == EnumDifficulty.EASY && toDeal > 2.0F) toDeal = toDeal * 2.0F - 2.0F;
                if (source.func_76350_n() && difficulty == EnumDifficulty.HARD) toDeal /= 1.5F;

                // Make sure the re-applied hit is not swallowed by i-frames.
                if (ModConfig.ignoreInvulnerabilityFrames) {
                    target.field_70172_ad = 0;
                }

                target.func_70097_a(source, toDeal);
            }
        } finally {
            isDistributing = false;
        }
    }
}
