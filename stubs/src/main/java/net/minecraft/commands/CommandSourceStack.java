// Stand-in for Minecraft 1.20.1: CommandSourceStack, only the members the mod calls.
package net.minecraft.commands;

import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    public boolean m_6761_(int arg0) { return false; } // hasPermission
    public ServerPlayer m_81375_() { return null; } // getPlayerOrException
}
