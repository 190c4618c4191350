// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

/**
 * Minecraft's Component is an interface; this record only keeps the key and arguments.
 */
public record Component(String key, Component... args) {
    public static Component m_237110_(String key, Component... args) { return new Component(key, args); }
    public static Component m_237115_(String key) { return new Component(key); }
}
