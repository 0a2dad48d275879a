package com.lorvonor.eternal_core_starter;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * The builder chain defines all entries in order; SPEC is built from it after every define, so new
 * entries must be declared above SPEC.
 */
public class Config {
    /**
     * 配置构建器 / Configuration builder
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    /**
     * 功能启用配置项 / Feature enablement configuration
     */
    public static final ModConfigSpec.BooleanValue ENABLE_UNBREAKABLE_FEATURE = BUILDER
            .comment("是否启用物品永恒化功能")
            .define("features.enableUnbreakableFeature", true);

    /**
     * 最终配置规范 / Final configuration specification
     */
    static final ModConfigSpec SPEC = BUILDER.build();

    /**
     * 检查功能是否启用 / Check if feature is enabled
     * 
     * @return 如果功能启用返回 true，否则返回 false / True if feature is enabled, false otherwise
     */
    public static boolean isUnbreakableFeatureEnabled() {
        // Reads the live config value on every call, so toggling the option takes effect on the
        // next use without restarting; the spec must be registered and loaded before this is
        // called.
        return ENABLE_UNBREAKABLE_FEATURE.get();
    }
}
