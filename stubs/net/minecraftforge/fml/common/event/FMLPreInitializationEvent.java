/* Stand-in of Forge 1.12.2. */
package net.minecraftforge.fml.common.event;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.simple.SimpleLogger;
import org.apache.logging.log4j.util.PropertiesUtil;

public class FMLPreInitializationEvent {
    private final String modId;

    public FMLPreInitializationEvent(String modId) { this.modId = modId; }

    /**
     * A new console logger per call; Forge reuses one.
     */
    public Logger getModLog() {
        return new SimpleLogger(modId, Level.INFO, true, false, false, false, null, null, PropertiesUtil.getProperties(), System.out);
    }
}
