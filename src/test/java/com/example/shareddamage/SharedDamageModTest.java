/*
 * Drives the mod through posted game events and checks the health, food and saturation that linked
 * players end with. The static block snapshots ModConfig's public fields and loads the mod once
 * per JVM. Before each test the fields go back to that snapshot, and a fresh server with two
 * players, victim and other, is built. hit clears the victim's invulnerability before a
 * difficulty-scaled strike, and setFood ticks the server so per-tick listeners see the change.
 */
package com.example.shareddamage;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import host.ForgeHost;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.scoreboard.Team;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.FoodStats;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;

class SharedDamageModTest {
    private static final Map<Field, Object> DEFAULTS = new HashMap<>();
    private MinecraftServer server;
    private EntityPlayerMP victim;
    private EntityPlayerMP other;

    static {
        try {
            // Read before load, so the snapshot holds ModConfig's initial values, not ones from a
            // saved config file.
            for (Field field : ModConfig.class.getFields()) DEFAULTS.put(field, field.get(null));
            // Once only: the bus keeps duplicates, so a second load would register
            // ConfigSyncHandler's listeners twice.
            ForgeHost.load();
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    @BeforeEach
    void startServer() throws IllegalAccessException {
        for (Map.Entry<Field, Object> entry : DEFAULTS.entrySet()) entry.getKey().set(null, entry.getValue());
        server = new MinecraftServer();
        victim = player();
        other = player();
    }

    private EntityPlayerMP player() {
        EntityPlayerMP player = new EntityPlayerMP(new World());
        server.func_184103_al().func_181057_v().add(player);
        return player;
    }

    private void hit(String type, float amount) {
        // Clears the frames the last hit left; a hurt call refuses any hit while they exceed 10.
        victim.field_70172_ad = 0;
        victim.func_70097_a(new DamageSource(type).func_151518_m(), amount);
    }

    private static void assertHealth(float expected, EntityPlayerMP... players) {
        for (EntityPlayerMP player : players) assertEquals(expected, player.func_110143_aJ(), 1e-4F);
    }

    private void setFood(EntityPlayerMP player, int level) {
        player.func_71024_bL().func_75114_a(level);
        server.func_71217_p();
    }

    private static int food(EntityPlayerMP player) { return player.func_71024_bL().func_75116_a(); }

    @Test
    void preInitSetsTheLoggerAndRegistersEachHandlerOnce() {
        assertNotNull(SharedDamageMod.logger);
        hit("mob", 4.0F);
        // 16, not 12: one share of 4, so each handler runs once.
        assertHealth(16.0F, other);
        victim.func_70691_i(2.0F);
        assertHealth(18.0F, other);
    }

    @Test
    void preHitFullModeGoesThroughEachOwnArmourAndSplitModeGivesOneShareEach() {
        ModConfig.sharedDamageMultiplier = 0.5D;
        other.armor = 20;
        hit("mob", 10.0F);
        assertHealth(10.0F, victim);
        // Other's share is 10 x 0.5 = 5, and 20 armour leaves 1 - 20/25 = 0.2 of it: 1.
        assertHealth(19.0F, other);

        ModConfig.fullDamageToEveryone = false;
        hit("mob", 12.0F);   // 12 x 0.5 / 2 = 3 each, before the receiver's armour
        // The victim's own hit is replaced by its share too: 10 - 3 = 7; other loses 3 x 0.2 =
        // 0.6.
        assertHealth(7.0F, victim);
        assertHealth(18.4F, other);

        victim.field_70170_p.difficulty = other.field_70170_p.difficulty = EnumDifficulty.HARD;
        hit("mob", 8.0F);   // 12 on hard, 3 each
        // Only 0.6 off again, so the share is not scaled by hard a second time.
        assertHealth(17.8F, other);

        victim.field_70170_p.difficulty = other.field_70170_p.difficulty = EnumDifficulty.EASY;
        hit("mob", 18.0F);   // 10 on easy, 2.5 each
        assertHealth(17.3F, other);
    }

    @Test
    void postHitSharesTheVictimsFinalDamageIgnoringReceiversArmour() {
        ModConfig.shareFinalDamage = true;
        victim.armor = 5;
        other.armor = 20;
        hit("mob", 10.0F);   // 8 after the victim's armour
        assertHealth(12.0F, victim, other);

        ModConfig.fullDamageToEveryone = false;
        hit("mob", 10.0F);
        // 8 final, split two ways: 4 each, the victim's own loss included.
        assertHealth(8.0F, victim, other);

        other.field_70170_p.difficulty = EnumDifficulty.PEACEFUL;
        hit("mob", 5.0F);
        // Other's world is peaceful, yet it loses 2 (4 final, halved), so a final share skips the
        // receiver's difficulty.
        assertHealth(6.0F, victim, other);
    }

    @Test
    void teamsAndDimensionsChooseTheLinkedPlayers() {
        ModConfig.useScoreboardTeams = true;
        ModConfig.sameDimensionOnly = true;
        EntityPlayerMP mateInNether = player(), rival = player(), loner = player();
        victim.team = new Team("red");
        other.team = new Team("red");
        mateInNether.team = new Team("red");
        // Differs from the victim's default 0, so this teammate is in another dimension.
        mateInNether.field_71093_bK = -1;
        rival.team = new Team("blue");
        hit("mob", 4.0F);
        assertHealth(16.0F, other);
        assertHealth(20.0F, mateInNether, rival, loner);
    }

    @Test
    void deadCreativeSpectatorAndFakePlayersNeverReceiveAndFakeOnesNeverShare() {
        ModConfig.fullDamageToEveryone = false;
        player().field_70128_L = true;
        player().creative = true;
        player().spectator = true;
        FakePlayer fake = new FakePlayer(new World());
        server.func_184103_al().func_181057_v().add(fake);
        hit("mob", 12.0F);   // a group of two
        // 12 is split over victim and other only, 6 each; counting the four extra players would
        // leave 2 each.
        assertHealth(14.0F, victim, other);

        fake.func_70097_a(new DamageSource("mob"), 4.0F);
        assertHealth(14.0F, other);
    }

    @Test
    void blacklistedTypesAreNotShared() {
        ModConfig.damageTypeBlacklist = new String[] {"FALL"};
        // Type "fall" meets entry "FALL", so the blacklist check must ignore case.
        hit("fall", 4.0F);
        assertHealth(20.0F, other);
    }

    @Test
    void preventSharedDeathLeavesReceiversAtOneHealth() {
        ModConfig.preventSharedDeath = true;
        EntityPlayerMP edge = player();
        other.func_70606_j(5.0F);
        edge.func_70606_j(0.5F);
        hit("mob", 8.0F);
        assertHealth(1.0F, other);
        // Other would fall to -3 but stops at 1; edge, already under 1, keeps its 0.5, neither
        // raised to 1 nor killed.
        assertHealth(0.5F, edge);
    }

    @Test
    void invulnerabilityFramesAreIgnoredOnlyWhenSet() {
        other.field_70172_ad = 20;
        hit("mob", 4.0F);
        assertHealth(16.0F, other);

        ModConfig.ignoreInvulnerabilityFrames = false;
        hit("mob", 4.0F);
        // Frames now count, and other's, still above 10, block the share.
        assertHealth(16.0F, other);
    }

    @Test
    void configScreenChangeIsSyncedForThisModOnly() throws Exception {
        // ConfigManager reads config/<name>.cfg from the working directory, so this name must
        // match the name in ModConfig's @Config.
        Path file = Paths.get("config", "shareddamage.cfg");
        Files.createDirectories(file.getParent());
        Files.write(file, "shareFinalDamage=true".getBytes());
        try {
            MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent("othermod"));
            assertFalse(ModConfig.shareFinalDamage);
            MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent(SharedDamageMod.MODID));
            assertTrue(ModConfig.shareFinalDamage);
        } finally {
            Files.delete(file);
        }
    }

