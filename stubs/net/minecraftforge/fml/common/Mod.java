// Stand-in for Forge's Mod.
package net.minecraftforge.fml.common;

import java.lang.annotation.*;
import net.minecraftforge.api.distmarker.Dist;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
    String value();

    /**
     * Forge gives modid, value and bus defaults (empty id, both sides, FORGE bus); this stub has
     * none, so each use must set all three.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @interface EventBusSubscriber {
        String modid();
        Dist[] value();
        Bus bus();
        enum Bus { FORGE, MOD }
    }
}
