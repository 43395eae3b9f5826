/*
 * Declares the Forge mod entry point. Pre-initialization stores the mod logger and puts one damage
 * handler and one vitals handler on the Forge event bus.
 */
package com.example.shareddamage;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.apache.logging.log4j.Logger;

@Mod(
        modid = SharedDamageMod.MODID,
        name = SharedDamageMod.NAME,
        version = SharedDamageMod.VERSION,
        acceptableRemoteVersions = "*"   // works on any client/server pairing
)
public class SharedDamageMod {

    public static final String MODID = Tags.MOD_ID;
    public static final String NAME = Tags.MOD_NAME;
    public static final String VERSION = "1.0.0";

    public static Logger logger;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        logger = event.getModLog();
        // DamageShareHandler's subscriber methods are non-static, so an instance has to be
        // registered for them to receive events.
        MinecraftForge.EVENT_BUS.register(new DamageShareHandler());
        MinecraftForge.EVENT_BUS.register(new VitalsShareHandler());
        logger.info("Shared Damage loaded — hits will be distributed between linked players.");
    }
}
