/*
 * After the camera's method_19321 returns, a detached camera is checked against the world: a ray
 * is cast from the entity's eye position to the camera position, and on any hit the camera is
 * moved to a point just short of it, on the side toward the eyes.
 */
package com.zensatra.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1922;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3959;
import net.minecraft.class_4184;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_4184.class)
public abstract class CameraMixin {
    @Shadow private class_1297 field_18711;
    /**
     * Read below as the camera position to test, after method_19321 has set it.
     */
    @Shadow private class_243 field_18712;

    @Shadow protected abstract void method_19322(class_243 vec);

    // Pulls a detached camera back in front of the first block between it and the entity's eyes.
    @Inject(method = "method_19321", at = @At("RETURN"))
    private void preventXrayClippingWhenSmall(class_1922 level, class_1297 entity, boolean detached, boolean thirdPersonReverse, float partialTick, CallbackInfo ci) {
        if (detached && entity != null && level != null) {
            class_243 eyePos = entity.method_5836(partialTick);
            class_243 currentCamPos = this.field_18712;

            // The entity is passed into the ray context along with the two end points.
            class_239 hitResult = level.method_17742(new class_3959(
                eyePos,
                currentCamPos,
                class_3959.class_3960.field_23142,
                class_3959.class_242.field_1348,
                entity
            ));

            // Any hit type other than field_1333 counts as blocked; otherwise the camera is left
            // where it was.
            if (hitResult.method_17783() != class_239.class_240.field_1333) {
                class_243 hitPos = hitResult.method_17784();
                class_243 direction = eyePos.method_1020(hitPos).method_1029();

                // The camera is set 0.1 blocks back from the hit toward the eyes; with eyes at (0,
                // 64, 0) and a hit at (0, 64, 5), it ends at (0, 64, 4.9).
                class_243 adjustedPos = hitPos.method_1019(direction.method_1021(0.1));

                this.method_19322(adjustedPos);
            }
        }
    }
}
