package com.zensatra.data;

import net.minecraft.class_2487;

/**
 * Datenklasse, die den Größen-Skalierungswert und den Schadenszähler eines Spielers hält.
 */
public class PlayerShrinkData {
    // NBT-Keys für die Persistierung in der World-Storage-Datei
    public static final String NBT_KEY_SCALE = "ShrinkMod_Scale";
    /**
     * The keys are written into each player's sub-compound. Renaming either key makes existing
     * saves load with default values.
     */
    public static final String NBT_KEY_DAMAGE_COUNT = "ShrinkMod_DamageCount";

    // Standardwerte für Skalierung
    public static final float DEFAULT_SCALE = 1.0F;
    public static final float MIN_SCALE = 0.05F; // Minimale Größe (5%)
    /**
     * This is a fixed step of 0.01, subtracted from the scale. It is not 1% of the current scale.
     * For example, three hits from 1.0 give 0.97.
     */
    public static final float REDUCTION_PERCENT_PER_HIT = 0.01F; // 1% Schrumpfen pro Treffer

    /**
     * This always stays within [MIN_SCALE, DEFAULT_SCALE] when changed through setScale.
     */
    private float scale = DEFAULT_SCALE;
    private int damageCount = 0;

    public PlayerShrinkData() {
    }

    public float getScale() {
        return this.scale;
    }

    /**
     * The value is clamped to [0.05, 1.0]. For example, 1.2 becomes 1.0 and 0.01 becomes 0.05.
     */
    public void setScale(float scale) {
        // Auf minimale und maximale Grenzen beschränken
        this.scale = Math.max(MIN_SCALE, Math.min(DEFAULT_SCALE, scale));
    }

    public int getDamageCount() {
        return this.damageCount;
    }

    public void setDamageCount(int damageCount) {
        // Negative counts are stored as 0.
        this.damageCount = Math.max(0, damageCount);
    }

    /**
     * Schrumpft den Spieler um 1% (bzw. die definierte Reduktion) und erhöht den Schadenszähler.
     */
    public void applyDamageReduction() {
        // The counter goes up even when the scale is already at MIN_SCALE, so it can keep rising
        // past 95 hits.
        this.damageCount++;
        float newScale = this.scale - REDUCTION_PERCENT_PER_HIT;
        setScale(newScale);
    }

    /**
     * Setzt Zähler und Skalierung auf Standard zurück.
     */
    public void reset() {
        // This assigns the fields directly, without clamping. The defaults are already inside the
        // allowed range.
        this.scale = DEFAULT_SCALE;
        this.damageCount = 0;
    }

    /**
     * Speichert den Key und Value in den angegebenen NbtCompound-Tag.
     */
    public void writeToNbt(class_2487 tag) {
        // The float and int written here must match the getters used in readFromNbt.
        tag.method_10548(NBT_KEY_SCALE, scale);
        tag.method_10569(NBT_KEY_DAMAGE_COUNT, damageCount);
    }

    /**
     * Liest Key und Value aus einem NbtCompound-Tag.
     */
    public void readFromNbt(class_2487 tag) {
        // A missing key falls back to the default, so partial or older entries still load.
        if (tag.method_10545(NBT_KEY_SCALE)) {
            this.scale = tag.method_10583(NBT_KEY_SCALE);
        } else {
            this.scale = DEFAULT_SCALE;
        }

        if (tag.method_10545(NBT_KEY_DAMAGE_COUNT)) {
            this.damageCount = tag.method_10550(NBT_KEY_DAMAGE_COUNT);
        } else {
            this.damageCount = 0;
        }
    }
}
