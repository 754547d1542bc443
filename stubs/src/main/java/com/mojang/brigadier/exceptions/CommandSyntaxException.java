// Stand-in for Brigadier's CommandSyntaxException: an unknown command, a refused source or a bad argument.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
