// Stand-in for Minecraft 1.20.1: Options, only the members the mod calls.
package net.minecraft.client;



public class Options {
    public boolean f_92062_; // hideGui
}
