/* Stand-in of Forge 1.12.2. */
package net.minecraftforge.fml.common.eventhandler;

public enum EventPriority { HIGHEST, HIGH, NORMAL, LOW, LOWEST }
