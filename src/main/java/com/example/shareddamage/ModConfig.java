/*
 * Holds the settings that the damage and vitals handlers read as plain static fields on every
 * event, so a changed value applies from the next hit onward. Forge's @Config annotation builds
 * the config file and in-game entries from the public static fields. When the config screen is
 * edited, the nested subscriber copies the new values back into these fields.
 */
package com.example.shareddamage;

import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Mod config. Changes made from the in-game config screen are synced back
 * into these fields.
 */
@Config(modid = Tags.MOD_ID, name = Tags.MOD_ID)
public class ModConfig {

    /**
     * When true, each other player takes incoming times multiplier and the victim's own hit is
     * unchanged. When false, the amount is divided by the other players plus one: 12 damage with
     * three others and multiplier 1 leaves 3 for each of the four.
     */
    @Config.Comment({
            "TRUE  = every linked player takes the FULL damage of each hit (classic 'shared fate').",
            "FALSE = the hit is split evenly across the whole group, so the group collectively",
            "        takes roughly one hit's worth of damage (a 'tank together' mode)."
    })
    public static boolean fullDamageToEveryone = true;

    /**
     * Teams are matched by registered name, so with this on, a player who has no team shares with
     * nobody.
     */
    @Config.Comment({
            "TRUE  = only players on the SAME scoreboard team share damage.",
            "        Form parties with the vanilla /team commands (see the README).",
            "FALSE = ALL online players share damage with each other."
    })
    public static boolean useScoreboardTeams = false;

    @Config.Comment("Only share damage with players who are in the same dimension as the one who got hit.")
    public static boolean sameDimensionOnly = false;

    /**
     * Each receiver's share is capped at their health minus 1: a 5 HP player facing an 8 share
     * takes 4, and a player at 1 HP or less is skipped.
     */
    @Config.Comment({
            "TRUE  = shared damage will never directly KILL another player; it leaves them at 1 HP.",
            "        The player who took the ORIGINAL hit can still die normally.",
            "Note: with First Aid installed this is an approximation based on total health."
    })
    public static boolean preventSharedDeath = false;

    /**
     * In split mode the multiplier is applied before dividing: 12 damage at 0.5 across four
     * players gives 1.5 each.
     */
    @Config.Comment("Multiplier applied to damage before it is passed on to other players. 1.0 = same, 0.5 = half.")
    @Config.RangeDouble(min = 0.0D, max = 10.0D)
    public static double sharedDamageMultiplier = 1.0D;

    /**
     * Entries are matched case-insensitively against the damage type name; a listed hit is left
     * untouched for the victim as well.
     */
    @Config.Comment({
            "Damage types that will NOT be shared. Leave empty to share everything.",
            "Common values: fall, drown, starve, inWall, cactus, lava, hotFloor,",
            "lightningBolt, fallingBlock, fireworks, outOfWorld."
    })
    public static String[] damageTypeBlacklist = new String[0];

    /**
     * Resets the receiver's hurt-resistance counter to zero just before each shared hit.
     */
    @Config.Comment({
            "TRUE = shared hits ignore the target's invulnerability (i-frame) window so they always land.",
            "Recommended ON, otherwise rapid multi-hits can be silently dropped on the linked players."
    })
    public static boolean ignoreInvulnerabilityFrames = true;

    /**
     * False runs at highest priority on the hurt event with the original source; true runs at
     * lowest priority on the damage event with an armor-bypassing source.
     */
    @Config.Comment({
            "How shared damage is calculated:",
            "FALSE (pre-hit) = receivers tank the original attack with THEIR OWN armor. A tanky teammate takes less.",
            "TRUE  (post-hit) = receivers lose the exact final HP the victim lost, ignoring their own armor/absorption.",
            "Note: post-hit uses a generic damage source, so death messages and kill credit are not attributed to the original attacker."
    })
    public static boolean shareFinalDamage = false;

    @Config.Comment("Share healing between linked players (natural regen + healing potions/items). First Aid bandage healing is NOT shared.")
    public static boolean shareHealing = true;

    @Config.Comment("Multiplier applied to shared healing. 1.0 = same amount the original player healed.")
    @Config.RangeDouble(min = 0.0D, max = 10.0D)
    public static double healingMultiplier = 1.0D;

    @Config.Comment("Share hunger/saturation changes between linked players.")
    public static boolean shareHunger = true;

    @Config.Comment("Share hunger DRAINS (food/saturation lost from sprinting, jumping, etc.).")
    public static boolean shareHungerDrains = true;

    @Config.Comment("Share hunger GAINS (food/saturation gained from eating).")
    public static boolean shareHungerGains = true;

    /* Push changes from the in-game config GUI back into these static fields. */
    @Mod.EventBusSubscriber(modid = Tags.MOD_ID)
    private static class ConfigSyncHandler {
        @SubscribeEvent
        public static void onConfigChanged(ConfigChangedEvent.OnConfigChangedEvent event) {
            // The mod id check keeps edits to other mods' configs from triggering a resync here.
            if (Tags.MOD_ID.equals(event.getModID())) {
                ConfigManager.sync(Tags.MOD_ID, Config.Type.INSTANCE);
            }
        }
    }
}
