// Stand-in for the game's render system: its sampler cache, whose samplers are their filter modes.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.textures.FilterMode;

public final class RenderSystem {
    public static SamplerCache getSamplerCache() { return new SamplerCache(); }

    public static final class SamplerCache {
        public FilterMode method_75297(FilterMode filter) { return filter; }
    }
}
