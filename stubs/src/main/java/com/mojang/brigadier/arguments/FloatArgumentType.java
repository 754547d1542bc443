// Stand-in for Brigadier's FloatArgumentType: a float within [minimum, maximum].
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class FloatArgumentType implements ArgumentType<Float> {
    private final float minimum;
    private final float maximum;

    private FloatArgumentType(float minimum, float maximum) {
        this.minimum = minimum;
        this.maximum = maximum;
    }

    public static FloatArgumentType floatArg(float minimum, float maximum) {
        return new FloatArgumentType(minimum, maximum);
    }

    public static float getFloat(CommandContext<?> context, String name) {
        return context.getArgument(name, Float.class);
    }

    @Override
    public Float parse(String word) throws CommandSyntaxException {
        float value;
        try {
            value = Float.parseFloat(word);
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Expected float, found '" + word + "'");
        }
        // Written so that NaN is refused too.
        if (!(value >= minimum && value <= maximum)) {
            // One message covers both bounds, where Brigadier reports a value too low and a value
            // too high with separate messages.
            throw new CommandSyntaxException("Float must be within " + minimum + " and " + maximum + ", found " + word);
        }
        return value;
    }
}
