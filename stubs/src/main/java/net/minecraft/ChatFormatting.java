// Stand-in for Minecraft's ChatFormatting (stubs/, not the real game): the formats the mod names.
package net.minecraft;

public enum ChatFormatting {
    DARK_GRAY, ITALIC
}
