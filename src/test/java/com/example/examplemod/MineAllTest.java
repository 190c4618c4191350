/*
 * Checks, on ExampleGame's shared level, how far one break spreads and that V toggles the spread
 * for the player who pressed it. The mod loads once per class, and each test starts with a cleared
 * level and a new player holding a DiggerItem.
 */
package com.example.examplemod;

import static com.example.examplemod.ExampleGame.*;
import static net.minecraftforge.event.TickEvent.Phase.*;
import static org.junit.Assert.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.DiggerItem;
import org.junit.*;

public class MineAllTest {
    @BeforeClass
    public static void load() throws Exception { start(); }

    @Before
    public void newWorld() {
        level.blocks.clear();
        join(new DiggerItem());
    }

    @Test
    public void breakingAnOreBreaksItsVeinOnly() {
        level.blocks.put(new BlockPos(1, 1, 1), ORE);
        level.blocks.put(new BlockPos(3, 0, 0), LOG);
        // (1,1,1) shares no face with the row and the log is another kind, so only the row's 3
        // ores go.
        assertEquals(3, breakRow(ORE, 3));
    }

    @Test
    public void spreadRules() {
        assertEquals(3, breakRow(LOG, 3));
        assertEquals(513, breakRow(ORE, 600));
        player.m_21205_().uses = 3;
        assertEquals(4, breakRow(ORE, 9));
        assertEquals(1, breakRow(STONE, 3));
        join(new Object());
        assertEquals(1, breakRow(ORE, 3));
        join(new DiggerItem()).creative = true;
        assertEquals(1, breakRow(ORE, 3));
    }

    @Test
    public void vTogglesVeinMiningForThePresser() {
        pressV(END);
        assertEquals("message.mineall.disabled", player.actionBar.args()[0].key());
        assertEquals(1, breakRow(ORE, 3));
        pressV(START);
        assertEquals(1, breakRow(ORE, 3));
        // The START press at 99 is not simply dropped: this END tick still leaves the spread off,
        // and only the press at 103 turns it back on.
        pressV(END);
        assertEquals(1, breakRow(ORE, 3));
        pressV(END);
        assertEquals("message.mineall.enabled", player.actionBar.args()[0].key());
        MineAll.PACKET_HANDLER.connectedPlayer = null;
        pressV(END);
        assertEquals(3, breakRow(ORE, 3));
    }
}
