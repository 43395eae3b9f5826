/* Stand-in of Forge 1.12.2. */
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EventBus {
    private final List<Object[]> listeners = new ArrayList<>(); // target, method, its @SubscribeEvent

    /**
     * Registering a target twice adds its listeners twice; Forge ignores a repeat.
     */
    public void register(Object target) {
        boolean isClass = target instanceof Class;
        for (Method method : (isClass ? (Class<?>) target : target.getClass()).getDeclaredMethods()) {
            SubscribeEvent info = method.getAnnotation(SubscribeEvent.class);
            if (info == null || Modifier.isStatic(method.getModifiers()) != isClass) continue;
            method.setAccessible(true);
            listeners.add(new Object[] {isClass ? null : target, method, info});
        }
        listeners.sort(Comparator.comparing(listener -> ((SubscribeEvent) listener[2]).priority()));
    }

    public boolean post(Event event) {
        for (Object[] listener : listeners) {
            Method method = (Method) listener[1];
            if (!method.getParameterTypes()[0].isInstance(event)) continue;
            if (event.isCanceled() && !((SubscribeEvent) listener[2]).receiveCanceled()) continue;
            try {
                method.invoke(listener[0], event);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e.getCause());
            }
        }
        return event.isCanceled();
    }
}
