/* Stand-in of Forge 1.12.2. */
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;

/**
 * Extends Event directly, skipping Forge's EntityEvent, so getEntity is absent.
 */
public class LivingEvent extends net.minecraftforge.fml.common.eventhandler.Event {
    private final EntityLivingBase entity;

    public LivingEvent(EntityLivingBase entity) { this.entity = entity; }

    public EntityLivingBase getEntityLiving() { return entity; }
}
