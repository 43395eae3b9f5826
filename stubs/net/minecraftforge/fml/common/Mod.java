/* Stand-in of Forge 1.12.2. */
package net.minecraftforge.fml.common;

/**
 * No runtime retention here, unlike Forge's.
 */
public @interface Mod {
    String modid();
    String name();
    String version();
    String acceptableRemoteVersions();

    @interface EventHandler {}

    @interface EventBusSubscriber { String modid(); }
}