    @Test
    void healingIsSharedTimesItsMultiplierWhileSwitchedOn() {
        ModConfig.healingMultiplier = 2.0D;
        victim.func_70606_j(10.0F);
        other.func_70606_j(10.0F);
        victim.func_70691_i(3.0F);
        assertHealth(13.0F, victim);
        // Other gets 3 x 2 = 6 onto its 10; the victim stays at 13, so other's heal is not shared
        // back.
        assertHealth(16.0F, other);

        ModConfig.shareHealing = false;
        victim.func_70691_i(3.0F);
        assertHealth(16.0F, other);
    }

    @Test
    void hungerDrainsAndGainsAreSharedWhileSwitchedOnWithReceiversOwnChangesInTheSameTick() {
        FoodStats food = victim.func_71024_bL();
        // The first tick only records each player's food and saturation; nothing is shared until a
        // later tick.
        server.func_71217_p();
        food.func_75119_b(2.0F);
        setFood(victim, 14);
        assertEquals(14, food(other));
        assertEquals(2.0F, other.func_71024_bL().func_75115_e());

        food.func_75119_b(4.5F);
        food.func_75114_a(18);
        setFood(other, 13);   // the same tick
        assertEquals(17, food(victim));
        // Victim's +4 lifts other from 13 to 17 and its saturation from 2 to 4.5; other's own
        // change, from the adjusted 18 to 17, is -1, which takes victim from 18 to 17.
        assertEquals(17, food(other));
        assertEquals(4.5F, other.func_71024_bL().func_75115_e());

        ModConfig.shareHungerGains = false;
        setFood(victim, 13);
        setFood(victim, 19);
        assertEquals(13, food(other));

        ModConfig.shareHungerGains = true;
        ModConfig.shareHungerDrains = false;
        setFood(victim, 15);
        setFood(victim, 20);
        // The drain to 15 is ignored; the +5 gain to 20 lifts other from 13 to 18.
        assertEquals(18, food(other));

        ModConfig.shareHungerDrains = true;
        ModConfig.shareHunger = false;
        // Last-seen values still update while this is off, so turning sharing on again won't
        // replay this drop.
        setFood(victim, 10);
        assertEquals(18, food(other));
    }
}
