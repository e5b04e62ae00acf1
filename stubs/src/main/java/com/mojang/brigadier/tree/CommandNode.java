// Stand-in for brigadier's CommandNode: a literal or an argument, with its requirement, command and children.
package com.mojang.brigadier.tree;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandNode<S> {
    private final String name;
    private final ArgumentType<?> type;
    private final Predicate<S> requirement;
    private final Command<S> command;
    private final List<CommandNode<S>> children = new ArrayList<>();

    /** A null type makes a literal node named by its name. */
    public CommandNode(String name, ArgumentType<?> type, Predicate<S> requirement, Command<S> command) {
        this.name = name;
        this.type = type;
        this.requirement = requirement;
        this.command = command;
    }

    public void addChild(CommandNode<S> node) {
        children.add(node);
    }

    public Command<S> getCommand() {
        return command;
    }

    /** Reads the next word into the first child the source may use and whose syntax it fits. */
    public CommandNode<S> parseChild(StringReader reader, CommandContext<S> context) throws CommandSyntaxException {
        int start = reader.getCursor();
        for (CommandNode<S> child : children) {
            if (!child.requirement.test(context.getSource())) continue;
            try {
                Object value = child.type == null ? reader.readUnquotedString() : child.type.parse(reader);
                boolean wordEnds = !reader.canRead() || reader.peek() == ' ';
                if (wordEnds && (child.type != null || child.name.equals(value))) {
                    if (child.type != null) context.putArgument(child.name, value);
                    return child;
                }
            } catch (CommandSyntaxException ignored) {
                // try the next child
            }
            reader.setCursor(start);
        }
        throw new CommandSyntaxException("Unknown or incomplete command at position " + start);
    }
}
