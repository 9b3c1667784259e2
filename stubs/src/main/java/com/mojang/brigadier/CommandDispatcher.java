// Stand-in for Brigadier: holds the registered commands and runs a typed command line through them.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final Map<String, LiteralArgumentBuilder<S>> roots = new LinkedHashMap<>();

    public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) {
        // A second register with the same literal replaces the first tree here, whereas Brigadier
        // merges the two into one node.
        roots.put(command.getLiteral(), command);
        return command;
    }

    /** Runs "name arg arg ..." and returns the command's result. */
    public int execute(String input, S source) throws CommandSyntaxException {
        String[] words = input.trim().split("\\s+");
        ArgumentBuilder<S, ?> node = roots.get(words[0]);
        if (node == null) throw new CommandSyntaxException("Unknown command: " + words[0]);
        Map<String, Object> arguments = new HashMap<>();
        for (int i = 1; i < words.length; i++) {
            if (!node.getRequirement().test(source)) throw new CommandSyntaxException("Unknown or incomplete command");
            ArgumentBuilder<S, ?> next = null;
            CommandSyntaxException failure = null;
            // Children are tried in order here, so an argument listed before a matching literal
            // takes the word, whereas Brigadier prefers the matching literal.
            for (ArgumentBuilder<S, ?> child : node.getChildren()) {
                if (child instanceof LiteralArgumentBuilder<?> literal && literal.getLiteral().equals(words[i])) {
                    next = child;
                    break;
                }
                if (child instanceof RequiredArgumentBuilder<?, ?> argument) {
                    try {
                        arguments.put(argument.getName(), argument.getType().parse(words[i]));
                        next = child;
                        break;
                    } catch (CommandSyntaxException e) {
                        failure = e;
                    }
                }
            }
            if (next == null) throw failure != null ? failure : new CommandSyntaxException("Incorrect argument for command");
            node = next;
        }
        if (!node.getRequirement().test(source)) throw new CommandSyntaxException("Unknown or incomplete command");
        if (node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command");
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }
}
