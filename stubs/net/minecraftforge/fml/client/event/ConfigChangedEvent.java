/* Stand-in of Forge 1.12.2. */
package net.minecraftforge.fml.client.event;

public class ConfigChangedEvent extends net.minecraftforge.fml.common.eventhandler.Event {
    private final String modID;

    /**
     * Takes only the mod id; Forge's also takes a config id and flags.
     */
    public ConfigChangedEvent(String modID) { this.modID = modID; }

    public String getModID() { return modID; }

    public static class OnConfigChangedEvent extends ConfigChangedEvent {
        public OnConfigChangedEvent(String modID) { super(modID); }
    }
}
