// Stand-in for Minecraft's KeyMapping.
package net.minecraft.client;

public class KeyMapping {
    private int presses;
    /**
     * Ignores its arguments, unlike Minecraft's, which stores them and registers the mapping.
     */
    public KeyMapping(String name, int key, String category) {}
    public void press() { presses++; }
    public boolean m_90859_() {
        if (presses == 0) return false;
        presses--;
        return true;
    }
}
