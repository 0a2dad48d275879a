/*
 * Declares a common config spec with one boolean toggle, which defaults to true and is built once
 * into SPEC; isUnbreakableFeatureEnabled reads its current value.
 */
package com.lorvonor.eternal;

import net.neoforged.neoforge.common.ModConfigSpec;

public class Config {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    /**
     * 控制是否启用物品永恒化功能
     */
    public static final ModConfigSpec.BooleanValue ENABLE_UNBREAKABLE_FEATURE = BUILDER
            .comment("是否启用物品永恒化功能")
            .define("features.enableUnbreakableFeature", true);

    /**
     * Static fields initialise in text order, so SPEC is built only after the toggle above has
     * been defined on BUILDER.
     */
    static final ModConfigSpec SPEC = BUILDER.build();

    /**
     * 检查物品永恒化功能是否启用
     * @return 如果功能启用则返回true，否则返回false
     */
    public static boolean isUnbreakableFeatureEnabled() {
        return ENABLE_UNBREAKABLE_FEATURE.get();
    }
}
