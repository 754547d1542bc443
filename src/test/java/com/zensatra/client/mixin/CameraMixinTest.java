/*
 * Calls the camera mixin's handler by reflection and checks where it moves the camera, using level
 * stubs that answer every ray with a fixed result.
 */
package com.zensatra.client.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1922;
import net.minecraft.class_239;
import net.minecraft.class_243;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * The host cannot apply mixins, so the handler is called on a subclass, with the camera at z = 4
 * and the eyes at the origin.
 */
class CameraMixinTest {
    /**
     * WALL_AT_2 always reports a hit of type field_1332 at z = 2; OPEN reports type field_1333 at
     * the ray's own end.
     */
    private static final class_1922 WALL_AT_2 = context -> new class_239(class_239.class_240.field_1332, new class_243(0, 0, 2));
    private static final class_1922 OPEN = context -> new class_239(class_239.class_240.field_1333, context.end());

    static class Camera extends CameraMixin {
        class_243 movedTo;

        @Override
        protected void method_19322(class_243 vec) {
            // Records the target instead of moving, so null means the handler never moved the
            // camera.
            movedTo = vec;
        }
    }

    private class_243 update(class_1922 level, boolean detached) throws Exception {
        Camera camera = new Camera();
        Field pos = CameraMixin.class.getDeclaredField("field_18712");
        pos.setAccessible(true);
        pos.set(camera, new class_243(0, 0, 4));
        Method handler = CameraMixin.class.getDeclaredMethod("preventXrayClippingWhenSmall",
                class_1922.class, class_1297.class, boolean.class, boolean.class, float.class, CallbackInfo.class);
        handler.setAccessible(true);
        // A null callback info works only while the handler leaves it untouched on these paths.
        handler.invoke(camera, level, new class_1297(UUID.randomUUID()), detached, false, 1.0F, null);
        return camera.movedTo;
    }

    @Test
    void blockBetweenEyesAndCameraPullsItInFrontOfTheHit() throws Exception {
        // The hit is at z = 2 and the camera ends 0.1 short of it on the eyes' side: 2 - 0.1 =
        // 1.9.
        assertEquals(1.9, update(WALL_AT_2, true).z(), 1.0E-9);
    }

    @Test
    void clearPathOrAttachedCameraStays() throws Exception {
        assertNull(update(OPEN, true));
        assertNull(update(WALL_AT_2, false));
    }
}
